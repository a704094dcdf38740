/*
 * Names the relation between two datasets. Unknown input maps to UNKNOWN and does not fail the
 * read.
 */
package latitude.api.column.join;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Cardinality of the relation between two datasets.
 */
public enum JoinCardinality {
    ONE_TO_ONE,
    ONE_TO_MANY,
    MANY_TO_ONE,
    MANY_TO_MANY,
    UNKNOWN;

    @JsonCreator
    public static JoinCardinality fromString(String value) {
        try {
            // The match is exact and case-sensitive, so "one_to_one" or "OneToOne" becomes
            // UNKNOWN.
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
