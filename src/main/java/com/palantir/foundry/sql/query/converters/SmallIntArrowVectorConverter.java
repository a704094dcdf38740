/*
 * Reads 16-bit integer columns, with getShort as the only read from the vector and the other
 * numeric getters derived from it.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.SmallIntVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class SmallIntArrowVectorConverter extends AbstractArrowVectorConverter {
    private final SmallIntVector smallIntVector;

    public SmallIntArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        smallIntVector = (SmallIntVector) valueVector;
    }

    /**
     * Keeps the low 8 bits, so 300 becomes 44.
     */
    @Override
    public byte getByte(int index) {
        return (byte) getShort(index);
    }

    @Override
    public BigDecimal getDecimal(int index) {
        return BigDecimal.valueOf(getShort(index));
    }

    @Override
    public double getDouble(int index) {
        return (double) getShort(index);
    }

    @Override
    public float getFloat(int index) {
        return (float) getShort(index);
    }

    /**
     * Widening to int, long, float or double is exact for every short.
     */
    @Override
    public int getInteger(int index) {
        return (int) getShort(index);
    }

    @Override
    public long getLong(int index) {
        return (long) getShort(index);
    }

    @Override
    public short getShort(int index) {
        return smallIntVector.get(index);
    }

    /**
     * Boxes through the vector, so it can be null for a null row.
     */
    @Override
    @Nullable
    public Object getObject(int index) {
        return smallIntVector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getShort(index));
    }
}
