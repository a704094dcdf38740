/*
 * Marks a persist step over a parent set description and carries no state besides that parent.
 * Equality and hashing depend only on the parent, and a null parent is tolerated by both.
 */
package latitude.api.description;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudePersistSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;

    @JsonCreator
    public LatitudePersistSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent) {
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
        // Objects.hashCode returns 0 for a null parent, so a null parent does not throw here.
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
        // An exact class comparison is used, so only another LatitudePersistSetDescription can be
        // equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LatitudePersistSetDescription other = (LatitudePersistSetDescription) obj;
        // Objects.equals treats two null parents as equal.
        return Objects.equals(getParent(), other.getParent());
    }
}
