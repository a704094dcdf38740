/*
 * Reads 64-bit integer columns, with getLong as the only read from the vector and every other
 * numeric getter derived from it by a cast.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.BigIntVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class BigIntArrowVectorConverter extends AbstractArrowVectorConverter {
    private final BigIntVector bigIntVector;

    public BigIntArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        bigIntVector = (BigIntVector) valueVector;
    }

    /**
     * Narrowing cast keeps only the low 8 bits, so 300 comes back as 44 with no overflow error.
     */
    @Override
    public byte getByte(int index) {
        return (byte) getLong(index);
    }

    @Override
    public BigDecimal getDecimal(int index) {
        return BigDecimal.valueOf(getLong(index));
    }

    /**
     * Values beyond 2^53 in magnitude can lose precision when widened to double.
     */
    @Override
    public double getDouble(int index) {
        return (double) getLong(index);
    }

    @Override
    public float getFloat(int index) {
        return (float) getLong(index);
    }

    /**
     * Keeps the low 32 bits, so 2^32 + 5 becomes 5.
     */
    @Override
    public int getInteger(int index) {
        return (int) getLong(index);
    }

    @Override
    public long getLong(int index) {
        return bigIntVector.get(index);
    }

    @Override
    public short getShort(int index) {
        return (short) getLong(index);
    }

    /**
     * Boxes through the vector itself rather than getLong, so the result can be null for a null
     * row.
     */
    @Override
    @Nullable
    public Object getObject(int index) {
        return bigIntVector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getLong(index));
    }
}
