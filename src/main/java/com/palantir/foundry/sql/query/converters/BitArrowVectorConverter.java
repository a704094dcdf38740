/*
 * Reads boolean bit columns, where getBoolean is the only read and every numeric getter maps true
 * to 1 and false to 0 in its own type.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.BitVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class BitArrowVectorConverter extends AbstractArrowVectorConverter {
    private final BitVector bitVector;

    public BitArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        bitVector = (BitVector) valueVector;
    }

    /**
     * A stored bit of 1 is true; any other value is false.
     */
    @Override
    public boolean getBoolean(int index) {
        return bitVector.get(index) == 1;
    }

    @Override
    public byte getByte(int index) {
        return getBoolean(index) ? (byte) 1 : (byte) 0;
    }

    @Override
    public BigDecimal getDecimal(int index) {
        return getBoolean(index) ? BigDecimal.ONE : BigDecimal.ZERO;
    }

    /**
     * The float literals widen to exactly 1.0 or 0.0, so no precision is lost.
     */
    @Override
    public double getDouble(int index) {
        return getBoolean(index) ? 1f : 0f;
    }

    @Override
    public float getFloat(int index) {
        return getBoolean(index) ? 1f : 0f;
    }

    @Override
    public int getInteger(int index) {
        return getBoolean(index) ? 1 : 0;
    }

    @Override
    public long getLong(int index) {
        return getBoolean(index) ? 1L : 0L;
    }

    @Override
    public short getShort(int index) {
        return getBoolean(index) ? (short) 1 : (short) 0;
    }

    /**
     * Boxes through the vector, so it can be null for a null row, unlike the primitive getters.
     */
    @Override
    @Nullable
    public Object getObject(int index) {
        return bitVector.getObject(index);
    }

    /**
     * The string form comes from the boolean, not from the numeric 1 or 0.
     */
    @Override
    public String getString(int index) {
        return TypeConversions.toString(getBoolean(index));
    }
}
