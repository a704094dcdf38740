/*
 * Wraps a Double as a numeric literal that reports DOUBLE attributes and renders its value in
 * plain decimal notation.
 */
package latitude.api.expression;

import com.palantir.logsafe.Unsafe;

import java.math.BigDecimal;
import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Unsafe
@JsonDeserialize(as = ImmutableDoubleLiteral.class)
@JsonSerialize(as = ImmutableDoubleLiteral.class)
@Value.Immutable
public abstract class DoubleLiteral extends Literal {
    public static DoubleLiteral of(Double value) {
        return ImmutableDoubleLiteral.of(value);
    }

    @Override
    public final Set<ColumnAttribute> getAttributes() {
        return ReturnType.DOUBLE.getAttributes();
    }

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public final String getExpressionStringRepresentation(
            LatitudeExpressionVisitor<String> _expressionResolver) {
        // Ensure that the double returned has normal decimal form
        return BigDecimal.valueOf(value().doubleValue()).toPlainString();
    }

    @Override
    public String userFriendlyName() {
        return "double literal";
    }

    @Value.Parameter
    public abstract Double value();
}
