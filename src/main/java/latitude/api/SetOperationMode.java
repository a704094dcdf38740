/*
 * Chooses whether a set operation lines up columns by position or by name.
 */
package latitude.api;

import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public enum SetOperationMode {
    BY_COLUMN_POSITION,
    BY_COLUMN_NAME;

    @JsonCreator
    public static SetOperationMode fromString(@JsonProperty final String key) {
        // Root-locale upper-casing makes "by_column_name" parse to BY_COLUMN_NAME; an unknown name
        // makes valueOf throw IllegalArgumentException.
        return valueOf(key.toUpperCase(Locale.ROOT));
    }
}
