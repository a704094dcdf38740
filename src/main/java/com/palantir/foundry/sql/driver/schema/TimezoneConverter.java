package com.palantir.foundry.sql.driver.schema;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public final class TimezoneConverter {
    // Converts datetime instants to a time zone from some other time domain
    // for instance a result set from TZ Z+0 domain to Z+6

    private final ZoneId zone;

    public TimezoneConverter(ZoneId zone) {
        this.zone = zone;
    }

    /**
     * The instant is unchanged; only the zone used to express it differs.
     */
    public ZonedDateTime convert(Instant timestamp) {
        return timestamp.atZone(zone);
    }

    public static TimezoneConverter get(boolean utcTimestamps) {
        return utcTimestamps ? utc() : local();
    }

    public static TimezoneConverter utc() {
        return new TimezoneConverter(ZoneOffset.UTC);
    }

    /**
     * The system default zone is read once, when the converter is created.
     */
    public static TimezoneConverter local() {
        return new TimezoneConverter(ZoneId.systemDefault());
    }
}
