/*
 * Holds one column and selects rows where that column's value is true, as the class doc's JSON
 * shows. Jackson builds it from the "column" property. `accept` hands the filter to the visitor's
 * overload for this type, and equality, hashing and `toString` depend only on the column.
 */
package latitude.api.filters;

import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The following filter returns where {@code column} is true: {column == true}.
 *
 * <code>
 * "userReported": {
 * "type": "ColumnIsTrueFilter",
 * "column": "userReported"
 * }
 * </code>
 */
public final class ColumnIsTrueFilter implements LatitudeFilter {

    private final ColumnInfo column;

    /**
     * Jackson calls this constructor for the "column" property. The column is stored without a
     * null check.
     */
    @JsonCreator
    public ColumnIsTrueFilter(@JsonProperty("column") ColumnInfo column) {
        this.column = column;
    }

    public ColumnInfo getColumn() {
        return column;
    }

    @Override
    public String getType() {
        // Must match the "type" value used in the JSON form.
        return "ColumnIsTrueFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // `Objects.hashCode` yields 0 for a null column, which agrees with `equals` treating two
        // null columns as equal.
        return Objects.hashCode(column);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so only another `ColumnIsTrueFilter` can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ColumnIsTrueFilter other = (ColumnIsTrueFilter) obj;
        return Objects.equals(column, other.column);
    }

    @Override
    public String toString() {
        return "ColumnIsTrueFilter [column=" + column + "]";
    }
}
