/*
 * Converts a LatitudeRow into Java values once, at construction, using the field schema to choose
 * how each column is read, and then serves the DriverRow getters from that list. Getters coerce
 * between types based on the column's schema type: numeric getters go through getAsNumeric and
 * getString goes through getAsString. Timestamps are shifted into a zone by the supplied
 * TimezoneConverter. Arrays, maps and structs are stored as JSON strings built with the Contour
 * IPC object mapper.
 */
package com.palantir.foundry.sql.driver.results;

import com.palantir.foundry.sql.driver.schema.TimezoneConverter;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.core.JsonProcessingException;
import shadow.palantir.driver.com.google.common.io.BaseEncoding;
import shadow.palantir.driver.com.palantir.contour.ipc.ContourIpcJackson;
import shadow.palantir.driver.com.palantir.contour.ipc.LatitudeRow;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;

public final class LatitudeDriverRow implements DriverRow {

    /**
     * BaseEncoding.base16 yields upper-case hex digits, so bytes 0x0A and 0xFF encode as "0AFF".
     */
    private static final BaseEncoding HEX_ENCODING = BaseEncoding.base16();

    // Used for casts of date to string
    private static final DateTimeFormatter SQL_DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE;
    // Timestamps are formatted with 6 fractional digits (microseconds)
    private static final DateTimeFormatter SQL_TIMESTAMP_FORMAT = DateTimeFormatter.ofPattern(
            "yyyy-MM-dd HH:mm:ss." + "S".repeat(6), Locale.ROOT);

    /**
     * One entry per field, in field order: null where the source field was null, otherwise the
     * object the visitor returned for the schema type.
     */
    private final List<Object> values;
    /**
     * Indexed by the same ordinal as values; every coercion reads the column type from here, so it
     * must describe the source row column for column.
     */
    private final List<FoundryFieldSchema> schema;
    private final TimezoneConverter timezoneConverter;

    public LatitudeDriverRow(
            List<FoundryFieldSchema> schema, LatitudeRow latitudeRow, TimezoneConverter timezoneConverter) {
        this.schema = schema;
        this.timezoneConverter = timezoneConverter;
        values = new ArrayList<>(latitudeRow.numFields());
        // The schema must have at least as many entries as the source row has fields, or
        // schema.get throws.
        for (int i = 0; i < latitudeRow.numFields(); i++) {
            // Null fields are stored as null without visiting, so no typed read is made on a null
            // slot.
            Object value = latitudeRow.isNullAt(i)
                    ? null
                    : schema.get(i)
                            .getType()
                            .accept(new LatitudeDriverRow.GetValueVisitor(latitudeRow, i));
            values.add(value);
        }
    }

    @Override
    public int numFields() {
        return values.size();
    }

    @Override
    public boolean isNullAt(int ordinal) {
        return values.get(ordinal) == null;
    }

    @Override
    public Object getObject(int ordinal) {
        return values.get(ordinal);
    }

    @Override
    public byte[] getBinary(int ordinal) {
        // Plain cast with no coercion, so the column must be BINARY; the array held in the row is
        // returned as is.
        return (byte[]) values.get(ordinal);
    }

    @Override
    public boolean getBoolean(int ordinal) {
        // Unboxes the stored value, so only a BOOLEAN column works, and a null field throws
        // NullPointerException.
        return (boolean) values.get(ordinal);
    }

    @Override
    public LocalDate getDate(int ordinal) {
        return (LocalDate) values.get(ordinal);
    }

    @Override
    public BigDecimal getDecimal(int ordinal) {
        Number number = getAsNumeric(ordinal);
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        } else {
            // Going through toString keeps the short decimal form: a Double 0.1 becomes BigDecimal
            // 0.1, not the long binary expansion that new BigDecimal(double) gives, and a boolean
            // true arrives as Integer 1 and becomes 1.
            return new BigDecimal(number.toString());
        }
    }

    @Override
    public float getFloat(int ordinal) {
        return getAsNumeric(ordinal).floatValue();
    }

    @Override
    public double getDouble(int ordinal) {
        return getAsNumeric(ordinal).doubleValue();
    }

    @Override
    public byte getByte(int ordinal) {
        // Narrowing follows Number rules, so a LONG field holding 300 reads as byte 44 (300 minus
        // 256).
        return getAsNumeric(ordinal).byteValue();
    }

    @Override
    public short getShort(int ordinal) {
        return getAsNumeric(ordinal).shortValue();
    }

    @Override
    public int getInteger(int ordinal) {
        return getAsNumeric(ordinal).intValue();
    }

    @Override
    public long getLong(int ordinal) {
        return getAsNumeric(ordinal).longValue();
    }

    @Override
    public String getString(int ordinal) {
        return getAsString(ordinal);
    }

    @Override
    public Instant getInstant(int ordinal) {
        // Returns the stored Instant unshifted, while getZonedDateTime applies the timezone
        // converter.
        return getPlainTimestamp(ordinal);
    }

    @Override
    public ZonedDateTime getZonedDateTime(int ordinal) {
        return getPlainZonedTimestamp(ordinal);
    }

    @Override
    public String getArray(int ordinal) {
        // Array, map and struct fields were serialized to JSON strings in the constructor, so this
        // is a cast, not a conversion.
        return (String) values.get(ordinal);
    }

    @Override
    public String getMap(int ordinal) {
        return (String) values.get(ordinal);
    }

    @Override
    public String getStruct(int ordinal) {
        return (String) values.get(ordinal);
    }

    private String getAsString(int ordinal) {
        // The text form is chosen from the column's schema type, not from the Java class of the
        // stored value.
        FoundryFieldType realType = schema.get(ordinal).getType();
        switch (realType.get()) {
            case STRING:
                return (String) values.get(ordinal);
                // BigDecimal#toString can output in scientific notation, so use the plain form
            case DECIMAL:
                // For example, a value of 1E+3 prints as "1000".
                return ((BigDecimal) values.get(ordinal)).toPlainString();
                // Convert the binary data to a HEX
            case BINARY:
                return "0x" + HEX_ENCODING.encode((byte[]) values.get(ordinal));
            case DATE:
                return SQL_DATE_FORMAT.format((LocalDate) values.get(ordinal));
                // Timestamps are formatted with microsecond precision
            case TIMESTAMP:
                // The instant is first moved into the converter's zone and then printed with six
                // fraction digits, so 123456789 nanoseconds print as ".123456".
                return SQL_TIMESTAMP_FORMAT.format(getPlainZonedTimestamp(ordinal));
            case BOOLEAN:
            case DOUBLE:
            case FLOAT:
            case BYTE:
            case SHORT:
            case INTEGER:
            case LONG:
                // These types rely on their boxed toString: Boolean true gives "true" and Double
                // 1.0 gives "1.0".
                return values.get(ordinal).toString();
            case ARRAY:
                return getArray(ordinal);
            case MAP:
                return getMap(ordinal);
            case STRUCT:
                return getStruct(ordinal);
            default:
                // Fall back to a JSON string of the value
                return convertToString(values.get(ordinal));
        }
    }

    private static String convertToString(Object value) {
        try {
            return ContourIpcJackson.OBJECT_MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // Mapper failures surface as an unchecked SafeRuntimeException wrapping the cause.
            throw new SafeRuntimeException("Failed to parse complex type", e);
        }
    }

    private Number getAsNumeric(int ordinal) {
        FoundryFieldType realType = schema.get(ordinal).getType();
        switch (realType.get()) {
            case STRING:
                // Text columns are parsed as double, so "42" yields 42.0 and getInteger returns
                // 42; text that is not a number throws NumberFormatException.
                return Double.parseDouble((String) values.get(ordinal));
            case DECIMAL:
            case DOUBLE:
            case FLOAT:
            case BYTE:
            case SHORT:
            case INTEGER:
            case LONG:
                return (Number) values.get(ordinal);
            case BOOLEAN:
                // Booleans map to 1 or 0, boxed as Integer.
                return ((boolean) values.get(ordinal)) ? 1 : 0;
            default:
                // Any type not listed above, such as DATE, TIMESTAMP or BINARY, cannot be read as
                // a number.
                throw new SafeIllegalStateException("Cannot convert type to numeric", SafeArg.of("type", realType));
        }
    }

    private Instant getPlainTimestamp(int ordinal) {
        return (Instant) values.get(ordinal);
    }

    private ZonedDateTime getPlainZonedTimestamp(int ordinal) {
        // The zone comes entirely from the injected converter.
        return timezoneConverter.convert((Instant) values.get(ordinal));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else {
            LatitudeDriverRow that = (LatitudeDriverRow) other;
            // Rows with identical values but different schemas are not equal.
            return schema.equals(that.schema) && values.equals(that.values);
        }
    }

    @Override
    public int hashCode() {
        // Schema is left out of the hash; equal rows still hash alike because equals also requires
        // equal values.
        return values.hashCode();
    }

    /**
     * Reads one column of the source row according to its schema type; the constructor creates one
     * visitor per non-null field, with the index fixed.
     */
    private static final class GetValueVisitor implements FoundryFieldType.Visitor<Object> {

        private final LatitudeRow row;
        private final int idx;

        GetValueVisitor(LatitudeRow row, int idx) {
            this.row = row;
            this.idx = idx;
        }

        @Override
        public String visitArray() {
            // Array, map and struct values become JSON text right away, which is why their getters
            // only cast to String.
            return convertToString(row.getArray(idx));
        }

        @Override
        public BigDecimal visitDecimal() {
            return row.getDecimal(idx);
        }

        @Override
        public String visitMap() {
            return convertToString(row.getMap(idx));
        }

        @Override
        public String visitStruct() {
            return convertToString(row.getStruct(idx));
        }

        @Override
        public Long visitLong() {
            return row.getLong(idx);
        }

        @Override
        public byte[] visitBinary() {
            return row.getBinary(idx);
        }

        @Override
        public Boolean visitBoolean() {
            return row.getBoolean(idx);
        }

        @Override
        public Byte visitByte() {
            return row.getByte(idx);
        }

        @Override
        public LocalDate visitDate() {
            return row.getDate(idx);
        }

        @Override
        public Double visitDouble() {
            return row.getDouble(idx);
        }

        @Override
        public Float visitFloat() {
            return row.getFloat(idx);
        }

        @Override
        public Integer visitInteger() {
            return row.getInteger(idx);
        }

        @Override
        public Short visitShort() {
            return row.getShort(idx);
        }

        @Override
        public String visitString() {
            return row.getString(idx);
        }

        @Override
        public Instant visitTimestamp() {
            return row.getTimestamp(idx);
        }

        @Override
        public Object visitUnknown(String unknownValue) {
            // A type the schema cannot name makes the whole row construction fail.
            throw new SafeIllegalStateException("Unknown type", SafeArg.of("type", unknownValue));
        }
    }
}
