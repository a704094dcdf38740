/*
 * Reads variable-length text columns and returns them as Java strings. getObject returns the same
 * String as getString, not the vector's own text object.
 */
package com.palantir.foundry.sql.query.converters;

import shadow.palantir.driver.org.apache.arrow.vector.LargeVarCharVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class LargeVarCharArrowVectorConverter extends AbstractArrowVectorConverter {
    private final LargeVarCharVector largeVarCharVector;

    public LargeVarCharArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        largeVarCharVector = (LargeVarCharVector) valueVector;
    }

    @Override
    public Object getObject(int index) {
        return getString(index);
    }

    /**
     * toString turns the vector's text value into a Java String.
     */
    @Override
    public String getString(int index) {
        return largeVarCharVector.getObject(index).toString();
    }
}
