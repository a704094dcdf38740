/*
 * Holds a text value as a literal expression with string attributes, rendered as a single-quoted
 * SQL string. ParameterLiteral reuses this rendering for concrete string values.
 */
package latitude.api.expression;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * A string literal.
 */
@Unsafe
@SuppressWarnings({"checkstyle:FinalClass"})
@JsonDeserialize(as = ImmutableStringLiteral.class)
@JsonSerialize(as = ImmutableStringLiteral.class)
@Value.Immutable
public abstract class StringLiteral extends Literal {
	public static StringLiteral of(String value) {
		return ImmutableStringLiteral.of(value);
	}

	@Override
	public final Set<ColumnAttribute> getAttributes() {
		return ReturnType.STRING.getAttributes();
	}

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

	@Override
	public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> _expressionResolver) {
		// Doubling each single quote keeps it inside the literal, so it's renders as 'it''s';
		// without this the quote would end the literal early.
		return "'" + value().replace("'", "''") + "'";
	}

	@Override
	public String userFriendlyName() {
	    return "string literal";
	}

	@Unsafe
	@Value.Parameter
	public abstract String value();
}
