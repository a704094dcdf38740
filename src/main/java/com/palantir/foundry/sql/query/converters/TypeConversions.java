/*
 * Static helpers that turn converter values into text. Numbers and booleans use String.valueOf,
 * decimals use plain notation and byte arrays become 0x-prefixed uppercase hex. Dates use ISO
 * yyyy-MM-dd, timestamps use fixed microsecond precision, and lists and maps become JSON through
 * one shared Jackson mapper. The private constructor keeps the class from being instantiated.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import shadow.palantir.driver.com.fasterxml.jackson.core.JsonProcessingException;
import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.google.common.io.BaseEncoding;
import shadow.palantir.driver.com.palantir.contour.ipc.ContourIpcJackson;

/** Handles string representation of non-string types. */
public final class TypeConversions {

    /**
     * The mapper is static and shared by every call, so changing its configuration affects all
     * list and map output.
     */
    private static final ObjectMapper mapper = ContourIpcJackson.OBJECT_MAPPER;

    /**
     * base16 writes uppercase digits, so the bytes 0x0A and 0xFF render as "0x0AFF", and an empty
     * array renders as just "0x".
     */
    private static final BaseEncoding HEX_ENCODING = BaseEncoding.base16();
    private static final DateTimeFormatter SQL_DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE;

    /** Number of fractional second digits in formatted timestamps. */
    private static final int TIMESTAMP_FRACTIONAL_SCALE = 6;

    /**
     * The pattern expands to six S digits, so any finer digits are cut off rather than rounded: a
     * fraction of .123456789 prints as .123456.
     */
    private static final DateTimeFormatter SQL_TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd HH:mm:ss." + "S".repeat(TIMESTAMP_FRACTIONAL_SCALE), Locale.ROOT);

    /**
     * For example new BigDecimal("1E+3") prints as "1000" here rather than "1E+3".
     */
    public static String toString(BigDecimal value) {
        // particularly, prefer toPlainString over toString which can return Scientific Notation
        return value.toPlainString();
    }

    public static String toString(boolean value) {
        return String.valueOf(value);
    }

    public static String toString(byte[] value) {
        return "0x" + HEX_ENCODING.encode(value);
    }

    public static String toString(byte value) {
        return String.valueOf(value);
    }

    public static String toString(LocalDate value) {
        return SQL_DATE_FORMAT.format(value);
    }

    public static String toString(double value) {
        return String.valueOf(value);
    }

    public static String toString(float value) {
        return String.valueOf(value);
    }

    public static String toString(int value) {
        return String.valueOf(value);
    }

    public static String toString(long value) {
        return String.valueOf(value);
    }

    public static String toString(short value) {
        return String.valueOf(value);
    }

    /**
     * The instant is moved to wall time in zoneId before formatting, so one instant yields
     * different text for different zones and the output carries no zone marker.
     */
    public static String toString(Instant value, ZoneId zoneId) {
        return SQL_TIMESTAMP_FORMAT.format(value.atZone(zoneId));
    }

    public static String toString(ZonedDateTime zonedDateTime) {
        return SQL_TIMESTAMP_FORMAT.format(zonedDateTime);
    }

    public static String toString(List<?> value) {
        return complexObjectToString(value);
    }

    public static String toString(Map<?, ?> value) {
        return complexObjectToString(value);
    }

    private static String complexObjectToString(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // A Jackson serialization failure is rethrown as an unchecked exception that keeps the
            // cause.
            throw new SafeRuntimeException("Failed to parse complex type", e);
        }
    }

    private TypeConversions() {}
}
