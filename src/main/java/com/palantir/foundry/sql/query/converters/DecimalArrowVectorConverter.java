/*
 * Reads decimal columns, with getDecimal as the base value for every other getter. The integral
 * getters use BigDecimal's exact conversions, so they throw ArithmeticException instead of
 * truncating or wrapping.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.DecimalVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class DecimalArrowVectorConverter extends AbstractArrowVectorConverter {
    private final DecimalVector decimalVector;

    public DecimalArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        decimalVector = (DecimalVector) valueVector;
    }

    /**
     * Returns the vector's boxed value, which can be null for a null row.
     */
    @Override
    public BigDecimal getDecimal(int index) {
        return decimalVector.getObject(index);
    }

    /**
     * Throws ArithmeticException when the value has a fractional part or lies outside byte range,
     * so both 1.5 and 128 fail.
     */
    @Override
    public byte getByte(int index) {
        return getDecimal(index).byteValueExact();
    }

    /**
     * Unlike the integral getters, this rounds to the nearest double instead of failing.
     */
    @Override
    public double getDouble(int index) {
        return getDecimal(index).doubleValue();
    }

    @Override
    public float getFloat(int index) {
        return getDecimal(index).floatValue();
    }

    /**
     * 1.0 converts to 1, but 1.5 or 2^31 throws.
     */
    @Override
    public int getInteger(int index) {
        return getDecimal(index).intValueExact();
    }

    @Override
    public long getLong(int index) {
        return getDecimal(index).longValueExact();
    }

    @Override
    public short getShort(int index) {
        return getDecimal(index).shortValueExact();
    }

    /**
     * Same value as getDecimal; the string form is built from getDecimal.
     */
    @Override
    @Nullable
    public Object getObject(int index) {
        return decimalVector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getDecimal(index));
    }
}
