/*
 * An immutable, JSON-mapped record of how a result was computed: timings, cache type, dataframe
 * resolution paths, set and query descriptions, metrics tags, and task and stage counts. builder()
 * seeds traceId from the trace active at build time. withCurrentTraceIdAsSaveTraceId later stamps
 * the trace active at save time, so one record can carry both the compute trace and the save
 * trace. When no trace is active, each of these only logs a warning and leaves the trace field
 * unset or unchanged.
 */
package latitude.api.results.metadata;

import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.Optional;
import java.util.OptionalLong;

import latitude.api.description.LatitudeSetDescription;
import latitude.api.query.LatitudeQueryDescription;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.tracing.Tracer;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableResultComputationMetadata.class)
@JsonDeserialize(as = ImmutableResultComputationMetadata.class)
public abstract class ResultComputationMetadata {
    private static final SafeLogger log = SafeLoggerFactory.get(ResultComputationMetadata.class);

    // TODO: add nullability based on fields.
    public abstract OptionalLong submitTimeMillis();

    public abstract OptionalLong startTimeMillis();

    public abstract OptionalLong finishResolveDataFrameTimeMillis();

    public abstract OptionalLong finishTimeMillis();

    public abstract Optional<Long> estimatedResultSizeOnHeapInBytes();

    public abstract ResultComputationMetadataCacheType cacheType();

    public abstract Optional<InitialDataframeResolutionType> initialDataframeResolutionType();

    public abstract Optional<ComplexDataframeResolutionType> complexDataframeResolutionType();

    public abstract LatitudeSetDescription setDescription();

    public abstract Optional<String> traceId();

    // If present, this is a traceId representing the phase in which the result was saved.
    public abstract Optional<String> saveTraceId();

    public abstract Optional<LatitudeQueryDescription> latitudeQueryDescription();

    public abstract Optional<String> backendMetricsTag();

    public abstract Optional<String> backendGroupMetricsTag();

    public abstract Optional<String> groupProducerMetricsTag();

    public abstract Optional<Integer> numberOfTasks();

    public abstract Optional<Integer> numberOfStages();

    /**
     * Copies every field from this and sets only saveTraceId. With no active trace it returns this
     * unchanged, so any earlier saveTraceId is kept.
     */
    public final ResultComputationMetadata withCurrentTraceIdAsSaveTraceId() {
        if (Tracer.hasTraceId()) {
            return new ResultComputationMetadata.Builder()
                    .from(this)
                    .saveTraceId(Tracer.getTraceId())
                    .build();
        }
        log.warn("No traceId found when saving; this is unexpected and may indicate a Witchcraft bug.");
        return this;
    }

    public static Builder builder() {
        // Pre-fills traceId from the active trace. Without one, the builder starts empty and
        // traceId stays unset unless the caller sets it.
        if (Tracer.hasTraceId()) {
            return new Builder().traceId(Tracer.getTraceId());
        }
        log.warn("No traceId found when building; this is unexpected and may indicate a Witchcraft bug.");
        return new Builder();
    }

    /**
     * Exposes the generated builder under this class's name. Both builder() and
     * withCurrentTraceIdAsSaveTraceId create it directly.
     */
    public static class Builder extends ImmutableResultComputationMetadata.Builder {}
}
