/*
 * Reads rows of an Arrow timestamp vector as Instant, ZonedDateTime, Object or String. getInstant
 * checks that the row is not null, reads the raw long and scales it by the unit that the vector's
 * minor type names. The zoned, object and string accessors all route through getInstant. The zone
 * given to the constructor is applied only for the zoned and string forms.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.TimeStampVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

/**
 * This is a converter for arrow timestamp vectors. This understands what kind of TimeStamp vector type is used,
 * and interprets the longs correctly.
 */
public final class TimeStampArrowVectorConverter extends AbstractArrowVectorConverter {

    private final TimeStampVector timeStampVector;
    private final ZoneId zoneId;

    public TimeStampArrowVectorConverter(ValueVector valueVector, ZoneId zoneId) {
        super(valueVector);
        // The cast throws ClassCastException for any other vector kind, and this field then refers
        // to the same vector that was handed to super.
        this.timeStampVector = (TimeStampVector) valueVector;
        this.zoneId = zoneId;
    }

    @Override
    public Instant getInstant(int index) {
        // A null row fails this state check, so getZonedDateTime, getObject and getString throw on
        // null rows too instead of returning null.
        Preconditions.checkState(!isNull(index), "Unexpected null");
        long value = timeStampVector.get(index);
        // Each TZ type shares a branch with its plain counterpart, so the stored long is read the
        // same way whether or not the vector carries a zone.
        switch (timeStampVector.getMinorType()) {
            case TIMESTAMPSEC:
            case TIMESTAMPSECTZ:
                return Instant.ofEpochSecond(value);
            case TIMESTAMPMILLI:
            case TIMESTAMPMILLITZ:
                return Instant.ofEpochMilli(value);
            case TIMESTAMPMICRO:
            case TIMESTAMPMICROTZ:
                // toSeconds truncates toward zero and the remainder becomes nanos: 1_500_001 gives
                // 1 s plus 500_001_000 ns, and -1_500_000 gives -1 s plus -500_000_000 ns, which
                // Instant.ofEpochSecond normalizes to -1.5 s.
                long microsSeconds = TimeUnit.MICROSECONDS.toSeconds(value);
                long microsAdjustment =
                        TimeUnit.MICROSECONDS.toNanos(value - TimeUnit.SECONDS.toMicros(microsSeconds));
                return Instant.ofEpochSecond(microsSeconds, microsAdjustment);
            case TIMESTAMPNANO:
            case TIMESTAMPNANOTZ:
                long nanosSeconds = TimeUnit.NANOSECONDS.toSeconds(value);
                // Splitting the value the same way as in the micro case keeps the nanosecond
                // adjustment within one second: 2_000_000_005 gives 2 s plus 5 ns.
                long nanosAdjustment = value - TimeUnit.SECONDS.toNanos(nanosSeconds);
                return Instant.ofEpochSecond(nanosSeconds, nanosAdjustment);
            default:
                throw new SafeIllegalStateException(
                        "Unsupported timestamp vector type",
                        SafeArg.of("type", timeStampVector.getMinorType()));
        }
    }

    @Override
    public ZonedDateTime getZonedDateTime(int index) {
        return getInstant(index).atZone(zoneId);
    }

    @Override
    public @Nullable Object getObject(int index) {
        return getInstant(index);
    }

    @Override
    public String getString(int index) {
        // The text shows the wall time in this converter's zone with six fractional digits and no
        // zone suffix.
        return TypeConversions.toString(getZonedDateTime(index));
    }
}
