/*
 * Models a membership test of one operand expression against a fixed list of parameters,
 * optionally negated, and renders it as SQL text. Source tables and aggregation come only from the
 * operand, so the parameters never add tables, while the result attributes are always boolean.
 * Rendering passes the operand through the supplied visitor and each parameter through
 * ParameterLiteral, so a parameter appears either as its id reference or as its concrete value.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import latitude.api.column.ColumnAttribute;
import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.base.Joiner;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * This expression represents comparing the results of an expression against a list
 * of values. This will compile down to an "IN" expression in SQL.
 */
@SuppressWarnings({"checkstyle:FinalClass"})
@JsonDeserialize(as = ImmutableInExpression.class)
@JsonSerialize(as = ImmutableInExpression.class)
@Value.Immutable
public abstract class InExpression extends Expression {
	public static InExpression of( Expression expression, boolean not, List<Parameter<Object>> objectsToCompare) {
		return ImmutableInExpression.of(expression, not, objectsToCompare);
	}

	@Override
	public final List<String> getSourceTables() {
		return expression().getSourceTables();
	}

	@Override
	public final boolean isAggregating() {
		return expression().isAggregating();
	}

	@Override
	public final Set<ColumnAttribute> getAttributes() {
		return ReturnType.BOOLEAN.getAttributes();
	}

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

	@Override
	public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> expressionResolver) {
		// Each parameter is wrapped in a ParameterLiteral, rendered, and joined with commas; with
		// an operand rendering as A, not false and two parameters rendering as 1 and 2, the result
		// is "(A IN (1, 2))", and an empty list yields "(A IN ())".
		StringBuilder values = new StringBuilder("(");
		values.append(
				Joiner.on(", ").join(objectsToCompare().stream().map(
				param -> ParameterLiteral.of(param).getExpressionStringRepresentation(expressionResolver)
			).collect(Collectors.toList())));

		values.append(")");

		String operator = not() ? " NOT IN " : " IN ";
		return "("
			+ expression().accept(expressionResolver)
			+ operator
			+ values.toString()
			+ ")";
	}

	@Override
	public String userFriendlyName() {
	    return "IN expression";
	}

	@Value.Parameter public abstract Expression expression();

	@Value.Parameter public abstract boolean not();

	@Value.Parameter public abstract List<Parameter<Object>> objectsToCompare();

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder extends ImmutableInExpression.Builder {}
}
