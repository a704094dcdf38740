/*
 * A filter matching one column against an array of values under a Mode. The array is copied on the
 * way in and again on the way out, so neither the caller's array nor any array returned by the
 * getter shares storage with the filter. Equality and hashing compare array elements rather than
 * array identity.
 */
package latitude.api.filters;

import java.util.Arrays;
import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class ColumnEqualsArrayFilter implements LatitudeFilter {

    private final ColumnInfo column;
    private final Object[] comparisonArray;
    private final Mode mode;

    @JsonCreator
    public ColumnEqualsArrayFilter(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("comparisonArray") Object[] comparisonArray,
            @JsonProperty("mode") Mode mode) {
        this.column = column;
        // The array must be non-null: a null comparisonArray throws NullPointerException when its
        // length is read. The copy is shallow, so the element objects themselves are shared.
        this.comparisonArray = Arrays.copyOf(comparisonArray, comparisonArray.length);
        this.mode = mode;
    }

    public ColumnInfo getColumn() {
        return column;
    }

    public Object[] getComparisonArray() {
        return Arrays.copyOf(comparisonArray, comparisonArray.length);
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public String getType() {
        return "ColumnEqualsArrayFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives an element-based int, which Objects.hash boxes alongside column
        // and mode. This matches the Arrays.equals test in equals.
        return  Objects.hash(column, Arrays.hashCode(comparisonArray), mode);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        ColumnEqualsArrayFilter other = (ColumnEqualsArrayFilter) obj;
        // Arrays.equals compares elements with equals one level deep; arrays nested inside the
        // array are compared by reference.
        return Objects.equals(column, other.column)
                && Arrays.equals(comparisonArray, other.comparisonArray)
                && Objects.equals(mode, other.mode);
    }

    @Override
    public String toString() {
        return "" + "ColumnEqualsArrayFilter [column=" + column + ", comparisonArray="
                + Arrays.toString(comparisonArray) + ", mode=" + mode + "]";
    }
}
