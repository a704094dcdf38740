/*
 * Wraps one sub-filter as a filter node whose type string is "NotFilter". Jackson builds it from a
 * "subFilter" property, and visitors reach it through accept. Equality and hashing depend only on
 * the wrapped filter.
 */
package latitude.api.filters;

import java.util.Objects;

import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class NotFilter implements LatitudeFilter {

  private final LatitudeFilter subFilter;
  
  /**
   * The sub-filter is stored as given, with no null check.
   */
  @JsonCreator
  public NotFilter(@JsonProperty("subFilter") LatitudeFilter subFilter) {
    this.subFilter = subFilter;
  }
  
  @Override
  public String getType() {
    return "NotFilter";
  }
  
  public LatitudeFilter getSubFilter() {
    return subFilter;
  }
  
  @Override
  public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
    return visitor.visit(this);
  }

  @Override
  public int hashCode() {
    // Objects.hashCode maps a null sub-filter to 0, which matches equals treating two null
    // sub-filters as equal.
    return Objects.hashCode(subFilter);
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
    NotFilter other = (NotFilter) obj;
    return Objects.equals(subFilter, other.subFilter);
  }

  @Override
  public String toString() {
    return "NotFilter [subFilter=" + subFilter + "]";
  }
  
  
}
