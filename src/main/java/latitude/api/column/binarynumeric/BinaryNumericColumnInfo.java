/*
 * Describes a derived column whose value combines two other columns with one arithmetic Operation.
 * Callers read the operation and both operand columns. Visitors reach it through accept, which
 * passes this object to the visitor so the overload for this interface's static type is chosen.
 * The nested Operation enum supplies the word used in generated column names. It also converts a
 * BinaryExpression operator into one of its five arithmetic values and rejects each non-arithmetic
 * operator it lists.
 */
package latitude.api.column.binarynumeric;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.DerivedColumnInfo;
import latitude.api.exception.ContourExceptions;
import latitude.api.expression.BinaryExpression;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface BinaryNumericColumnInfo extends DerivedColumnInfo {
    Operation getOperation();

    ColumnInfo getLeft();

    ColumnInfo getRight();

    /**
     * If the name is not provided, defaults to concatenating names of left + operation + right columns.
     */
    @Override
    @Unsafe
    String getName();

    /**
     * Attributes are computed from the operands rather than stored, so they are kept out of JSON.
     */
    @JsonIgnore
    @Override
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    enum Operation {
        /**
         * Applies the '+' operator.
         */
        SUM,

        /**
         * Applies the '-' operator.
         */
        DIFFERENCE,

        /**
         * Applies the '*' operator.
         */
        PRODUCT,

        /**
         * Applies the '%' operator.
         */
        MODULO,

        /**
         * Applies the '/' operator.
         */
        QUOTIENT;

        /**
         * Returns the word that implementations place between operand names, e.g. SUM gives "plus"
         * and QUOTIENT gives "divided_by"; the default branch is reached only by a constant not
         * named here.
         */
        public String getName() {
            switch (this) {
                case SUM:
                    return "plus";
                case DIFFERENCE:
                    return "minus";
                case PRODUCT:
                    return "times";
                case MODULO:
                    return "mod";
                case QUOTIENT:
                    return "divided_by";
                default:
                    throw ContourExceptions.server500IllegalEnum(this);
            }
        }

        /**
         * Maps the five arithmetic operators one-to-one (DIVIDE to QUOTIENT, MODULUS to MODULO and
         * so on). The listed logical, comparison, pattern and concatenation operators fail with a
         * server error that carries the operator as a safe log argument, and any other constant
         * fails as an illegal enum.
         */
        public static Operation toBinaryNumericOperationOrThrow(BinaryExpression.BinaryOperation binaryOperation) {
            switch (binaryOperation) {
                case DIVIDE:
                    return QUOTIENT;
                case MULTIPLY:
                    return PRODUCT;
                case SUBTRACT:
                    return DIFFERENCE;
                case ADD:
                    return SUM;
                case MODULUS:
                    return MODULO;
                case AND:
                case OR:
                case EQUAL:
                case NOT_EQUAL:
                case IS_NOT:
                case IS:
                case LIKE:
                case RLIKE:
                case LESS_THAN:
                case LESS_THAN_OR_EQUAL:
                case GREATER_THAN:
                case GREATER_THAN_OR_EQUAL:
                case CONCATENATE:
                    throw ContourExceptions.server500(
                            "Cannot convert the provided BinaryOperation to an BinaryNumericOperation as the "
                                + "BinaryOperation does not return a number.",
                            SafeArg.of("binaryOperation", binaryOperation));
                default:
                    throw ContourExceptions.server500IllegalEnum(binaryOperation);
            }
        }
    }
}
