/*
 * Enumerates time granularities, each carrying an ordinal flag, a local-date flag and a display
 * label, all read through getters that Jackson ignores.
 */
package latitude.api;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public enum TimeBucket {
    /**
     * The ordinal flag is true only for the six constants from HOUR_OF_DAY on; the local-date flag
     * is true for WEEK and every later constant but false for NONE through DAY.
     */
    NONE(false, false, "Exact"),
    SECOND(false, false, "Second"),
    MINUTE(false, false, "Minute"),
    HOUR(false, false, "Hour"),
    DAY(false, false, "Day"),
    WEEK(false, true, "Week"),
    WEEK_STARTING_MONDAY(false, true, "Week_Starting_Monday"),
    MONTH(false, true, "Month"),
    YEAR(false, true, "Year"),
    HOUR_OF_DAY(true, true, "Hour_of_Day"),
    DAY_OF_WEEK(true, true, "Day_of_Week"),
    DAY_OF_MONTH(true, true, "Day_of_Month"),
    DAY_OF_YEAR(true, true, "Day_of_Year"),
    WEEK_OF_YEAR(true, true, "Week_of_Year"),
    MONTH_OF_YEAR(true, true, "Month_of_Year");

    private final boolean isOrdinal;
    private final boolean localDateCompatible;
    private final String displayName;


    TimeBucket(final boolean isOrdinal, final boolean localDateCompatible, final String displayName) {
        this.isOrdinal = isOrdinal;
        this.localDateCompatible = localDateCompatible;
        this.displayName = displayName;
    }

    @JsonIgnore
    public boolean isOrdinal() {
        return isOrdinal;
    }

    @JsonIgnore
    public boolean isLocalDateCompatible() {
        return localDateCompatible;
    }

    @JsonIgnore
    public String getDisplayName() {
        return displayName;
    }
}
