/*
 * Reads map columns, pairing each row's span of key and value entries into a Java map.
 * getRawObject returns that map, while getMap, getObject and getString return its string form. All
 * paths check for a null row first and throw IllegalStateException.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.foundry.sql.query.ColumnAccessor;
import com.palantir.logsafe.Preconditions;

import java.util.Map;

import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;
import shadow.palantir.driver.org.apache.arrow.vector.complex.MapVector;

public final class MapArrowVectorConverter extends AbstractArrowVectorConverter {
    private final MapVector mapVector;
    /**
     * Accessors over the key and value children; both are indexed by entry position, and the
     * helper reads the same span from each.
     */
    private final ColumnAccessor keysAccessor;
    private final ColumnAccessor valuesAccessor;

    public MapArrowVectorConverter(
            ValueVector valueVector, ColumnAccessor keysAccessor, ColumnAccessor valuesAccessor) {
        super(valueVector);
        mapVector = (MapVector) valueVector;
        this.keysAccessor = keysAccessor;
        this.valuesAccessor = valuesAccessor;
    }

    @Override
    public String getMap(int index) {
        return TypeConversions.toString(getRawMap(index));
    }

    @Override
    public Object getObject(int index) {
        return getMap(index);
    }

    @Override
    public Map<Object, Object> getRawObject(int index) {
        return getRawMap(index);
    }

    @Override
    public String getString(int index) {
        return getMap(index);
    }

    /**
     * The offset lookup and the pairing of keys with values happen in ComplexTypeUtils.toMap.
     */
    private Map<Object, Object> getRawMap(int index) {
        Preconditions.checkState(!isNull(index), "Unexpected null");
        return ComplexTypeUtils.toMap(mapVector, keysAccessor, valuesAccessor, index);
    }
}
