/*
 * Lists how split or pivot dataframes were obtained, and parses JSON strings leniently.
 */
package latitude.api.results.metadata;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

public enum ComplexDataframeResolutionType {
    NO_COMPLEX_TRANSFORMATIONS,
    BUILT_SPARK_SET_AND_DF_FOR_SPLIT_OR_PIVOT,
    USED_CACHED_DFS_FOR_ALL_SPLITS_AND_PIVOTS,
    UNKNOWN;

    @JsonCreator
    public static ComplexDataframeResolutionType fromString(String value) {
        try {
            // Only an exact, case-sensitive constant name matches, and any other string becomes
            // UNKNOWN.
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }
}
