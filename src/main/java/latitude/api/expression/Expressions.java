/*
 * Holds static helpers over lists of expressions; the one here computes the column attributes
 * shared by all non-NULL expressions.
 */
package latitude.api.expression;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import latitude.api.column.ColumnAttribute;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.google.common.collect.ImmutableSet;

public final class Expressions {

    private Expressions() {}

    public static Set<ColumnAttribute> getIntersectionOfAttributes(List<Expression> expressions) {
        if (expressions.isEmpty()) {
            return ImmutableSet.of();
        }
        // NULL literals are skipped, so [NULL, x] yields x's attributes unchanged.
        List<Expression> nonNullExpressions = expressions.stream()
                .filter(expression -> !(expression instanceof NullLiteral))
                .collect(Collectors.toList());
        // Non-empty input made only of NULL literals has no attributes to report and is rejected
        // as a client 400.
        if (nonNullExpressions.isEmpty()) {
            throw ContourExceptions.client400WithSafeMessage(
                    "There must be at least one expression that is not NULL");
        }
        // Starts from a mutable copy of the first set and narrows it by each later expression's
        // attributes.
        Set<ColumnAttribute> attributes = new HashSet<>(nonNullExpressions.get(0).getAttributes());
        for (Expression expr : nonNullExpressions.subList(1, nonNullExpressions.size())) {
            attributes.retainAll(expr.getAttributes());
        }
        return ImmutableSet.copyOf(attributes);
    }
}
