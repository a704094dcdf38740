/*
 * A filter comparing two columns, each a ColumnInfo, through a ComparisonOperator. It is built
 * from the JSON properties leftColumn, rightColumn and operator. Values are held exactly as given,
 * and equality, hashing and toString cover all three fields.
 */
package latitude.api.filters;

import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class ColumnComparisonFilter implements LatitudeFilter {

    private final ColumnInfo leftColumn;
    private final ColumnInfo rightColumn;
    private final ComparisonOperator operator;

    /**
     * No argument is validated. A null column or operator is stored, and equals and hashCode
     * compare it null-safely through java.util.Objects.
     */
    public ColumnComparisonFilter(
            @JsonProperty("leftColumn") ColumnInfo leftColumn,
            @JsonProperty("rightColumn") ColumnInfo rightColumn,
            @JsonProperty("operator") ComparisonOperator operator) {
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.operator = operator;
    }

    public ColumnInfo getLeftColumn() {
        return leftColumn;
    }

    public ColumnInfo getRightColumn() {
        return rightColumn;
    }

    public ComparisonOperator getOperator() {
        return operator;
    }

    @Override
    public String getType() {
        return "ColumnComparisonFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Objects.hash runs over the same three fields that equals compares, so equal filters hash
        // alike.
        return  Objects.hash(leftColumn, rightColumn, operator);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }

        if(getClass() != obj.getClass()) {
            return false;
        }

        ColumnComparisonFilter other = (ColumnComparisonFilter) obj;
        // Left and right are not interchangeable: swapping the two columns yields an unequal
        // filter, whatever the operator.
        return Objects.equals(leftColumn, other.leftColumn)
                && Objects.equals(rightColumn, other.rightColumn)
                && Objects.equals(operator, other.operator);
    }

    @Override
    public String toString() {
        return "" + "ColumnComparisonFilter [leftColumn=" + leftColumn + ", "
                + "rightColumn=" + rightColumn + ", operator=" + operator + "]";
    }
}
