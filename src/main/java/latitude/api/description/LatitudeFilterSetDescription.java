/*
 * Describes a set made by applying a list of filters to another set description. It is an
 * immutable tree node built from JSON; visitors reach it through accept and read the source set
 * and filters from the getters. Equality, hashing and the text form use both fields.
 */
package latitude.api.description;

import java.util.List;
import java.util.Objects;

import latitude.api.filter.LatitudeFilter;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeFilterSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription setToFilter;
    /**
     * Held as given; equals compares lists element by element in order, so reordering filters
     * changes equality.
     */
    private final List<LatitudeFilter> filters;

    @JsonCreator
    public LatitudeFilterSetDescription(
            @JsonProperty("setToFilter") LatitudeSetDescription setToFilter,
            @JsonProperty("filters") List<LatitudeFilter> filters) {
        // Stores both arguments as passed, with no null checks or copying.
        this.setToFilter = setToFilter;
        this.filters = filters;
    }

    public LatitudeSetDescription getSetToFilter() {
        return setToFilter;
    }

    public List<LatitudeFilter> getFilters() {
        return filters;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V mapper) {
        // Dispatches to the visitor's overload for this type, which decides how the filters are
        // applied to setToFilter.
        return mapper.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(setToFilter, filters);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeFilterSetDescription that = (LatitudeFilterSetDescription) obj;
        // Two descriptions are equal only when the source set and every filter, in order, are
        // equal.
        return Objects.equals(setToFilter, that.setToFilter) && Objects.equals(filters, that.filters);
    }

    @Override
    public String toString() {
        return "LatitudeFilterSetDescription{"
                + "setToFilter=" + setToFilter
                + ", filters=" + filters
                + '}';
    }
}
