/*
 * Compares one column against a numeric parameter using a `ComparisonOperator`, with the column as
 * the left operand. For example, with the operator `GREATER_THAN` and a value of 5, rows where the
 * column is above 5 are kept. Jackson supplies all three parts through the constructor. `accept`
 * routes to the visitor, and equality and hashing cover column, value and operator together.
 */
package latitude.api.filters;

import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;
import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The following filter returns rows where {@code column} is in relationship {operator} to {value}: {column <operator>
 * value}
 */
public final class ColumnValueComparisonFilter implements LatitudeFilter {

    private final ColumnInfo column;
    private final Parameter<Double> value;
    /**
     * One of the five constants of `ComparisonOperator`. Enum equality is by identity, so
     * `Objects.equals` here amounts to `==` with null handling.
     */
    private final ComparisonOperator operator;

    /**
     * Jackson binds "column", "value" and "operator". None are null-checked, so any getter can
     * return null.
     */
    public ColumnValueComparisonFilter(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("value") Parameter<Double> value,
            @JsonProperty("operator") ComparisonOperator operator) {
        this.column = column;
        this.value = value;
        this.operator = operator;
    }

    public ColumnInfo getColumn() {
        return column;
    }

    public Parameter<Double> getValue() {
        return value;
    }

    public ComparisonOperator getOperator() {
        return operator;
    }

    @Override
    public String getType() {
        return "ColumnValueComparisonFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as `equals`. Two filters that differ only in operator hash
        // and compare differently.
        return Objects.hash(column, value, operator);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ColumnValueComparisonFilter other = (ColumnValueComparisonFilter) obj;
        return Objects.equals(column, other.column)
                && Objects.equals(value, other.value)
                && Objects.equals(operator, other.operator);
    }

    @Override
    public String toString() {
        // Prints the column under the label "leftColumn", matching its role as the left-hand side
        // of the comparison.
        return "ColumnValueComparisonFilter [leftColumn=" + column + ", value=" + value + ", operator=" + operator
                + "]";
    }
}
