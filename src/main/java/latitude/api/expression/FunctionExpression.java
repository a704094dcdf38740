/*
 * Models a call of a function definition on a list of argument expressions, with an optional
 * window clause. Instances come from of() or builder() through the Immutables implementation, and
 * check() runs as each instance is built, rejecting a wrong argument count or a window on a
 * transform function with a client 400 error. Source tables, column attributes and the string form
 * are all derived by going through the argument expressions, while accept hands this node to a
 * visitor's visit overload.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import latitude.api.column.ColumnAttribute;
import latitude.api.exception.ContourExceptions;
import latitude.api.expression.representation.ExpressionStringBuilder;
import latitude.api.expression.representation.FunctionWindowRepresentation;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.base.Joiner;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.org.immutables.value.Value;

/** 
 * A representation of an expression for a named function being called with arguments.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableFunctionExpression.class)
@JsonDeserialize(as = ImmutableFunctionExpression.class)
public abstract class FunctionExpression extends Expression {
    /**
     * Sentinel returned by getNumArgs for a function that takes any number of arguments; check()
     * skips the count test for it, and acceptsVarArgs reports true.
     */
    public static final int FUNCTION_ACCEPTS_VARARGS = -1;

    /** Creates a new function expression. */
    public static FunctionExpression of(FunctionDefinition function, List<Expression> arguments,
            Optional<FunctionWindow> window) {
        return ImmutableFunctionExpression.of(function, arguments, window);
    }

    @Value.Parameter
    /** The function being applied to arguments. */
    public abstract FunctionDefinition function();

    @Value.Parameter
    /** The arguments to apply the function to. */
    public abstract List<Expression> arguments();

    @Value.Parameter
    /** The additional arguments, such as window: partition by [columns] order by [columns], to apply to the function. */
    public abstract Optional<FunctionWindow> window();

    @Override
    public final List<String> getSourceTables() {
        // The set drops repeated table names while keeping first-seen order, so arguments reading
        // tables A, B and A give [A, B]; no arguments give an empty list.
        ImmutableSet.Builder<String> sourceTables = ImmutableSet.builder();
        for (Expression expression : arguments()) {
            sourceTables.addAll(expression.getSourceTables());
        }
        return ImmutableList.copyOf(sourceTables.build());
    }

    @Override
    public final Set<ColumnAttribute> getAttributes() {
        // A SAME_AS_INPUT function keeps only the attributes that all its arguments share; any
        // other return type supplies its own fixed attribute set.
        if (function().getReturnType() == ReturnType.SAME_AS_INPUT) {
            return Expressions.getIntersectionOfAttributes(arguments());
        }
        return function().getReturnType().getAttributes();
    }

    @Override
    public final boolean isAggregating() {
        // Only an aggregating function without a window counts as aggregating, so a windowed
        // aggregate is not treated as aggregating.
        return function().getFunctionType() == FunctionDefinition.FunctionType.AGGREGATING && !window().isPresent();
    }

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Value.Check
    public final void check() {
        // A definition declaring 2 arguments but given 3 fails with "provided with 3 arguments,
        // but it should have 2."; a definition declaring -1 passes any count.
        ContourExceptions.client400PreconditionWithSafeMessage(function().getNumArgs() == FUNCTION_ACCEPTS_VARARGS
                || function().getNumArgs() == arguments().size(), String.format(
                        "Function '%s' provided with %s arguments, but it should have %s.", function().name(),
                        arguments().size(), function().getNumArgs()));

        // Only TRANSFORM functions are barred from carrying a window; every other function type
        // may have one.
        if (function().getFunctionType() == FunctionDefinition.FunctionType.TRANSFORM) {
            ContourExceptions.client400PreconditionWithSafeMessage(!window().isPresent(),
                    String.format("Windows may only be specified for aggregate functions. Function '%s' is a transform function.", function().name()));
        }
    }

    @Override
    public String getExpressionStringRepresentation(LatitudeExpressionVisitor<String> resolver) {
        // Each argument is rendered through the same resolver, so nested expressions keep one
        // consistent naming.
        final String expressions = Joiner.on(", ").join(
                arguments().stream().map(e -> e.accept(resolver)).collect(Collectors.toList()));
        // The window text follows the closing parenthesis, or nothing is added when there is no
        // window; "sum" with arguments rendered as "a" and "b" and no window gives "sum(a, b)".
        final String windowFunctionString = window()
                .map(window -> new FunctionWindowRepresentation(window, ExpressionStringBuilder.from(resolver)))
                .map(FunctionWindowRepresentation::toString).orElse("");
        return function().name() + "(" + expressions + ")" + windowFunctionString;
    }

    @Override
    public String userFriendlyName() {
        return "function";
    }

    /**
     * Functions that accept a variable number of arguments report -1 as their number of arguments.
     */
    public boolean acceptsVarArgs() {
        return function().getNumArgs() == FUNCTION_ACCEPTS_VARARGS;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Exposes the Immutables builder under FunctionExpression.Builder, so callers need not name
     * the implementation class.
     */
    public static class Builder extends ImmutableFunctionExpression.Builder { };
}
