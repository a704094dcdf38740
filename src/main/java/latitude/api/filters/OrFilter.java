/*
 * Holds a list of sub-filters as a filter node whose type string is "OrFilter". The list comes
 * either from varargs or, through Jackson, from a "subFilters" property. Callers read it only as
 * an immutable copy, while equals, hashCode and toString use the stored list.
 */
package latitude.api.filters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.Lists;

/**
 * Jackson skips a "defaultValueIfSubFiltersEmpty" property, so payloads that carry it still bind.
 */
@JsonIgnoreProperties("defaultValueIfSubFiltersEmpty")
public final class OrFilter implements LatitudeFilter {

  private final List<LatitudeFilter> subFilters;
  
  /**
   * A null array becomes an empty list; otherwise the elements are copied into a new ArrayList.
   */
  public OrFilter(LatitudeFilter... subFilters) {
    this(subFilters == null ? new ArrayList<>() : Lists.newArrayList(subFilters));
  }
  
  @JsonCreator
  public OrFilter(@JsonProperty("subFilters") List<LatitudeFilter> subFilters) {
    // The list is kept by reference, so later changes by the caller show up in equals and
    // hashCode.
    this.subFilters = subFilters == null ? new ArrayList<>() : subFilters;
  }
  
  @Override
  public String getType() {
    return "OrFilter";
  }
  
  public List<LatitudeFilter> getSubFilters() {
    // Guava's copy rejects null elements, so a stored null makes this getter throw.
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
    OrFilter other = (OrFilter) obj;
    return Objects.equals(subFilters, other.subFilters);
  }

  @Override
  public String toString() {
    return "OrFilter [subFilters=" + subFilters + "]";
  }
  
  
}
