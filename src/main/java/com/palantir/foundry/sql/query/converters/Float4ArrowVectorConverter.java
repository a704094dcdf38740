/*
 * Reads 32-bit float columns and widens them for getDouble and getDecimal.
 */
package com.palantir.foundry.sql.query.converters;

import java.math.BigDecimal;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.Float4Vector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class Float4ArrowVectorConverter extends AbstractArrowVectorConverter {
    private final Float4Vector float4Vector;

    public Float4ArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        float4Vector = (Float4Vector) valueVector;
    }

    /**
     * The float is widened to double before BigDecimal.valueOf, so 0.1f yields
     * 0.10000000149011612, not 0.1; NaN or infinity makes valueOf throw NumberFormatException.
     */
    @Override
    public BigDecimal getDecimal(int index) {
        return BigDecimal.valueOf(getFloat(index));
    }

    /**
     * Widening from float is exact, so this returns the same number as getFloat.
     */
    @Override
    public double getDouble(int index) {
        return float4Vector.get(index);
    }

    @Override
    public float getFloat(int index) {
        return float4Vector.get(index);
    }

    /**
     * Boxes through the vector, so it can be null for a null row.
     */
    @Override
    @Nullable
    public Object getObject(int index) {
        return float4Vector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getFloat(index));
    }
}
