/*
 * Result variant holding a DatasetIndex and a column-identifier-to-schema map. It is serialized
 * with "@type" stats-index through the generated ImmutableStatsIndexLatitudeResult. The public
 * Builder subclass exposes the generated builder under this type's name.
 */
package latitude.api.results;

import com.palantir.foundry.stats.index.DatasetIndex;
import com.palantir.logsafe.Unsafe;

import java.util.Map;
import java.util.Optional;

import latitude.api.results.metadata.ResultId;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.org.immutables.value.Value;

@Unsafe
@JsonSerialize(as = ImmutableStatsIndexLatitudeResult.class)
@JsonDeserialize(as = ImmutableStatsIndexLatitudeResult.class)
@JsonTypeName("stats-index")
@Value.Immutable
public abstract class StatsIndexLatitudeResult extends LatitudeResult {

    public abstract DatasetIndex getDatasetIndex();

    public abstract Map<String, FoundryFieldSchema> getFoundryFieldSchemaByColumnIdentifier();

    @Override
    @Unsafe
    public LatitudeResult withRandomIdAndNoComputationMetadata() {
        // Copies this result through the builder, then clears the computation metadata and assigns
        // a fresh random id; all other attributes are taken from this result.
        return builder().from(this).resultComputationMetadata(Optional.empty()).resultId(ResultId.random()).build();
    }

    @Override
    public <T, V extends LatitudeResultVisitor<T>> T accept(V visitor) {
        // Dispatches to the StatsIndexLatitudeResult overload of visit; the throwing overload
        // below does the same and lets the visitor's checked exception propagate.
        return visitor.visit(this);
    }

    @Override
    public <T, V extends ThrowingLatitudeResultVisitor<T, E>, E extends Exception> T accept(V visitor) throws E {
        return visitor.visit(this);
    }

    public static StatsIndexLatitudeResult.Builder builder() {
        return new StatsIndexLatitudeResult.Builder();
    }

    public static final class Builder extends ImmutableStatsIndexLatitudeResult.Builder {}
}
