/*
 * Represents SQL NULL as a literal with no stored data. It renders as the text NULL, reports the
 * attributes of the null return type, and, as a Literal, has no source tables and never
 * aggregates.
 */
package latitude.api.expression;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * A null literal.
 */
@Unsafe
@SuppressWarnings({"checkstyle:FinalClass"})
@JsonDeserialize(as = ImmutableNullLiteral.class)
@JsonSerialize(as = ImmutableNullLiteral.class)
@Value.Immutable
public abstract class NullLiteral extends Literal {
	// No attribute needs a value, so the generated builder is built without setting anything.
	public static NullLiteral of() {
		return ImmutableNullLiteral.builder().build();
	}

	@Override
	public final Set<ColumnAttribute> getAttributes() {
		return ReturnType.NULL.getAttributes();
	}

    @Override
    public final  <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

	@Override
	public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> _expressionResolver) {
		return "NULL";
	}

	@Override
	public String userFriendlyName() {
	    return "NULL literal";
	}

	@Value.Parameter
	public final Void value() {
		return null;
	}
}
