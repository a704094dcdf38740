/*
 * Lists the three set operations and parses them from JSON without regard to case.
 */
package latitude.api;

import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public enum SetOperation {
    UNION,
    INTERSECT,
    EXCEPT;

    @JsonCreator
    public static SetOperation fromString(@JsonProperty final String key) {
        // Upper-casing in the root locale makes "union" parse to UNION; an unknown name makes
        // valueOf throw IllegalArgumentException.
        return valueOf(key.toUpperCase(Locale.ROOT));
    }
}
