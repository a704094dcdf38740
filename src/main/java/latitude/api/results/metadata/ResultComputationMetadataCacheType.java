/*
 * Lists where a result's data came from, each tagged with whether a Spark cache was involved; JSON
 * parsing falls back to UNKNOWN.
 */
package latitude.api.results.metadata;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

public enum ResultComputationMetadataCacheType {
    /**
     * Only SPARK_CACHE, LOCAL_ROWS_CACHE and SPARK_AND_LOCAL_ROWS_CACHE pass true, so
     * wasUsingSparkCache is false for the rest.
     */
    NO_CACHE(false),
    SPARK_CACHE(true),
    LOCAL_ROWS_CACHE(true),
    SPARK_AND_LOCAL_ROWS_CACHE(true),
    FOUNDRY_STATS(false),
    ALREADY_COMPUTED(false),
    UNKNOWN(false);

    private final boolean wasUsingSparkCache;

    ResultComputationMetadataCacheType(boolean wasUsingSparkCache) {
        this.wasUsingSparkCache = wasUsingSparkCache;
    }

    @JsonCreator
    public static ResultComputationMetadataCacheType fromString(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }

    public boolean wasUsingSparkCache() {
        return wasUsingSparkCache;
    }
}
