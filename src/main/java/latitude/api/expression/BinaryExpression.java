/*
 * Represents an immutable two-operand expression node that pairs a left and a right Expression
 * with an operator from BinaryOperation. The operator's ReturnType decides the node's column
 * attributes. Source tables and aggregation are combined from both operands. BinaryOperation.parse
 * turns operator text into a constant, and getExpressionRepresentation turns a constant back into
 * text. Rendering wraps each pair in parentheses and hands the operands to the supplied visitor.
 * JSON is read and written as the generated immutable class.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.common.collect.Iterables;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableBinaryExpression.class)
@JsonSerialize(as = ImmutableBinaryExpression.class)
@Value.Immutable
public abstract class BinaryExpression extends Expression {
    /**
     * These are compile-time constants so each can serve both as an enum spelling and as a case
     * label in parse. Changing one changes both what is accepted and what is printed.
     */
    private static final String CONCATENATE_CONSTANT = "||";
    private static final String MULTIPLY_CONSTANT = "*";
    private static final String DIVIDE_CONSTANT = "/";
    private static final String MODULUS_CONSTANT = "%";
    private static final String ADD_CONSTANT = "+";
    private static final String SUBTRACT_CONSTANT = "-";
    private static final String LESS_THAN_CONSTANT = "<";
    private static final String LESS_THAN_OR_EQUAL_CONSTANT = "<=";
    private static final String GREATER_THAN_CONSTANT = ">";
    private static final String GREATER_THAN_OR_EQUAL_CONSTANT = ">=";
    private static final String EQUAL_1_CONSTANT = "=";
    private static final String EQUAL_2_CONSTANT = "==";
    private static final String NOT_EQUAL_1_CONSTANT = "!=";
    private static final String NOT_EQUAL_2_CONSTANT = "<>";
    private static final String IS_CONSTANT = "IS";
    private static final String IS_NOT_CONSTANT = "IS NOT";
    private static final String LIKE_CONSTANT = "LIKE";
    private static final String RLIKE_CONSTANT = "RLIKE";
    private static final String AND_CONSTANT = "AND";
    private static final String OR_CONSTANT = "OR";

    /**
     * Each operator carries the ReturnType used for the node's attributes and one or more accepted
     * spellings.
     */
    public enum BinaryOperation {
        CONCATENATE(ReturnType.STRING, CONCATENATE_CONSTANT),
        MULTIPLY(ReturnType.NUMBER, MULTIPLY_CONSTANT),
        DIVIDE(ReturnType.NUMBER, DIVIDE_CONSTANT),
        MODULUS(ReturnType.NUMBER, MODULUS_CONSTANT),
        ADD(ReturnType.NUMBER, ADD_CONSTANT),
        SUBTRACT(ReturnType.NUMBER, SUBTRACT_CONSTANT),
        LESS_THAN(ReturnType.BOOLEAN, LESS_THAN_CONSTANT),
        LESS_THAN_OR_EQUAL(ReturnType.BOOLEAN, LESS_THAN_OR_EQUAL_CONSTANT),
        GREATER_THAN(ReturnType.BOOLEAN, GREATER_THAN_CONSTANT),
        GREATER_THAN_OR_EQUAL(ReturnType.BOOLEAN, GREATER_THAN_OR_EQUAL_CONSTANT),
        EQUAL(ReturnType.BOOLEAN, EQUAL_1_CONSTANT, EQUAL_2_CONSTANT),
        NOT_EQUAL(ReturnType.BOOLEAN, NOT_EQUAL_1_CONSTANT, NOT_EQUAL_2_CONSTANT),
        IS(ReturnType.BOOLEAN, IS_CONSTANT),
        IS_NOT(ReturnType.BOOLEAN, IS_NOT_CONSTANT),
        LIKE(ReturnType.BOOLEAN, LIKE_CONSTANT),
        RLIKE(ReturnType.BOOLEAN, RLIKE_CONSTANT),
        AND(ReturnType.BOOLEAN, AND_CONSTANT),
        OR(ReturnType.BOOLEAN, OR_CONSTANT);

        private final ReturnType returnType;
        /**
         * Guava's ImmutableSet keeps insertion order, so the first spelling passed to the
         * constructor is the one printed. For EQUAL that is "=" rather than "==".
         */
        private final ImmutableSet<String> expressionRepresentation;

        BinaryOperation(ReturnType returnType, String... expressionRepresentation) {
            this.returnType = returnType;
            this.expressionRepresentation = ImmutableSet.copyOf(expressionRepresentation);
        }

        public ReturnType getReturnType() {
            return returnType;
        }

        /**
         * Uppercases with Locale.ROOT so lowercase input such as "and" or "like" maps to AND or
         * LIKE whatever the default locale is. Symbols are unaffected by the uppercasing. A null
         * argument fails at toUpperCase with a NullPointerException.
         */
        public static BinaryOperation parse(String operation) {
            final String op = operation.toUpperCase(Locale.ROOT);
            switch (op) {
                case CONCATENATE_CONSTANT:
                    return CONCATENATE;
                case MULTIPLY_CONSTANT:
                    return MULTIPLY;
                case DIVIDE_CONSTANT:
                    return DIVIDE;
                case MODULUS_CONSTANT:
                    return MODULUS;
                case ADD_CONSTANT:
                    return ADD;
                case SUBTRACT_CONSTANT:
                    return SUBTRACT;
                case LESS_THAN_CONSTANT:
                    return LESS_THAN;
                case LESS_THAN_OR_EQUAL_CONSTANT:
                    return LESS_THAN_OR_EQUAL;
                case GREATER_THAN_CONSTANT:
                    return GREATER_THAN;
                case GREATER_THAN_OR_EQUAL_CONSTANT:
                    return GREATER_THAN_OR_EQUAL;
                case EQUAL_1_CONSTANT:
                case EQUAL_2_CONSTANT:
                    return EQUAL;
                case NOT_EQUAL_1_CONSTANT:
                case NOT_EQUAL_2_CONSTANT:
                    return NOT_EQUAL;
                case IS_CONSTANT:
                    return IS;
                case LIKE_CONSTANT:
                    return LIKE;
                case RLIKE_CONSTANT:
                    return RLIKE;
                case AND_CONSTANT:
                    return AND;
                case OR_CONSTANT:
                    return OR;
                default:
                    // IS NOT has no case label because it may contain any run of whitespace. For
                    // example, "is  not" becomes "IS  NOT", matches IS, one or more whitespace
                    // characters and NOT, and yields IS_NOT. Any other text is rejected as a
                    // client 400 error that quotes the original input.
                    if (op.matches(IS_CONSTANT + "[\\s]+" + "NOT")) {
                        return IS_NOT;
                    } else {
                        throw ContourExceptions.client400(
                                String.format("Unrecognized binary operation '%s'.", operation),
                                "Unrecognized binary operation.");
                    }
            }
        }

        /**
         * Returns the spelling used when rendering, so NOT_EQUAL prints as "!=" and IS_NOT prints
         * as "IS NOT".
         */
        public String getExpressionRepresentation() {
            return Iterables.getFirst(expressionRepresentation, "");
        }
    }

    @Value.Parameter
    public abstract Expression left();

    @Value.Parameter
    public abstract BinaryOperation operation();

    @Value.Parameter
    public abstract Expression right();

    /**
     * Merging through a set drops duplicates and keeps first-seen order, left before right. Left
     * [a, b] and right [b, c] give [a, b, c].
     */
    @Override
    public final List<String> getSourceTables() {
        return ImmutableList.copyOf(
                ImmutableSet.<String>builder()
                        .addAll(left().getSourceTables())
                        .addAll(right().getSourceTables())
                        .build());
    }

    @Override
    public final Set<ColumnAttribute> getAttributes() {
        // Depends only on the operator, so a LESS_THAN node reports boolean attributes whatever
        // its operands are.
        return operation().returnType.getAttributes();
    }

    @Override
    public final boolean isAggregating() {
        // The node counts as aggregating when either operand does.
        return left().isAggregating() || right().isAggregating();
    }

    @Override
    public final <T> T accept(LatitudeExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }

    @Override
    public String getExpressionStringRepresentation(
            LatitudeExpressionVisitor<String> expressionResolver) {
        // Every binary node is parenthesized so nested operators keep their grouping when printed.
        // ADD nested as the left side of MULTIPLY renders as ((A + B) * C), where A, B and C are
        // the resolver's text for each operand.
        return "(" + left().accept(expressionResolver)
                + " " + operation().getExpressionRepresentation()
                + " " + right().accept(expressionResolver) + ")";
    }

    @Override
    public String userFriendlyName() {
        return "binary expression";
    }

    public static BinaryExpression of(
            Expression left,
            BinaryOperation operation,
            Expression right) {
        return ImmutableBinaryExpression.of(left, operation, right);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Empty subclass, so callers can use BinaryExpression.builder() without naming the generated
     * ImmutableBinaryExpression type.
     */
    public static class Builder extends ImmutableBinaryExpression.Builder {

    }
}
