/*
 * Reads list columns by mapping each row to a span of the child element vector. getRawObject
 * returns the elements as a Java list, while getArray, getObject and getString return that list's
 * string form. Every path goes through getRawArray, which throws IllegalStateException for a null
 * row.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.foundry.sql.query.ColumnAccessor;
import com.palantir.logsafe.Preconditions;

import java.util.List;

import shadow.palantir.driver.org.apache.arrow.memory.ArrowBuf;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;
import shadow.palantir.driver.org.apache.arrow.vector.complex.ListVector;

public final class ListArrowVectorConverter extends AbstractArrowVectorConverter {
    private final ListVector listVector;
    /**
     * Accessor over the child vector; elements are read from it by their position in that vector,
     * not by the list's row index.
     */
    private final ColumnAccessor elementAccessor;

    public ListArrowVectorConverter(ValueVector valueVector, ColumnAccessor elementAccessor) {
        super(valueVector);
        listVector = (ListVector) valueVector;
        this.elementAccessor = elementAccessor;
    }

    @Override
    public String getArray(int index) {
        return TypeConversions.toString(getRawArray(index));
    }

    @Override
    public Object getObject(int index) {
        return getArray(index);
    }

    @Override
    public List<?> getRawObject(int index) {
        return getRawArray(index);
    }

    @Override
    public String getString(int index) {
        return getArray(index);
    }

    /**
     * Row i spans from offset i to offset i + 1, so offsets 0, 3, 3, 7 give row 1 no elements and
     * row 2 four elements starting at 3.
     */
    private List<?> getRawArray(int index) {
        Preconditions.checkState(!isNull(index), "Unexpected null");
        ArrowBuf offsets = listVector.getOffsetBuffer();
        int start = offsets.getInt(index * 4);
        int end = offsets.getInt((index + 1) * 4);
        int length = end - start;

        return ComplexTypeUtils.toArray(elementAccessor, start, length);
    }
}
