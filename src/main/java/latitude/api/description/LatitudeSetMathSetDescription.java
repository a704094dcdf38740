/*
 * Describes a set built by combining two child set descriptions with a set operation. It is an
 * immutable value that Jackson builds from the "left", "right", "operation" and "mode" properties.
 * The constructor turns an empty mode into a default, so the stored mode is never null. Visitors
 * reach it through accept. equals and hashCode both use all four fields, so two descriptions read
 * from the same JSON compare equal.
 */
package latitude.api.description;

import java.util.Objects;
import java.util.Optional;

import latitude.api.SetOperation;
import latitude.api.SetOperationMode;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeSetMathSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription left;
    private final LatitudeSetDescription right;
    private final SetOperation operation;
    private final SetOperationMode mode;

    @JsonCreator
    public LatitudeSetMathSetDescription(
            @JsonProperty("left") LatitudeSetDescription left,
            @JsonProperty("right") LatitudeSetDescription right,
            @JsonProperty("operation") SetOperation operation,
            @JsonProperty("mode") Optional<SetOperationMode> mode) {
        this.left = left;
        this.right = right;
        this.operation = operation;
        // orElse is called on the Optional itself, so callers must pass Optional.empty() rather
        // than null to get the BY_COLUMN_POSITION default.
        this.mode = mode.orElse(SetOperationMode.BY_COLUMN_POSITION);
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

    public SetOperationMode getMode() {
        return mode;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        // The visitor overload is picked at compile time from the static type of this, which is
        // why each description class repeats this same one-line body.
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal descriptions always share a
        // hash code.
        return Objects.hash(left, operation, right, mode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LatitudeSetMathSetDescription that = (LatitudeSetMathSetDescription) obj;
        return Objects.equals(left, that.left)
                && Objects.equals(operation, that.operation)
                && Objects.equals(right, that.right)
                && Objects.equals(mode, that.mode);
    }

    @Override
    public String toString() {
        return "LatitudeSetMathSetDescription{" + "left="
                + left + ", right=" + right + ", operation="
                + operation + ", mode=" + mode + '}';
    }
}
