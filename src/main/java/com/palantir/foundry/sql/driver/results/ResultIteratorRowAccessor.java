/*
 * Presents the current position of a ResultIterator as a DriverRow without copying anything. Each
 * getter looks up the column accessor for the ordinal and reads it at the iterator's current
 * column-accessor index. That index is fetched fresh on every call, so one instance follows the
 * iterator as it moves and no earlier read is kept. The field count comes from the iterator's
 * schema.
 */
package com.palantir.foundry.sql.driver.results;

import com.palantir.foundry.sql.query.ResultIterator;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;

public final class ResultIteratorRowAccessor implements DriverRow {

    /**
     * Shared with whatever advances the iterator; this class never moves it.
     */
    private final ResultIterator resultIterator;

    public ResultIteratorRowAccessor(ResultIterator resultIterator) {
        this.resultIterator = resultIterator;
    }

    @Override
    public int numFields() {
        // The count is the schema's column count, not a count taken from the current data.
        return resultIterator.schema().size();
    }

    @Override
    public boolean isNullAt(int ordinal) {
        // The index is read at call time, so the answer depends on where the iterator stands when
        // this runs, not when the accessor was created.
        return resultIterator.getColumnAccessor(ordinal).isNull(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public Object getObject(int ordinal) {
        // Every getter uses the same two-step lookup, the column by ordinal and then the value at
        // the current index; any conversion or null handling is left to the column accessor.
        return resultIterator.getColumnAccessor(ordinal).getObject(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public byte[] getBinary(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getBinary(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public boolean getBoolean(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getBoolean(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public byte getByte(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getByte(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public LocalDate getDate(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getDate(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public BigDecimal getDecimal(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getDecimal(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public double getDouble(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getDouble(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public float getFloat(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getFloat(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public int getInteger(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getInteger(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public long getLong(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getLong(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public short getShort(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getShort(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public String getString(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getString(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public Instant getInstant(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getInstant(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public ZonedDateTime getZonedDateTime(int ordinal) {
        // Same lookup as the other getters; the zone applied is whatever the column accessor uses.
        return resultIterator
                .getColumnAccessor(ordinal)
                .getZonedDateTime(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public String getArray(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getArray(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public String getMap(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getMap(resultIterator.getCurrentColumnAccessorIndex());
    }

    @Override
    public String getStruct(int ordinal) {
        return resultIterator.getColumnAccessor(ordinal).getStruct(resultIterator.getCurrentColumnAccessorIndex());
    }
}
