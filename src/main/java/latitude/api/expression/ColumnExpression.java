/*
 * Wraps a ColumnInfo as a leaf expression that never aggregates and takes its source tables and
 * attributes from that column. Its text form is the column name as a double-quoted identifier.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableColumnExpression.class)
@JsonSerialize(as = ImmutableColumnExpression.class)
@Value.Immutable
public abstract class ColumnExpression extends Expression {
    public static ColumnExpression of(ColumnInfo value) {
        return ImmutableColumnExpression.of(value);
    }

    @Override
    public final List<String> getSourceTables() {
        return value().getSourceTables();
    }

    @Override
    public final Set<ColumnAttribute> getAttributes() {
        return value().getAttributes();
    }

    @Override
    public final boolean isAggregating() {
        return false;
    }

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> _expressionResolver) {
        // A null name is replaced with an empty string so rendering does not throw.
        String columnName = value().getName();
        if (columnName == null) {
            columnName = "";
        }
        // Embedded quotes are doubled in SQL-identifier style, so a column named a"b renders as
        // "a""b". This stops a quote inside the name from ending the identifier early.
        return "\"" + columnName.replace("\"", "\"\"") + "\"";
    }

    @Override
    public String userFriendlyName() {
        return "column expression";
    }

    @Value.Parameter
    public abstract ColumnInfo value();
}
