/*
 * Renders each kind of expression node by handing the node back to its own
 * getExpressionStringRepresentation together with this visitor. The text for each kind is
 * therefore decided by the node class, not here. The visitor has no fields, so one instance can be
 * reused across nodes and calls. The node receives this visitor and may use it for any nested
 * expressions it holds.
 */
package latitude.api.expression.representation;

import com.palantir.logsafe.Unsafe;

import latitude.api.expression.BinaryExpression;
import latitude.api.expression.BooleanLiteral;
import latitude.api.expression.CaseExpression;
import latitude.api.expression.CastExpression;
import latitude.api.expression.ColumnExpression;
import latitude.api.expression.DoubleLiteral;
import latitude.api.expression.FunctionExpression;
import latitude.api.expression.InExpression;
import latitude.api.expression.IntegerLiteral;
import latitude.api.expression.LatitudeExpressionVisitor;
import latitude.api.expression.NullLiteral;
import latitude.api.expression.ParameterLiteral;
import latitude.api.expression.StringLiteral;
import latitude.api.expression.UnaryExpression;

public class ExpressionStringBuilderVisitor implements LatitudeExpressionVisitor<String> {

    @Override
    public String visit(BooleanLiteral expression) {
        // Literal nodes are rendered entirely by the node itself; this visitor adds no quoting or
        // escaping of its own.
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(IntegerLiteral expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(DoubleLiteral expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(StringLiteral expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(NullLiteral expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Unsafe
    @Override
    public String visit(ParameterLiteral expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(ColumnExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(CastExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(UnaryExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(BinaryExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(InExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(FunctionExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }

    @Override
    public String visit(CaseExpression expression) {
        return expression.getExpressionStringRepresentation(this);
    }
}
