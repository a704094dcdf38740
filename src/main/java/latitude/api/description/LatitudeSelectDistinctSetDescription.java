/*
 * Marks a select-distinct step over a parent set description and carries no state besides that
 * parent. Equality, hashing and the string form all depend only on the parent.
 */
package latitude.api.description;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeSelectDistinctSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;

    @JsonCreator
    public LatitudeSelectDistinctSetDescription(@JsonProperty("parent") LatitudeSetDescription parent) {
        this.parent = parent;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null parent instead of throwing.
        return Objects.hashCode(parent);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class check is used, so a subclass instance would never compare equal; the
        // class is final, so no subclass exists.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LatitudeSelectDistinctSetDescription other = (LatitudeSelectDistinctSetDescription) obj;
        // Two null parents compare equal.
        return Objects.equals(getParent(), other.getParent());
    }

    @Override
    public String toString() {
        // Embeds the parent's toString, so the output grows with the depth of the chain.
        return "LatitudeSelectDistinctSetDescription{"
                + "parent=" + parent
                + '}';
    }
}
