/*
 * Helpers that turn a range or row of Arrow child data into Java lists and maps by reading through
 * child column accessors. toArray copies a span of rows from one accessor. The map and struct
 * builders call the child accessors' getRawObject, so nested lists, maps and structs become nested
 * Java collections, not strings. Null child slots become null entries instead of calling a getter.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.foundry.sql.query.ColumnAccessor;
import com.palantir.logsafe.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shadow.palantir.driver.com.google.common.collect.Maps;
import shadow.palantir.driver.org.apache.arrow.vector.complex.MapVector;
import shadow.palantir.driver.org.apache.arrow.vector.complex.StructVector;

final class ComplexTypeUtils {
    private ComplexTypeUtils() {
    }

    /**
     * Reads rows offset up to offset + length - 1; with length 0 it returns an empty list.
     */
    static List<Object> toArray(ColumnAccessor accessor, int offset, int length) {
        List<Object> array = new ArrayList<>(length);
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            if (accessor.isNull(i)) {
                array.add(null);
            } else {
                array.add(accessor.getRawObject(i));
            }
        }
        return array;
    }

    static Map<Object, Object> toMap(
            MapVector mapVector, ColumnAccessor keysAccessor, ColumnAccessor valuesAccessor, int index) {
        // Offsets are 4-byte ints, so row i's start sits at byte i * 4; with offsets 0, 2, 5, row
        // 1 starts at entry 2 and spans 3 entries (2, 3 and 4).
        int offset = mapVector.getOffsetBuffer().getInt(index * 4L);
        int length = mapVector.getInnerValueCountAt(index);

        // Keys and values share the same offset range, so position pos in each list forms one
        // entry.
        List<Object> keys = toArray(keysAccessor, offset, length);
        List<Object> values = toArray(valuesAccessor, offset, length);

        // A plain hash map keeps no entry order, and a repeated key keeps the value of its last
        // occurrence.
        Map<Object, Object> map = Maps.newHashMapWithExpectedSize(length);
        for (int pos = 0; pos < length; pos++) {
            map.put(keys.get(pos), values.get(pos));
        }
        return map;
    }

    static Map<String, Object> toStruct(
            StructVector structVector, Map<String, ColumnAccessor> childrenAccessors, int index) {
        // A linked map keeps the fields in the vector's child order.
        Map<String, Object> struct = Maps.newLinkedHashMapWithExpectedSize(
                structVector.getChildFieldNames().size());

        for (String fieldName : structVector.getChildFieldNames()) {
            // Throws if no accessor was given for a child field name.
            ColumnAccessor accessor = Preconditions.checkNotNull(childrenAccessors.get(fieldName));
            // Children are read at the struct's own row index, since struct children line up row
            // for row with the parent.
            if (accessor.isNull(index)) {
                struct.put(fieldName, null);
            } else {
                struct.put(fieldName, accessor.getRawObject(index));
            }
        }
        return struct;
    }
}
