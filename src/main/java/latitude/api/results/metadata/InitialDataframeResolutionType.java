/*
 * Lists how the initial dataframe was obtained; JSON deserialization goes through fromString.
 */
package latitude.api.results.metadata;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

public enum InitialDataframeResolutionType {
    BUILT_INITIAL_SPARK_SET_AND_DF,
    RESOLVED_SPARK_SET_TO_DF,
    USED_CACHED_INITIAL_DFS,
    UNKNOWN;

    @JsonCreator
    public static InitialDataframeResolutionType fromString(String value) {
        try {
            // Unrecognized names map to UNKNOWN rather than failing, and matching is exact and
            // case-sensitive.
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
