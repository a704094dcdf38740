/*
 * Selects whether unpivoting applies to the chosen columns or to the remaining ones.
 */
package latitude.api;

import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

public enum UnpivotBehaviour {
    UNPIVOT_SELECTED_COLUMNS,
    UNPIVOT_NOT_SELECTED_COLUMNS;

    @JsonCreator
    public static UnpivotBehaviour fromString(@JsonProperty final String key) {
        // Root-locale upper-casing lets "unpivot_selected_columns" match; an unknown name throws
        // IllegalArgumentException.
        return valueOf(key.toUpperCase(Locale.ROOT));
    }

    /**
     * Returning name() as the JSON value keeps output in the form fromString accepts.
     */
    @JsonValue
    @Override
    public String toString() {
        return this.name();
    }
}
