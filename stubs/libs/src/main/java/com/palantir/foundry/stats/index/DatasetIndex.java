// Stand-in for an unavailable library (dataset index): only the members this driver calls.
package com.palantir.foundry.stats.index;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** An index of a dataset; this driver reads none of its fields, so they are kept as read. */
public final class DatasetIndex {
    private final Map<String, Object> fields;

    private DatasetIndex(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    @JsonCreator
    public static DatasetIndex of(Map<String, Object> fields) {
        return new DatasetIndex(fields);
    }

    @JsonValue
    public Map<String, Object> getFields() {
        return fields;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatasetIndex && fields.equals(((DatasetIndex) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return "DatasetIndex" + fields;
    }
}
