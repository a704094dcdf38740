/*
 * Reads an Arrow VarBinaryVector as byte arrays or boxed objects. getString passes the bytes from
 * getBinary to TypeConversions, which renders them as 0x-prefixed uppercase hex.
 */
package com.palantir.foundry.sql.query.converters;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;
import shadow.palantir.driver.org.apache.arrow.vector.VarBinaryVector;

public final class VarBinaryArrowVectorConverter extends AbstractArrowVectorConverter {

    private final VarBinaryVector varBinaryVector;

    public VarBinaryArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        this.varBinaryVector = (VarBinaryVector) valueVector;
    }

    @Override
    public @Nullable byte[] getBinary(int index) {
        return varBinaryVector.get(index);
    }

    @Override
    public @Nullable Object getObject(int index) {
        // This delegates to the vector's getObject, which returns null for a null row.
        return varBinaryVector.getObject(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getBinary(index));
    }
}
