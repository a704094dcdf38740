/*
 * Exposes the signed byte values of an Arrow TinyIntVector through the converter accessors. Each
 * numeric getter widens getByte's result, so values keep their sign within -128..127, and
 * getString prints them as decimal text.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.TinyIntVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class TinyIntArrowVectorConverter extends AbstractArrowVectorConverter {

    private final TinyIntVector tinyIntVector;

    public TinyIntArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        this.tinyIntVector = (TinyIntVector) valueVector;
    }

    @Override
    public byte getByte(int index) {
        return tinyIntVector.get(index);
    }

    @Override
    public BigDecimal getDecimal(int index) {
        // valueOf(long) yields scale 0, so -5 becomes a BigDecimal that prints as "-5".
        return BigDecimal.valueOf(getByte(index));
    }

    @Override
    public double getDouble(int index) {
        return getByte(index);
    }

    @Override
    public float getFloat(int index) {
        return getByte(index);
    }

    @Override
    public int getInteger(int index) {
        return getByte(index);
    }

    @Override
    public long getLong(int index) {
        return getByte(index);
    }

    @Override
    public short getShort(int index) {
        return (short) getByte(index);
    }

    @Override
    public @Nullable Object getObject(int index) {
        // Unlike getByte, this goes through the vector's own getObject, which returns a Byte or
        // null for a null row.
        return tinyIntVector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getByte(index));
    }
}
