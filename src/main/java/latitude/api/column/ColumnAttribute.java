/*
 * Lists the column attributes, each with a fixed JSON string, and groups some of them into default
 * sets by value type. Jackson writes an attribute through getJsonValue and reads it back through
 * fromJsonValue, which scans the constants for an exact, case-sensitive match and throws for any
 * other string.
 */
package latitude.api.column;

import java.util.Set;

import latitude.api.jackson.ContourJacksonExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.common.collect.Sets;

public enum ColumnAttribute {
    SUMMARY("summary"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    GEOHASH("geohash"),
    RADIUS("radius"),
    SUMMABLE("summable"),
    COMPARABLE("comparable"),
    LOW_CARDINALITY("low-cardinality"),
    DATE("date"),
    TIME("time"),
    URL("url"),
    SELECTABLE("selectable"),
    NUMERIC("numeric"),
    HIDDEN("hidden"),
    STATSABLE("statsable"),
    IPADDRESS("ipaddress"),
    /**
     * The JSON string here is upper case, unlike the others, so "id" will not deserialize to this
     * constant.
     */
    ID("ID"),
    GEOMETRY("geometry"),
    ALL_UPPERCASE("all-upper-case"),
    ALL_LOWERCASE("all-lower-case"),
    BOOLEAN("boolean"),
    PROMINENT("prominent");

    private final String name;

    private ColumnAttribute(final String name) {
        this.name = name;
    }

    /**
     * Each call builds a new mutable HashSet, so callers may add or remove entries without
     * touching other callers' sets.
     */
    public static Set<ColumnAttribute> getBooleanAttributes() {
        return Sets.newHashSet(
                ColumnAttribute.LOW_CARDINALITY,
                ColumnAttribute.BOOLEAN);
    }

    public static Set<ColumnAttribute> getStringAttributes() {
        return Sets.newHashSet(
                ColumnAttribute.COMPARABLE);
    }

    public static Set<ColumnAttribute> getNumberAttributes() {
        return Sets.newHashSet(
                ColumnAttribute.STATSABLE,
                ColumnAttribute.SUMMABLE,
                ColumnAttribute.COMPARABLE,
                ColumnAttribute.NUMERIC);
    }

    /**
     * Unlike the HashSet-based getters, this returns a Guava ImmutableSet, so calling add or
     * remove on it throws UnsupportedOperationException.
     */
    public static Set<ColumnAttribute> getLocalDateAttributes() {
        return ImmutableSet.of(DATE, TIME, COMPARABLE);
    }

    public static Set<ColumnAttribute> getDateTimeAttributes() {
        return ImmutableSet.of(TIME, COMPARABLE);
    }

    @JsonValue
    public final String getJsonValue() {
        return name;
    }

    @JsonCreator
    public static ColumnAttribute fromJsonValue(String jsonValue) {
        // A linear scan over every constant; a null input matches nothing, because equals(null) is
        // false, and so reaches the throw.
        for (ColumnAttribute columnAttribute : values()) {
            if (columnAttribute.name.equals(jsonValue)) {
                return columnAttribute;
            }
        }
        throw ContourJacksonExceptions.readJsonValueFailed(jsonValue);
    }
}
