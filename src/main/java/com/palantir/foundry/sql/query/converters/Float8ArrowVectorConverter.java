/*
 * Reads 64-bit float columns, with getDouble as the base value for every other getter.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.org.apache.arrow.vector.Float8Vector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class Float8ArrowVectorConverter extends AbstractArrowVectorConverter {
    private final Float8Vector float8Vector;

    public Float8ArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        float8Vector = (Float8Vector) valueVector;
    }

    /**
     * valueOf goes through the double's shortest string form, so 0.1 gives exactly 0.1; NaN or
     * infinity throws NumberFormatException.
     */
    @Override
    public BigDecimal getDecimal(int index) {
        return BigDecimal.valueOf(getDouble(index));
    }

    @Override
    public double getDouble(int index) {
        return float8Vector.get(index);
    }

    /**
     * Narrowing can lose digits, and magnitudes beyond float range become infinity.
     */
    @Override
    public float getFloat(int index) {
        return (float) getDouble(index);
    }

    /**
     * Boxes through the vector rather than getDouble, so it may be null for a null row.
     */
    @Override
    public Object getObject(int index) {
        return float8Vector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getDouble(index));
    }
}
