/*
 * Turns an Expression into text by running a string-producing visitor over it. Because the builder
 * is also a Function, it can be passed straight to Optional.map or stream map calls. apply always
 * routes through buildString, so overriding buildString changes both entry points.
 */
package latitude.api.expression.representation;

import java.util.function.Function;

import latitude.api.expression.Expression;
import latitude.api.expression.LatitudeExpressionVisitor;

/**
 * Interface that enables forming string representation of an {@link Expression}.
 *
 */
public interface ExpressionStringBuilder extends Function<Expression, String> {

    ExpressionStringBuilder DEFAULT = new ExpressionStringBuilder() {};

    default String buildString(Expression expression) {
        return expression.accept(new ExpressionStringBuilderVisitor());
    }

    @Override
    default String apply(Expression expression) {
        return buildString(expression);
    }

    /**
     * Wraps a caller's visitor, and that one visitor instance serves every call. The default
     * buildString instead creates a new ExpressionStringBuilderVisitor on each call.
     */
    static ExpressionStringBuilder from(LatitudeExpressionVisitor<String> expressionVisitor) {
        return new ExpressionStringBuilder() {
            @Override
            public String buildString(Expression expression) {
                return expression.accept(expressionVisitor);
            }
        };
    }
}
