/*
 * Checks a time zone id against the set Joda-Time reports as available, first rewriting one alias
 * to its replacement, and returns the id to use; null or unknown ids are rejected as client
 * errors.
 */
package latitude.api.util;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.org.joda.time.DateTimeZone;

public final class TimeZones {
    private TimeZones() {}
    /**
     * Validates that the given time zone is a known time zone id and returns it normalized. The
     * "US/Pacific-New" id is mapped to "America/Los_Angeles".
     */
    public static String validateAndNormalizeTimezone(String timeZone) {
        return validateAndNormalizeTimezone(timeZone, "N/A");
    }

    public static String validateAndNormalizeTimezone(String timeZone, String columnNameForLogging) {
        ContourExceptions.client400CheckNotNullWithSafeMessage(timeZone, "timeZone must not be null");
        // The alias is swapped before the lookup, so "US/Pacific-New" passes validation and
        // callers get back "America/Los_Angeles".
        timeZone = timeZone.equals("US/Pacific-New") ? "America/Los_Angeles" : timeZone;
        // The lookup is exact and case-sensitive, so "america/los_angeles" is rejected.
        ContourExceptions.client400Precondition(
                DateTimeZone.getAvailableIDs().contains(timeZone),
                String.format(
                        "Time zone of '%s' provided with column '%s' was not a valid time zone id.",
                        timeZone, columnNameForLogging),
                "Provided time zone was not a valid time zone id.",
                SafeArg.of("timeZone", timeZone),
                UnsafeArg.of("columnName", columnNameForLogging));
        return timeZone;
    }
}
