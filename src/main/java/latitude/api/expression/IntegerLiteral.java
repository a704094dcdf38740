/*
 * Holds a single long as a literal expression with integer attributes, rendered as the plain
 * decimal number, so -42 renders as "-42". Construction runs the check below, so an out-of-range
 * value fails while the instance is built rather than when it is rendered.
 */
package latitude.api.expression;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * A numeric integer literal.
 */
@Unsafe
@SuppressWarnings({"checkstyle:FinalClass"})
@JsonDeserialize(as = ImmutableIntegerLiteral.class)
@JsonSerialize(as = ImmutableIntegerLiteral.class)
@Value.Immutable
public abstract class IntegerLiteral extends Literal {
	public static IntegerLiteral of(long value) {
		return ImmutableIntegerLiteral.of(value);
	}

	@Override
	public final Set<ColumnAttribute> getAttributes() {
		return ReturnType.INTEGER.getAttributes();
	}

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

	@Override
	public final String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> _expressionResolver) {
		return Long.toString(value());
	}

	@Override
	public String userFriendlyName() {
	    return "integer literal";
	}

	@Value.Parameter
	public abstract long value();

	// Rejects values outside the SafeLong range
	@Value.Check
	protected final void check() {
		// The created SafeLong is discarded; the call matters only because it throws for an
		// out-of-range value, which aborts building the instance.
		SafeLong.of(value());
	}
}
