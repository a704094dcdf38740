/*
 * Jackson maps each JSON object to one of two registered subtypes by its logical name. Callers
 * then branch on the result through accept, whose visitor yields a value of its own type.
 */
package latitude.api.column.basic.determinism;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Whether a column's values are deterministic; the "type" property picks the subtype.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // Only these two subtypes are registered, so any other type name fails deserialization.
        @JsonSubTypes.Type(DeterministicColumnMetadata.class),
        @JsonSubTypes.Type(NonDeterministicColumnMetadata.class)
})
public interface ColumnDeterminismMetadata {
    @JsonIgnore
    <T, V extends ColumnDeterminismMetadataVisitor<T>> T accept(V visitor);
}
