/*
 * Reads variable-length binary columns as byte arrays. Both getObject and getString go through
 * getBinary, with the string form produced by TypeConversions.
 */
package com.palantir.foundry.sql.query.converters;

import shadow.palantir.driver.org.apache.arrow.vector.LargeVarBinaryVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class LargeVarBinaryArrowVectorConverter extends AbstractArrowVectorConverter {

    private final LargeVarBinaryVector largeVarBinaryVector;

    public LargeVarBinaryArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        largeVarBinaryVector = (LargeVarBinaryVector) valueVector;
    }

    @Override
    public byte[] getBinary(int index) {
        return largeVarBinaryVector.get(index);
    }

    /**
     * The Java value is the raw byte array.
     */
    @Override
    public Object getObject(int index) {
        return getBinary(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getBinary(index));
    }
}
