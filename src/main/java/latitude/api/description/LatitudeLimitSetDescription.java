/*
 * Describes a set made by capping a parent set at a given number of rows. It is an immutable tree
 * node built from JSON and reached by visitors through accept. Equality and hashing use the limit
 * and the parent.
 */
package latitude.api.description;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeLimitSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;
    /**
     * Stored as given; the constructor accepts any int, including zero or negative values.
     */
    private final int limit;

    @JsonCreator
    public LatitudeLimitSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("limit") int limit) {
        this.parent = parent;
        this.limit = limit;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeLimitSetDescription that = (LatitudeLimitSetDescription) obj;
        // Calls equals on this object's parent directly, so a null parent here throws
        // NullPointerException rather than returning false.
        return getLimit() == that.getLimit() && getParent().equals(that.getParent());
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal descriptions hash alike.
        return Objects.hash(getLimit(), getParent());
    }

    @Override
    public String toString() {
        return "LatitudeLimitSetDescription{" +
                "parent=" + parent +
                ", limit=" + limit +
                '}';
    }
}
