/*
 * Describes a set produced by applying a set operation to two child set descriptions, left and
 * right, under a match condition. It is an immutable binary node in the description tree, built
 * from JSON, and visitors reach it through accept. All four fields take part in equality, hashing
 * and the text form.
 */
package latitude.api.description;

import java.util.Objects;

import latitude.api.SetOperation;
import latitude.api.join.MatchType;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeCrossTypeSetMathSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription left;
    private final LatitudeSetDescription right;
    private final SetOperation operation;
    private final MatchType condition;

    /**
     * Stores each argument as given, with no null checks or defaults.
     */
    @JsonCreator
    public LatitudeCrossTypeSetMathSetDescription(
            @JsonProperty("left") LatitudeSetDescription left,
            @JsonProperty("right") LatitudeSetDescription right,
            @JsonProperty("operation") SetOperation operation,
            @JsonProperty("condition") MatchType condition) {
        this.left = left;
        this.right = right;
        this.operation = operation;
        this.condition = condition;
    }

    public LatitudeSetDescription getLeft() {
        return left;
    }

    public LatitudeSetDescription getRight() {
        return right;
    }

    public SetOperation getOperation() {
        return operation;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V mapper) {
        return mapper.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, right, operation, condition);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LatitudeCrossTypeSetMathSetDescription that = (LatitudeCrossTypeSetMathSetDescription) obj;
        // Left and right are compared in place, so swapping the two children gives a description
        // that is not equal to the original.
        return Objects.equals(left, that.left)
                && Objects.equals(operation, that.operation)
                && Objects.equals(right, that.right)
                && Objects.equals(condition, that.condition);
    }

    @Override
    public String toString() {
        return "LatitudeCrossTypeSetMathSetDescription{"
                + "left=" + left
                + ", right=" + right
                + ", operation=" + operation
                + ", condition=" + condition
                + '}';
    }

    /**
     * Though listed last, the condition still takes part in equals, hashCode and toString.
     */
    public MatchType getCondition() {
        return condition;
    }
}
