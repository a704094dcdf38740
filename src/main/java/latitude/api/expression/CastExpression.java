/*
 * Represents a conversion of one inner expression to a fixed target type from CastType. Source
 * tables and aggregation pass straight through from the inner expression. Attributes come from the
 * target's ReturnType, and the text form is CAST(inner AS TYPENAME).
 */
package latitude.api.expression;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import latitude.api.column.ColumnAttribute;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableCastExpression.class)
@JsonSerialize(as = ImmutableCastExpression.class)
@Value.Immutable
public abstract class CastExpression extends Expression {
    /**
     * Each target names the ReturnType whose attributes the cast result reports.
     */
    public enum CastType {
        INTEGER(ReturnType.INTEGER),
        LONG(ReturnType.LONG),
        DOUBLE(ReturnType.DOUBLE),
        DECIMAL(ReturnType.DECIMAL),
        STRING(ReturnType.STRING),
        BOOLEAN(ReturnType.BOOLEAN),
        DATE(ReturnType.DATE),
        TIMESTAMP(ReturnType.TIMESTAMP);

        private final ReturnType returnType;

        CastType(ReturnType returnType) {
            this.returnType = returnType;
        }

        public static CastType parse(String type) {
            // Matches enum names without regard to case by uppercasing with Locale.ROOT, so
            // "timestamp" gives TIMESTAMP. An unknown name such as "float" makes valueOf throw
            // IllegalArgumentException, not a client 400.
            return CastType.valueOf(type.toUpperCase(Locale.ROOT));
        }
    }

    @Value.Parameter
    public abstract Expression expression();

    @Value.Parameter
    public abstract CastType asType();

    @Override
    public final List<String> getSourceTables() {
        return expression().getSourceTables();
    }

    @Override
    public final Set<ColumnAttribute> getAttributes() {
        // Attributes reflect the target type only, so casting a string column AS INTEGER reports
        // number attributes.
        return asType().returnType.getAttributes();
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
    public String getExpressionStringRepresentation(
            LatitudeExpressionVisitor<String> expressionResolver) {
        // Prints the enum constant's name, so a DOUBLE cast renders as CAST(x AS DOUBLE), with x
        // taken from the resolver.
        return "CAST(" + expression().accept(expressionResolver) + " AS " + asType().name() + ")";
    }

    @Override
    public String userFriendlyName() {
        return "CAST expression";
    }

    public static CastExpression of(Expression expression, CastType type) {
        return ImmutableCastExpression.of(expression, type);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ImmutableCastExpression.Builder {

    }
}
