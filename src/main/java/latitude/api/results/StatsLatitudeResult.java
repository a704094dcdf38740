/*
 * Result variant wrapping DatasetStats and optional column schemas, serialized with "@type" stats
 * via ImmutableStatsLatitudeResult. Its derived row count reads the stats row-count value through
 * LongValueExtractor and turns any non-exact or unparseable value into a server error.
 */
package latitude.api.results;

import com.palantir.logsafe.Unsafe;

import java.util.Map;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;
import latitude.api.results.metadata.ResultId;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.stats.service.api.DatasetStats;
import shadow.palantir.driver.org.immutables.value.Value;

@Unsafe
@JsonSerialize(as = ImmutableStatsLatitudeResult.class)
@JsonDeserialize(as = ImmutableStatsLatitudeResult.class)
@JsonTypeName("stats")
@Value.Immutable
public abstract class StatsLatitudeResult extends LatitudeResult {

    public abstract DatasetStats getDatasetStats();

    public abstract Optional<Map<String, FoundryFieldSchema>> getFoundryFieldSchemaByColumnIdentifier();

    /**
     * Ignored by Jackson so this derived value is neither written nor expected as a JSON property.
     */
    @JsonIgnore
    public long getRowCount() {
        // An exact "500" returns 500. An approximate, unknown or non-numeric value makes the
        // extractor log and return empty, and orElseThrow then raises a 500 server exception.
        // Callers therefore get a number or an exception, never a default.
        return getDatasetStats()
                .getRowCount()
                .accept(LongValueExtractor.INSTANCE)
                .orElseThrow(() -> ContourExceptions.server500("Unable to get row count from DatasetStats."));
    }

    @Override
    @Unsafe
    public LatitudeResult withRandomIdAndNoComputationMetadata() {
        // Same reset as in StatsIndexLatitudeResult: builder copy, empty computation metadata, new
        // random ResultId.
        return builder().from(this).resultComputationMetadata(Optional.empty()).resultId(ResultId.random()).build();
    }

    @Override
    public <T, V extends LatitudeResultVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public <T, V extends ThrowingLatitudeResultVisitor<T, E>, E extends Exception> T accept(V visitor) throws E {
        return visitor.visit(this);
    }

    public static StatsLatitudeResult.Builder builder() {
        return new StatsLatitudeResult.Builder();
    }

    public static final class Builder extends ImmutableStatsLatitudeResult.Builder {}
}
