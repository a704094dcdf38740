package latitude.api.column.expression;

import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;
import latitude.api.expression.Expression;

/**
 * Metadata for a column that is derived from an {@link Expression} over other columns.
 */
public interface ExpressionColumnInfo extends IdentifiableColumn {

    /**
     * The static type of this selects the visitor's overload for expression columns, not a general
     * one.
     */
    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    Expression getExpression();
}
