/*
 * Wraps a single Boolean as a literal expression. It reports the BOOLEAN return type's attributes,
 * and its text form is the value itself.
 */
package latitude.api.expression;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Unsafe
@JsonDeserialize(as = ImmutableBooleanLiteral.class)
@JsonSerialize(as = ImmutableBooleanLiteral.class)
@Value.Immutable
public abstract class BooleanLiteral extends Literal {
    public static BooleanLiteral of(Boolean value) {
        return ImmutableBooleanLiteral.of(value);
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
    public final String getExpressionStringRepresentation(
            LatitudeExpressionVisitor<String> _expressionResolver) {
        // Boolean.toString gives lowercase "true" or "false". The resolver is not used because a
        // literal has no child expressions to print.
        return value().toString();
    }

    @Override
    public String userFriendlyName() {
        return "boolean literal";
    }

    @Value.Parameter
    public abstract Boolean value();
}
