/*
 * Defines the value type for a column's join: its title, cardinality, join type, target dataset
 * and target column. Immutables generates ImmutableJoinMetadata from this interface. Jackson reads
 * and writes that generated class, so JSON carries these five properties.
 */
package latitude.api.column.join;

import latitude.api.join.JoinType;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Every attribute is required, and the generated builder throws IllegalStateException when one is
 * missing.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableJoinMetadata.class)
@JsonDeserialize(as = ImmutableJoinMetadata.class)
public interface JoinMetadata {

    @Value.Parameter
    String title();

    @Value.Parameter
    JoinCardinality cardinality();

    @Value.Parameter
    JoinType type();

    @Value.Parameter
    ResourceIdentifier targetDataset();

    @Value.Parameter
    String targetColumn();

    /**
     * All five arguments must be non-null, since the generated constructor checks each one with
     * Objects.requireNonNull.
     */
    static JoinMetadata of(
            String title,
            JoinCardinality cardinality,
            JoinType type,
            ResourceIdentifier targetDataset,
            String targetColumn) {
        return ImmutableJoinMetadata.of(title, cardinality, type, targetDataset, targetColumn);
    }

}
