/*
 * Reads struct columns by collecting each child field's value at the same row into an ordered map.
 * getRawObject returns that map, while getStruct, getObject and getString return its string form.
 * Every path rejects a null row with IllegalStateException.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.foundry.sql.query.ColumnAccessor;
import com.palantir.logsafe.Preconditions;

import java.util.Map;

import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;
import shadow.palantir.driver.org.apache.arrow.vector.complex.StructVector;

public final class StructArrowVectorConverter extends AbstractArrowVectorConverter {
    private final StructVector structVector;
    /**
     * Must hold an accessor for every child field name of the vector, or building a row fails in
     * ComplexTypeUtils.toStruct.
     */
    private final Map<String, ColumnAccessor> childrenAccessors;

    public StructArrowVectorConverter(ValueVector valueVector, Map<String, ColumnAccessor> childrenAccessors) {
        super(valueVector);
        structVector = (StructVector) valueVector;
        this.childrenAccessors = childrenAccessors;
    }

    @Override
    public String getStruct(int index) {
        return TypeConversions.toString(getRawStruct(index));
    }

    @Override
    public Object getObject(int index) {
        return getStruct(index);
    }

    @Override
    public Map<String, ?> getRawObject(int index) {
        return getRawStruct(index);
    }

    @Override
    public String getString(int index) {
        return getStruct(index);
    }

    /**
     * The null check covers only the struct row itself; a null child field still yields a null map
     * entry.
     */
    private Map<String, ?> getRawStruct(int index) {
        Preconditions.checkState(!isNull(index), "Unexpected null");
        return ComplexTypeUtils.toStruct(structVector, childrenAccessors, index);
    }
}
