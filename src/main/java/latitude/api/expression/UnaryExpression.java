/*
 * Models one operation applied to one operand, a sign, a negation or a null test, and renders it
 * as SQL text. Source tables and aggregation come from the operand, while result attributes come
 * from the operation's return type, so MINUS and PLUS report numbers and the other three booleans.
 * The string constants serve both as enum representations and as switch labels in parse. Building
 * goes through UnaryExpression.Builder, the only builder type the generated constructor accepts,
 * and JSON input also passes through it, so a missing operation or operand fails with
 * IllegalStateException.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * An expression with a single argument. This can be an unary -/+,
 * a not of some expression, or a null check.
 */
@SuppressWarnings({"checkstyle:FinalClass"})
@JsonDeserialize(as = ImmutableUnaryExpression.class)
@JsonSerialize(as = ImmutableUnaryExpression.class)
@Value.Immutable
public abstract class UnaryExpression extends Expression {
	private static final String MINUS_CONSTANT = "-";
	private static final String PLUS_CONSTANT = "+";
	private static final String NOT_CONSTANT = "NOT";
	private static final String IS_NULL_CONSTANT = "IS NULL";
	private static final String NOT_NULL_CONSTANT = "NOT NULL";

	public static UnaryExpression of(UnaryOperation operation, Expression expression) {
		return ImmutableUnaryExpression.of(operation, expression);
	}

	@Override
	public final List<String> getSourceTables() {
		return expression().getSourceTables();
	}

	@Override
	public final Set<ColumnAttribute> getAttributes() {
		return operation().returnType.getAttributes();
	}

	@Override
	public final boolean isAggregating() {
		return expression().isAggregating();
	}

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

	@Override
	public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> expressionResolver) {
		// Null tests are postfix, so operand A with IS_NULL gives "(A IS NULL)"; NOT below is
		// prefix and gives "(NOT A)".
		if (operation().equals(UnaryOperation.IS_NULL) || operation().equals(UnaryOperation.NOT_NULL)) {
			return "(" + expression().accept(expressionResolver) + " " + operation().getExpressionRepresentation() + ")";
		}

		if (operation().equals(UnaryOperation.NOT)) {
			return "(" + operation().getExpressionRepresentation() + " " + expression().accept(expressionResolver) + ")";
		}

		// MINUS and PLUS are attached directly to the parenthesized operand, e.g. "-(x)", so an
		// operand that renders with its own leading sign stays separate from the operator.
		return operation().getExpressionRepresentation() + "(" + expression().accept(expressionResolver) + ")";
	}

	@Override
	public String userFriendlyName() {
	    return "unary operation";
	}

	@Value.Parameter public abstract UnaryOperation operation();

	@Value.Parameter public abstract Expression expression();

	public enum UnaryOperation {
		MINUS(ReturnType.NUMBER, MINUS_CONSTANT),
		PLUS(ReturnType.NUMBER, PLUS_CONSTANT),
		NOT(ReturnType.BOOLEAN, NOT_CONSTANT),
		IS_NULL(ReturnType.BOOLEAN, IS_NULL_CONSTANT),
		NOT_NULL(ReturnType.BOOLEAN, NOT_NULL_CONSTANT);

		private final ReturnType returnType;
		private final String expressionRepresentation;

		UnaryOperation(ReturnType returnType, String expressionRepresentation) {
			this.returnType = returnType;
			this.expressionRepresentation = expressionRepresentation;
		}

		public static UnaryOperation parse(String operation) {
			// Input is upper-cased with the root locale first, so "not" matches NOT; the three
			// single-token forms must match exactly.
			String op = operation.toUpperCase(Locale.ROOT);

			switch(op) {
			case MINUS_CONSTANT:
				return MINUS;
			case PLUS_CONSTANT:
				return PLUS;
			case NOT_CONSTANT:
				return NOT;
			default:
				// The null tests allow any run of whitespace between the words, so "is\tnull"
				// parses as IS_NULL; they always reach this default branch because no case label
				// covers them.
				if (op.matches("IS[\\s]+NULL")) {
					return IS_NULL;
				}

				if (op.matches("NOT[\\s]+NULL")) {
					return NOT_NULL;
				}

				// The detail message shows the upper-cased input rather than the original text.
				throw ContourExceptions.client400(
					String.format("Unrecognized expression operation '%s'.", op),
					"Unrecognized expression operation."
				);
			}
		}

		public String getExpressionRepresentation() {
			return expressionRepresentation;
		}
	}

	public static Builder builder() {
		return new Builder();
	}

	// The generated builder constructor throws unless the instance is this subclass, so this is
	// the type to instantiate.
	public static class Builder extends ImmutableUnaryExpression.Builder {}
}
