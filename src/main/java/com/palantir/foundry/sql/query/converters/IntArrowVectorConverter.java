/*
 * Reads 32-bit integer columns, with getInteger as the only read from the vector and the other
 * numeric getters derived from it by a cast.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.org.apache.arrow.vector.IntVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class IntArrowVectorConverter extends AbstractArrowVectorConverter {

    private final IntVector intVector;

    public IntArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        intVector = (IntVector) valueVector;
    }

    /**
     * Keeps the low 8 bits, so 300 becomes 44 without an error.
     */
    @Override
    public byte getByte(int index) {
        return (byte) getInteger(index);
    }

    @Override
    public BigDecimal getDecimal(int index) {
        return BigDecimal.valueOf(getInteger(index));
    }

    @Override
    public double getDouble(int index) {
        return (double) getInteger(index);
    }

    /**
     * Above 2^24 in magnitude, the float cannot hold every int, so nearby values may collapse to
     * one.
     */
    @Override
    public float getFloat(int index) {
        return (float) getInteger(index);
    }

    @Override
    public int getInteger(int index) {
        return intVector.get(index);
    }

    /**
     * Widening to long is exact for every int.
     */
    @Override
    public long getLong(int index) {
        return (long) getInteger(index);
    }

    /**
     * Keeps the low 16 bits, so 70000 becomes 4464.
     */
    @Override
    public short getShort(int index) {
        return (short) getInteger(index);
    }

    /**
     * Boxes through the vector, so it can be null for a null row.
     */
    @Override
    public Object getObject(int index) {
        return intVector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getInteger(index));
    }
}
