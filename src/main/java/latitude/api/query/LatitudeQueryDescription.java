/*
 * Describes a query with optional description, source, trace id and request time, a free-form
 * string metadata map and a set of trimmed dataset rids. The immutable implementation and its
 * builder are generated from this abstract class, and Jackson reads and writes values through that
 * implementation. The skip-backend-cache flag lives only as a string entry in the metadata map.
 * The static builder() pre-fills the trace id and the current time.
 */
package latitude.api.query;

import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import latitude.api.metrics.SourceMetadata;
import latitude.api.path.DatasetRid;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.tracing.Tracer;
import shadow.palantir.driver.one.util.streamex.EntryStream;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableLatitudeQueryDescription.class)
@JsonDeserialize(as = ImmutableLatitudeQueryDescription.class)
public abstract class LatitudeQueryDescription {

    private static final SafeLogger log = SafeLoggerFactory.get(LatitudeQueryDescription.class);
    private static final String SKIP_NON_CONTOUR_BACKEND_CACHE_KEY = "Skip the non-contour backend cache";

    /**
     * Whether the backend cache should be skipped, as recorded by the skip flag in the metadata map.
     */
    public final boolean skipBackendCache() {
        // A missing key gives null, which parseBoolean reads as false; only a case-insensitive
        // "true" yields true.
        return Boolean.parseBoolean(metadata().get(SKIP_NON_CONTOUR_BACKEND_CACHE_KEY));
    }

    public abstract Optional<String> humanReadableDescription();

    /**
     * Free-form key/value metadata attached to the query.
     */
    public abstract Map<String, String> metadata();

    public abstract Optional<SourceMetadata> sourceMetadata();

    /**
     * Dataset rids trimmed from the query's dataset path.
     */
    public abstract Set<DatasetRid> trimmedDatasetRids();

    /**
     * Filled from the current tracer's trace id by {@link #builder()}.
     */
    public abstract Optional<String> requestTraceId();

    /**
     * Auxiliary, so two descriptions that differ only in request time are still equal and hash
     * alike.
     */
    @Value.Auxiliary
    public abstract Optional<Long> requestTimeMillis();

    public LatitudeQueryDescription withBackendCacheDisabled() {
        // The flag key is dropped first because the later skipBackendCache(true) puts it again,
        // and a Guava map builder fails at build on a duplicate key.
        Map<String, String> existingMetadataWithoutBackendCache =
                EntryStream.of(metadata())
                        .removeKeys(key -> SKIP_NON_CONTOUR_BACKEND_CACHE_KEY.equals(key))
                        .toMap();

        // from(this) overwrites the fresh trace id and time with this instance's values when
        // present, and metadata(...) then resets the map that from already filled.
        return builder()
                .from(this)
                .metadata(existingMetadataWithoutBackendCache)
                .skipBackendCache(true)
                .build();
    }

    public static Builder builder() {
        return new Builder().withCurrentTraceId().requestTimeMillis(System.currentTimeMillis());
    }

    public static final class Builder extends ImmutableLatitudeQueryDescription.Builder {

        /**
         * Sets the metadata flag read by {@link LatitudeQueryDescription#skipBackendCache()}.
         */
        public Builder skipBackendCache(boolean skipBackendCache) {
            putMetadata(SKIP_NON_CONTOUR_BACKEND_CACHE_KEY, Boolean.toString(skipBackendCache));
            return this;
        }

        public Builder addSourceMetadata(SourceMetadata sm) {
            // Absent optional ids are stored as empty strings, since the metadata map rejects
            // nulls; calling this twice on one builder repeats these keys and fails at build.
            putMetadata("UserId", sm.userId().userId());
            putMetadata("GraphId", sm.graphId().orElse(""));
            putMetadata("NodeId", sm.nodeId().orElse(""));
            putMetadata("RefRid", sm.refRid().orElse(""));
            putMetadata("SourceId", sm.sourceId().orElse(""));
            sourceMetadata(sm);
            return this;
        }

        public Builder maybeAddSourceMetadata(Optional<SourceMetadata> sm) {
            return sm.map(this::addSourceMetadata).orElse(this);
        }

        Builder withCurrentTraceId() {
            if (Tracer.hasTraceId()) {
                return requestTraceId(Tracer.getTraceId());
            }
            // The trace id is left unset here, so requestTraceId() stays empty.
            log.warn("No traceId found; this is unexpected and may indicate a Witchcraft bug.");
            return this;
        }
    }
}
