/*
 * Wraps the driver's row iterator for the JDBC result set layer. hasNext, next and close pass
 * straight through to the delegate, and each next builds a fresh Row view over the delegate's row
 * that shares the single column-type list. A Row holds one mutable flag, which every typed getter
 * sets before returning, so wasNull reflects only the most recent getter call on that row.
 * getObject picks its conversion from the column's declared type, not from the value.
 */
package com.palantir.foundry.sql.jdbc.results;

import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;

/**
 * Presents each DriverRow as a JdbcDriverRow: 1-based column indexes, JDBC defaults (0, false or
 * null) for null values with the null remembered for wasNull, and dates and timestamps as
 * java.sql values whose wall-clock time is read in the Calendar's zone, or the JVM's zone without
 * one.
 */
final class JdbcDriverRowIterator implements AutoCloseableIterator<JdbcDriverRow> {
    /**
     * Delegate rows are 0-indexed while JDBC indexes start at 1, so every access subtracts one.
     */
    private final AutoCloseableIterator<DriverRow> delegate;
    /**
     * Shared by every Row: position i describes the delegate's field i and decides how getObject
     * converts it.
     */
    private final List<FoundryFieldSchema> columnTypes;

    JdbcDriverRowIterator(AutoCloseableIterator<DriverRow> delegate, List<FoundryFieldSchema> columnTypes) {
        this.delegate = delegate;
        this.columnTypes = columnTypes;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public JdbcDriverRow next() {
        // Each call wraps the next delegate row in a new Row, so the wasNull flag starts false for
        // every row; the delegate's row itself is not copied here.
        return new Row(delegate.next(), columnTypes);
    }

    @Override
    public void close() {
        delegate.close();
    }

    private static final class Row implements JdbcDriverRow {
        private final DriverRow row;
        private final List<FoundryFieldSchema> columnTypes;
        private boolean lastValueReadWasNull = false;

        Row(DriverRow row, List<FoundryFieldSchema> columnTypes) {
            this.row = row;
            this.columnTypes = columnTypes;
        }

        @Override
        public int numFields() {
            return row.numFields();
        }

        @Override
        public boolean isNullAt(int columnIndex) {
            // Checks the column without touching lastValueReadWasNull, unlike readNull, so calling
            // it does not change what wasNull reports.
            return row.isNullAt(columnIndex - 1);
        }

        @Override
        public boolean lastValueReadWasNull() {
            return lastValueReadWasNull;
        }

        /** Records whether the column is null; getters return their default without reading it. */
        private boolean readNull(int columnIndex) {
            // The flag is assigned before any value is read, so even a null read updates it. For
            // example, getInteger on a null column returns 0 and a following wasNull check is
            // true.
            lastValueReadWasNull = row.isNullAt(columnIndex - 1);
            return lastValueReadWasNull;
        }

        @Override
        public Object getObject(int columnIndex) {
            // Each getter below records and checks the column's null flag itself.
            switch (columnTypes.get(columnIndex - 1).getType().get()) {
                // Dates and timestamps go through the zone conversions with no Calendar, so the
                // JVM default zone applies, and arrays, maps and structs come back as strings. A
                // columnIndex outside 1 to size makes columnTypes.get throw
                // IndexOutOfBoundsException.
                case DATE:
                    return getSqlDate(columnIndex, Optional.empty());
                case TIMESTAMP:
                    return getSqlTimestamp(columnIndex, Optional.empty());
                case ARRAY:
                    return getArray(columnIndex);
                case MAP:
                    return getMap(columnIndex);
                case STRUCT:
                    return getStruct(columnIndex);
                default:
                    return readNull(columnIndex) ? null : row.getObject(columnIndex - 1);
            }
        }

        @Override
        public byte[] getBinary(int columnIndex) {
            return readNull(columnIndex) ? null : row.getBinary(columnIndex - 1);
        }

        @Override
        public boolean getBoolean(int columnIndex) {
            // Short-circuits: a null column returns false without calling row.getBoolean.
            return !readNull(columnIndex) && row.getBoolean(columnIndex - 1);
        }

        @Override
        public byte getByte(int columnIndex) {
            return readNull(columnIndex) ? 0 : row.getByte(columnIndex - 1);
        }

        @Override
        public Date getSqlDate(int columnIndex, Optional<Calendar> cal) {
            if (readNull(columnIndex)) {
                return null;
            }
            // The row's local date becomes midnight in the chosen zone. In a zone at UTC+2, for
            // example, the Date's millis fall two hours before that day's UTC midnight.
            return new Date(row.getDate(columnIndex - 1)
                    .atStartOfDay(zone(cal))
                    .toInstant()
                    .toEpochMilli());
        }

        @Override
        public BigDecimal getDecimal(int columnIndex) {
            return readNull(columnIndex) ? null : row.getDecimal(columnIndex - 1);
        }

        @Override
        public double getDouble(int columnIndex) {
            return readNull(columnIndex) ? 0 : row.getDouble(columnIndex - 1);
        }

        @Override
        public float getFloat(int columnIndex) {
            return readNull(columnIndex) ? 0 : row.getFloat(columnIndex - 1);
        }

        @Override
        public int getInteger(int columnIndex) {
            return readNull(columnIndex) ? 0 : row.getInteger(columnIndex - 1);
        }

        @Override
        public long getLong(int columnIndex) {
            return readNull(columnIndex) ? 0 : row.getLong(columnIndex - 1);
        }

        @Override
        public short getShort(int columnIndex) {
            return readNull(columnIndex) ? 0 : row.getShort(columnIndex - 1);
        }

        @Override
        public String getString(int columnIndex) {
            return readNull(columnIndex) ? null : row.getString(columnIndex - 1);
        }

        /** The row's zoned time keeps its wall-clock time and is placed in the target zone. */
        @Override
        public Timestamp getSqlTimestamp(int columnIndex, Optional<Calendar> cal) {
            if (readNull(columnIndex)) {
                return null;
            }
            // Example: a stored 10:00 at UTC read with a Calendar in UTC+2 becomes 10:00 at UTC+2,
            // which is the instant 08:00 UTC.
            return Timestamp.from(row.getZonedDateTime(columnIndex - 1)
                    .withZoneSameLocal(zone(cal))
                    .toInstant());
        }

        @Override
        public String getArray(int columnIndex) {
            return readNull(columnIndex) ? null : row.getArray(columnIndex - 1);
        }

        @Override
        public String getMap(int columnIndex) {
            return readNull(columnIndex) ? null : row.getMap(columnIndex - 1);
        }

        @Override
        public String getStruct(int columnIndex) {
            return readNull(columnIndex) ? null : row.getStruct(columnIndex - 1);
        }

        private static ZoneId zone(Optional<Calendar> cal) {
            // Without a Calendar the default zone is read on each call, so a later change to the
            // JVM default affects later reads.
            return cal.map(calendar -> calendar.getTimeZone().toZoneId()).orElseGet(ZoneId::systemDefault);
        }
    }
}
