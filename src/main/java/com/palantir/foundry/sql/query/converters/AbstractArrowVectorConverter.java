/*
 * Base for column accessors that read one Arrow vector by row index. Null checks go straight to
 * the wrapped vector and are final, so no subclass can change how nulls are detected. Each typed
 * getter throws UnsupportedOperationException until a subclass overrides it for the conversions
 * its vector supports. Subclasses must supply getObject and getString. getRawObject falls back to
 * getObject, and the list, map and struct helpers call it on child accessors to build nested
 * values.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.foundry.sql.query.ColumnAccessor;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;

import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

abstract class AbstractArrowVectorConverter implements ColumnAccessor {
    /**
     * Kept only for null checks; subclasses keep their own cast reference to read values.
     */
    private final ValueVector valueVector;

    AbstractArrowVectorConverter(ValueVector valueVector) {
        this.valueVector = valueVector;
    }

    @Override
    public final boolean isNull(int index) {
        return valueVector.isNull(index);
    }

    @Override
    public String getArray(int _index) {
        // Default for every unsupported conversion, so a caller asking for the wrong type fails at
        // once rather than getting a coerced value.
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getBinary(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getBoolean(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte getByte(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public LocalDate getDate(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BigDecimal getDecimal(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public double getDouble(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float getFloat(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getInteger(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getLong(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getMap(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract Object getObject(int index);

    @Override
    public short getShort(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract String getString(int index);

    @Override
    public String getStruct(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Instant getInstant(int _index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ZonedDateTime getZonedDateTime(int _index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Scalar converters return the same value as getObject, while the list, map and struct
     * converters override this to return Java collections instead of their string form.
     */
    @Override
    public Object getRawObject(int index) {
        return getObject(index);
    }
}
