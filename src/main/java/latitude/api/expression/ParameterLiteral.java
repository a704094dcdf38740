/*
 * Wraps a single parameter as a literal expression and writes it out as SQL text. A parameter
 * carrying an id is written as a reference, the prefix followed by the id; otherwise its concrete
 * value is written by runtime type, and a parameter with neither fails with a server error. It
 * reports no column attributes, and as a Literal it has no source tables and never aggregates.
 */
package latitude.api.expression;

import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.exception.ContourExceptions;
import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * A parameter literal. This expression is written out either as a reference to
 * its parameter id or as its concrete value.
 */
@Unsafe // For `value`
@SuppressWarnings({"checkstyle:FinalClass"})
@JsonDeserialize(as = ImmutableParameterLiteral.class)
@JsonSerialize(as = ImmutableParameterLiteral.class)
@Value.Immutable
public abstract class ParameterLiteral extends Literal {
	public static final String PREFIX_SYMBOL = "$";

	public static ParameterLiteral of(Parameter<?> value) {
		return ImmutableParameterLiteral.of(value);
	}

	@Override
	public final Set<ColumnAttribute> getAttributes() {
		return ImmutableSet.of();
	}

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

	@Unsafe
	@Override
	public final String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> expressionResolver) {
		// The id check comes first, so a parameter with both an id and a concrete value is written
		// as a reference; an id whose text is abc gives "$abc".
		if (value().getParameterId().isPresent()) {
			return PREFIX_SYMBOL + value().getParameterId().get().getId().toString();
		}

		if (value().isConcrete()) {
			return getStringRepresentationForConcreteValue(value().asConcreteValue(), expressionResolver);
		}

		throw ContourExceptions.server500(
			"Attempted to write out a parameter literal but it does not have an id nor a concrete "
				+ "value. This should never happen.",
			UnsafeArg.of("parameter", value())
		);
	}

	@Override
	public String userFriendlyName() {
		return "parameter literal";
	}

	@Value.Parameter public abstract Parameter<?> value();

	@Unsafe
	private String getStringRepresentationForConcreteValue(
		Object value,
		LatitudeExpressionVisitor<String> expressionResolver
	) {
		// A column name is double-quoted with embedded double quotes doubled, so my"col becomes
		// "my""col"; strings reuse StringLiteral quoting, and any other value falls back to its
		// toString.
		if (value instanceof ColumnInfo) {
			return String.format("\"%s\"", ((ColumnInfo) value).getName().replace("\"", "\"\""));
		}

		if (value instanceof String) {
			return StringLiteral.of((String) value).getExpressionStringRepresentation(expressionResolver);
		}

		return value.toString();
	}


}
