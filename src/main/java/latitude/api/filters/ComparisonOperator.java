/*
 * Five relational operators, applied with the column on the left.
 */
package latitude.api.filters;

public enum ComparisonOperator {
    LESS_THAN,
    LESS_THAN_EQUAL,
    EQUAL,
    GREATER_THAN_EQUAL,
    GREATER_THAN,
}
