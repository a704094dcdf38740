/*
 * Describes selecting columns from an origin set description, with an optional rule for selected
 * columns whose parents are missing. The raw Optional is kept for serialization and equality,
 * while selectedColumnsWithMissingParentsBehaviorOrDefault gives callers LEAVE when the rule is
 * absent. As a result, two descriptions that read the same through the default accessor can still
 * be unequal.
 */
package latitude.api.description;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeSelectColumnsSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription origin;
    private final List<ColumnInfo> selectedColumns;
    /**
     * Kept as an Optional rather than resolved to a default, so an absent rule survives a
     * serialization round trip.
     */
    private final Optional<SelectedColumnsWithMissingParentsBehavior>
            selectedColumnsWithMissingParentsBehavior;

    public LatitudeSelectColumnsSetDescription(
            @JsonProperty("origin") LatitudeSetDescription origin,
            @JsonProperty("selectedColumns") List<ColumnInfo> selectedColumns,
            @JsonProperty("selectedColumnsWithMissingParentsBehavior") Optional<SelectedColumnsWithMissingParentsBehavior>
                    selectedColumnsWithMissingParentsBehavior) {
        this.origin = origin;
        this.selectedColumns = selectedColumns;
        // Stored unchecked; a null Optional makes the OrDefault accessor and JSON output fail
        // instead of falling back to LEAVE.
        this.selectedColumnsWithMissingParentsBehavior = selectedColumnsWithMissingParentsBehavior;
    }

    public LatitudeSetDescription getOrigin() {
        return origin;
    }

    public List<ColumnInfo> getSelectedColumns() {
        return selectedColumns;
    }

    /**
     * NON_EMPTY leaves the property out of JSON when the Optional is absent.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    public Optional<SelectedColumnsWithMissingParentsBehavior> getSelectedColumnsWithMissingParentsBehavior() {
        return selectedColumnsWithMissingParentsBehavior;
    }

    public SelectedColumnsWithMissingParentsBehavior selectedColumnsWithMissingParentsBehaviorOrDefault() {
        // Gives callers one concrete value, so they need not handle absence. For example, both
        // Optional.empty() and Optional.of(LEAVE) yield LEAVE.
        return selectedColumnsWithMissingParentsBehavior.orElse(SelectedColumnsWithMissingParentsBehavior.LEAVE);
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the raw Optional, matching equals.
        return Objects.hash(origin, selectedColumns, selectedColumnsWithMissingParentsBehavior);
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
        LatitudeSelectColumnsSetDescription other = (LatitudeSelectColumnsSetDescription) obj;
        // Compares the raw Optional, so Optional.empty() and Optional.of(LEAVE) are unequal even
        // though the OrDefault accessor returns LEAVE for both.
        return Objects.equals(getOrigin(), other.getOrigin())
                && Objects.equals(getSelectedColumns(), other.getSelectedColumns())
                && Objects.equals(getSelectedColumnsWithMissingParentsBehavior(),
                other.getSelectedColumnsWithMissingParentsBehavior());
    }

    @Override
    public String toString() {
        // Prints the raw Optional, which shows whether the rule was set or left absent.
        return "LatitudeSelectColumnsSetDescription{"
                + "origin=" + origin
                + ", selectedColumns=" + selectedColumns
                + ", selectedColumnsWithMissingParentsBehavior=" + selectedColumnsWithMissingParentsBehavior
                + '}';
    }

}
