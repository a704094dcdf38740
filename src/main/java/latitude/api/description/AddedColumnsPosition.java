/*
 * Reads the JSON string for where added columns go, matching the enum constant names exactly.
 */
package latitude.api.description;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Whether added columns should be added to the front or back of the column list.
 */
public enum AddedColumnsPosition {
    FRONT,
    BACK;

    private static final SafeLogger log = SafeLoggerFactory.get(AddedColumnsPosition.class);

    @JsonCreator
    public static AddedColumnsPosition fromString(String value) {
        // Matching is case-sensitive, so "back" logs a warning and yields FRONT. A null value
        // throws NullPointerException here before any match.
        if (value.equals(BACK.name())) {
            return BACK;
        } else if (value.equals(FRONT.name())) {
            return FRONT;
        } else {
            log.warn("Found unknown AddedColumnsPosition value, defaulting to FRONT",
                    SafeArg.of("addedColumnsPosition", value));
            return FRONT;
        }
    }
}
