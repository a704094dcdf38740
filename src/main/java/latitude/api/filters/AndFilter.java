/*
 * A filter made of a list of sub-filters, kept in the given order. Both constructors turn a null
 * argument into an empty list. Equality, hashing and toString all rest on that list.
 */
package latitude.api.filters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.Lists;

public final class AndFilter implements LatitudeFilter {
    private final List<LatitudeFilter> subFilters;

    public AndFilter(LatitudeFilter... subFilters) {
        // The varargs array is copied into a new ArrayList. A null array, or no arguments at all,
        // leaves an empty list, so new AndFilter() equals new AndFilter((List<LatitudeFilter>)
        // null).
        this.subFilters = subFilters == null ? new ArrayList<>() : Lists.newArrayList(subFilters);
    }

    @JsonCreator
    public AndFilter(@JsonProperty("subFilters") List<LatitudeFilter> subFilters) {
        // The list given here is stored as is, not copied.
        this.subFilters = subFilters == null ? new ArrayList<>() : subFilters;
    }

    @Override
    public String getType() {
        return "AndFilter";
    }

    public List<LatitudeFilter> getSubFilters() {
        // Each call returns a fresh immutable copy. Guava's ImmutableList.copyOf throws
        // NullPointerException if any sub-filter is null.
        return ImmutableList.copyOf(subFilters);
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(subFilters);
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

        AndFilter other = (AndFilter) obj;
        // List equality is order-sensitive: sub-filters [a, b] and [b, a] give unequal filters.
        return Objects.equals(subFilters, other.subFilters);
    }

    @Override
    public String toString() {
        return "" + "AndFilter [subFilters=" + subFilters + "]";
    }
}
