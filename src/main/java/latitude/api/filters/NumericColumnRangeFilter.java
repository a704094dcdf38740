/*
 * Holds a column and two double bounds as a filter node whose type string is
 * "NumericColumnRangeFilter". Jackson binds the constructor through its "column", "lower" and
 * "upper" parameters, and visitors dispatch through accept. Equality and hashing cover all three
 * fields.
 */
package latitude.api.filters;

import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class NumericColumnRangeFilter implements LatitudeFilter{

  private final ColumnInfo column;
  
  private final double lower;
  
  private final double upper;
  
  /**
   * Bounds are stored as given: nothing orders lower against upper or checks the column for null.
   */
  public NumericColumnRangeFilter(@JsonProperty("column") ColumnInfo column,
                                  @JsonProperty("lower")double lower,
                                  @JsonProperty("upper")double upper) {
    this.column = column;
    this.lower = lower;
    this.upper = upper;
  }
  
  public ColumnInfo getColumn() {
    return column;
  }

  public double getLower() {
    return lower;
  }

  public double getUpper() {
    return upper;
  }
  
  @Override
  public String getType() {
    return "NumericColumnRangeFilter";
  }
  
  @Override
  public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
    return visitor.visit(this);
  }

  @Override
  public int hashCode() {
    // Objects.hash boxes the bounds upper first, then lower. The order differs from the fields,
    // but it covers the same three values that equals compares.
    return Objects.hash(column, upper, lower);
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
    NumericColumnRangeFilter other = (NumericColumnRangeFilter) obj;
    // Bounds compare as primitive doubles, so two filters on equal columns with bounds 1.0 and 5.0
    // are equal.
    return Objects.equals(column, other.column) && upper == other.upper && lower == other.lower;
  }

  @Override
  public String toString() {
    return "NumericColumnRangeFilter [column=" + column + ", lower=" + lower
        + ", upper=" + upper + "]";
  }
  
  
}
