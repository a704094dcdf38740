/*
 * Describes a deprecated step that attaches column validators, keyed by string, to a parent set,
 * together with an interactive flag. It is a plain holder that Jackson builds. The validator map
 * is stored as passed, not copied, so the caller's map and this object share it. equals, hashCode
 * and toString cover all three fields.
 */
package latitude.api.description;

import java.util.Map;
import java.util.Objects;

import latitude.api.validation.ColumnValidator;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public final class LatitudeValidationSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription parent;
    private final boolean interactive;
    private final Map<String, ColumnValidator> columnValidators;

    @JsonCreator
    public LatitudeValidationSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("interactive") boolean interactive,
            @JsonProperty("columnValidators") Map<String, ColumnValidator> columnValidators) {
        this.parent = parent;
        this.interactive = interactive;
        // The same map instance is kept, so later changes to the caller's map show up here and in
        // hashCode.
        this.columnValidators = columnValidators;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public boolean getInteractive() {
        return interactive;
    }

    public Map<String, ColumnValidator> getColumnValidators() {
        return columnValidators;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LatitudeValidationSetDescription that = (LatitudeValidationSetDescription) obj;
        // Reads the other object's fields through its getters, which return them directly. The
        // primitive interactive flag is compared with ==.
        return Objects.equals(parent, that.getParent())
                && interactive == that.getInteractive()
                && Objects.equals(columnValidators, that.getColumnValidators());
    }

    @Override
    public int hashCode() {
        // Hashes through the same getters and fields as equals, keeping the two consistent.
        return Objects.hash(getParent(), getInteractive(), getColumnValidators());
    }

    @Override
    public String toString() {
        return "LatitudeValidationSetDescription{" + "parent="
                + parent + ", interactive="
                + interactive + ", columnValidators="
                + columnValidators + '}';
    }
}
