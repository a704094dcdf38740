/*
 * Models a SQL-style CASE expression with an optional base value, parallel lists of WHEN
 * conditions and THEN results matched by index, and an optional ELSE result. A check that
 * Immutables runs on each construction requires at least one WHEN and lists of equal length.
 * Rendering relies on that check when it reads both lists by the same index. Attributes are the
 * intersection over the possible outputs (the THENs and the ELSE), computed by Expressions. Source
 * tables are gathered from every part.
 */
package latitude.api.expression;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableCaseExpression.class)
@JsonSerialize(as = ImmutableCaseExpression.class)
@Value.Immutable
public abstract class CaseExpression extends Expression {
    public static CaseExpression of(
            Optional<Expression> base,
            List<Expression> whens,
            List<Expression> thens,
            Optional<Expression> elze) {
        return ImmutableCaseExpression.of(base, whens, thens, elze);
    }

    @Override
    public final List<String> getSourceTables() {
        // A set builder removes tables repeated across branches and keeps first-seen order: base
        // first, then the WHENs, the THENs and the ELSE.
        ImmutableSet.Builder<String> sourceTables = ImmutableSet.builder();
        if (base().isPresent()) {
            sourceTables.addAll(base().get().getSourceTables());
        }

        for (Expression expr : whens()) {
            sourceTables.addAll(expr.getSourceTables());
        }

        for (Expression expr : thens()) {
            sourceTables.addAll(expr.getSourceTables());
        }

        if (elze().isPresent()) {
            sourceTables.addAll(elze().get().getSourceTables());
        }
        return ImmutableList.copyOf(sourceTables.build());
    }

    @Override
    public final Set<ColumnAttribute> getAttributes() {
        // Only the THEN results and the ELSE feed the intersection; the base and the WHENs are
        // left out. THENs of a NULL literal and a string literal give the string literal's
        // attributes, because NullLiteral entries are skipped. If every output is NULL,
        // Expressions throws a client 400.
        ImmutableList.Builder<Expression> outputExpressions = ImmutableList.builder();
        outputExpressions.addAll(thens());

        // The ELSE branch, if present, is also a possible output.
        outputExpressions.addAll(
                elze().<Set<Expression>>map(Collections::singleton).orElseGet(Collections::emptySet));
        return Expressions.getIntersectionOfAttributes(outputExpressions.build());
    }

    @Override
    public final boolean isAggregating() {
        // Returns true at the first THEN that aggregates. Otherwise the result is whether an ELSE
        // exists and aggregates. The base and the WHEN expressions are not consulted.
        for (Expression exp : thens()) {
            if (exp.isAggregating()) {
                return true;
            }
        }
        return elze().isPresent() && elze().get().isAggregating();
    }

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Value.Check
    public final void check() {
        // Runs for builder, of and JSON construction alike. Two WHENs with one THEN, or zero of
        // both, fail with a client 400.
        ContourExceptions.client400PreconditionWithSafeMessage(
                !whens().isEmpty() && whens().size() == thens().size(),
                "Case statements must have at least one when/then, and must have equal number"
                        + " when/thens.");
    }

    @Override
    public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> expressionResolver) {
        StringBuilder caseExpressionStringBuilder = new StringBuilder("(CASE");
        // A base gives the simple form, CASE x WHEN 1 THEN ...; without a base, each WHEN is a
        // standalone condition.
        base().ifPresent(base -> caseExpressionStringBuilder.append(" ").append(base.accept(expressionResolver)));
        // Reads thens() at the WHEN index, which check() keeps in range.
        for (int i = 0; i < whens().size(); i++) {
            caseExpressionStringBuilder
                    .append("\nWHEN ")
                    .append(whens().get(i).accept(expressionResolver))
                    .append(" THEN ")
                    .append(thens().get(i).accept(expressionResolver));
        }
        elze().ifPresent(elze -> {
            caseExpressionStringBuilder
                    .append("\nELSE ")
                    .append(elze.accept(expressionResolver));
        });
        // With a base, one pair and an ELSE, the output is shaped like (CASE x, then a line WHEN 1
        // THEN 'a', a line ELSE 'b' and a line END). The outer parentheses keep it grouped inside
        // larger expressions.
        caseExpressionStringBuilder.append("\nEND)");
        return caseExpressionStringBuilder.toString();
    }

    @Override
    public String userFriendlyName() {
        return "CASE expression";
    }

    @Value.Parameter
    public abstract Optional<Expression> base();

    @Value.Parameter
    public abstract List<Expression> whens();

    @Value.Parameter
    public abstract List<Expression> thens();

    @Value.Parameter
    public abstract Optional<Expression> elze();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ImmutableCaseExpression.Builder {

    }
}
