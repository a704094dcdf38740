/*
 * Describes a deprecated step that adds newColumns, given as ColumnInfo entries, to an origin set.
 * It is a plain holder that stores the list without copying it. equals and hashCode use both
 * fields.
 */
package latitude.api.description;

import java.util.List;
import java.util.Objects;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public final class LatitudeWithDerivedColumnsSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription origin;
    private final List<ColumnInfo> newColumns;

    public LatitudeWithDerivedColumnsSetDescription(
            @JsonProperty("origin") LatitudeSetDescription origin,
            @JsonProperty("newColumns") List<ColumnInfo> newColumns) {
        this.origin = origin;
        // The caller's list is kept as is, so changes made to it later show up through
        // getNewColumns and hashCode.
        this.newColumns = newColumns;
    }

    public LatitudeSetDescription getOrigin() {
        return origin;
    }

    public List<ColumnInfo> getNewColumns() {
        return newColumns;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(origin, newColumns);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LatitudeWithDerivedColumnsSetDescription other = (LatitudeWithDerivedColumnsSetDescription) obj;
        // List equality depends on order, so the same columns listed in a different order make a
        // different description.
        return Objects.equals(this.getOrigin(), other.getOrigin())
                && Objects.equals(this.getNewColumns(), other.getNewColumns());
    }

    @Override
    public String toString() {
        return "LatitudeWithDerivedColumnsSetDescription{" + "origin="
                + origin + ", newColumns="
                + newColumns + '}';
    }
}
