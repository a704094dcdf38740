/*
 * Describes adding columns, given as ColumnInfo entries, to an origin set. The position of the
 * added columns defaults to FRONT when it is absent. The class is a plain holder whose constructor
 * parameters carry Jackson property names. equals and hashCode use all three fields, and the
 * column list counts with its order.
 */
package latitude.api.description;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeWithAddedColumnsSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription origin;
    private final List<ColumnInfo> addedColumns;
    private final AddedColumnsPosition addedColumnsPosition;

    public LatitudeWithAddedColumnsSetDescription(
            @JsonProperty("origin") LatitudeSetDescription origin,
            @JsonProperty("addedColumns") List<ColumnInfo> addedColumns,
            @JsonProperty("addedColumnsPosition") Optional<AddedColumnsPosition> addedColumnsPosition) {
        this.origin = origin;
        // The list is stored as passed, so the caller shares it.
        this.addedColumns = addedColumns;
        // orElse dereferences the Optional, so an absent position must arrive as Optional.empty(),
        // not null, to become FRONT.
        this.addedColumnsPosition = addedColumnsPosition.orElse(AddedColumnsPosition.FRONT);
    }

    public LatitudeSetDescription getOrigin() {
        return origin;
    }

    public List<ColumnInfo> getAddedColumns() {
        return addedColumns;
    }

    public AddedColumnsPosition getAddedColumnsPosition() {
        return addedColumnsPosition;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals. List hashing depends on order, like list
        // equality.
        return Objects.hash(origin, addedColumns, addedColumnsPosition);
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
        LatitudeWithAddedColumnsSetDescription other = (LatitudeWithAddedColumnsSetDescription) obj;
        // List.equals requires the same elements in the same order, so added columns [a, b] and
        // [b, a] give unequal descriptions.
        return Objects.equals(this.getOrigin(), other.getOrigin())
                && Objects.equals(this.getAddedColumns(), other.getAddedColumns())
                && Objects.equals(this.getAddedColumnsPosition(), other.getAddedColumnsPosition());
    }

    @Override
    public String toString() {
        return "LatitudeWithAddedColumnsSetDescription{" + "origin="
                + origin + ", addedColumns="
                + addedColumns + ", addedColumnsPosition="
                + addedColumnsPosition + '}';
    }
}
