/*
 * Declares one visit overload per expression kind, and each expression's accept calls the overload
 * for its own type. Adding a new expression kind means adding an overload here, which every
 * implementing class must then handle.
 */
package latitude.api.expression;

/**
 * Visitor for Expression tree
 *
 * @param <T> the type of the return value
 */
public interface LatitudeExpressionVisitor<T> {
	T visit(BooleanLiteral booleanLiteral);
	T visit(IntegerLiteral longLiteral);
	T visit(DoubleLiteral doubleLiteral);
	T visit(StringLiteral stringLiteral);
	T visit(NullLiteral nullLiteral);
	T visit(ParameterLiteral parameterLiteral);
	T visit(ColumnExpression columnExpression);
	T visit(CastExpression castExpression);
	T visit(UnaryExpression unaryExpression);
	T visit(BinaryExpression binaryExpression);
	T visit(InExpression inExpression);
	T visit(FunctionExpression functionExpression);
	T visit(CaseExpression caseExpression);
}
