package latitude.api.expression;

import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * "Partition by" section, specified in over() function.
 */
@Generated(from="PartitionBy", generator="Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutablePartitionBy extends PartitionBy {

  private final ImmutableList<Expression> columns;

  private ImmutablePartitionBy(Iterable<? extends Expression> columns) {
    this.columns = ImmutableList.copyOf(columns);
  }

  private ImmutablePartitionBy(ImmutablePartitionBy original, ImmutableList<Expression> columns) {
    this.columns = columns;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("columns")
  @Override
  public ImmutableList<Expression> columns() {
    return columns;
  }

  /**
   * Copy the current immutable object by replacing the {@link PartitionBy#columns() columns} attribute with the specified elements.
   * This instance is unmodified and an altered copy is returned.
   * @param elements The columns elements to set 
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePartitionBy withColumns(Expression... elements) {
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return new ImmutablePartitionBy(this, newValue);
  }

  /**
   * Copy the current immutable object by replacing the {@link PartitionBy#columns() columns} attribute.
   * A shallow reference equality check is used on elements to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of columns elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutablePartitionBy withColumns(Iterable<? extends Expression> elements) {
    if (this.columns == elements) return this;
    ImmutableList<Expression> newValue = ImmutableList.copyOf(elements);
    return new ImmutablePartitionBy(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePartitionBy} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutablePartitionBy
        && equalTo(0, (ImmutablePartitionBy) another);
  }

  private boolean equalTo(int synthetic, ImmutablePartitionBy another) {
    return columns.equals(another.columns);
  }

  /**
   * Computes a hash code from attributes: {@code columns}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + columns.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code PartitionBy} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("PartitionBy")
        .omitNullValues()
        .add("columns", columns)
        .toString();
  }

  /**
   * JSON representation for construction.
   * @deprecated Use this class for JSON deserialization only.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from="PartitionBy", generator="Immutables")
  static final class Json extends PartitionBy {
    @Nullable List<Expression> columns = ImmutableList.of();
    @JsonProperty("columns")
    public void setColumns(List<Expression> columns) {
      this.columns = columns;
    }
    @Override
    public List<Expression> columns() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, for JSON binding only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutablePartitionBy fromJson(Json json) {
    PartitionBy.Builder builder = new PartitionBy.Builder();
    if (json.columns != null) {
      builder.addAllColumns(json.columns);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code PartitionBy} instance.
   * @param columns The value for the {@code columns} attribute
   * @return An immutable PartitionBy instance
   */
  public static ImmutablePartitionBy of(List<Expression> columns) {
    return of((Iterable<? extends Expression>) columns);
  }

  /**
   * Construct a new immutable {@code PartitionBy} instance.
   * @param columns The value for the {@code columns} attribute
   * @return An immutable PartitionBy instance
   */
  public static ImmutablePartitionBy of(Iterable<? extends Expression> columns) {
    return new ImmutablePartitionBy(columns);
  }

  /**
   * Creates an immutable copy of a {@link PartitionBy} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable PartitionBy instance
   */
  public static ImmutablePartitionBy copyOf(PartitionBy instance) {
    if (instance instanceof ImmutablePartitionBy) {
      return (ImmutablePartitionBy) instance;
    }
    return new PartitionBy.Builder()
        .from(instance)
        .build();
  }



  /**
   * Builds instances of type {@link PartitionBy PartitionBy}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from="PartitionBy", generator="Immutables")
  @NotThreadSafe
  public static class Builder {
    private ImmutableList.Builder<Expression> columns = ImmutableList.builder();

    /**
     * Creates a builder for {@link PartitionBy PartitionBy} instances.
     * <pre>
     * new PartitionBy.Builder()
     *    .addColumns|addAllColumns(latitude.api.expression.Expression) // {@link PartitionBy#columns() columns} elements
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof PartitionBy.Builder)) {
        throw new UnsupportedOperationException("Use: new PartitionBy.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code PartitionBy} instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final PartitionBy.Builder from(PartitionBy instance) {
      Objects.requireNonNull(instance, "instance");
      addAllColumns(instance.columns());
      return (PartitionBy.Builder) this;
    }

    /**
     * Adds one element to {@link PartitionBy#columns() columns} list.
     * @param element A columns element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final PartitionBy.Builder addColumns(Expression element) {
      columns.add(element);
      return (PartitionBy.Builder) this;
    }

    /**
     * Adds elements to {@link PartitionBy#columns() columns} list.
     * @param elements An array of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final PartitionBy.Builder addColumns(Expression... elements) {
      columns.add(elements);
      return (PartitionBy.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link PartitionBy#columns() columns} list.
     * @param elements An iterable of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("columns")
    @CanIgnoreReturnValue 
    public final PartitionBy.Builder columns(Iterable<? extends Expression> elements) {
      columns = ImmutableList.builder();
      return addAllColumns(elements);
    }

    /**
     * Adds elements to {@link PartitionBy#columns() columns} list.
     * @param elements An iterable of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final PartitionBy.Builder addAllColumns(Iterable<? extends Expression> elements) {
      columns.addAll(elements);
      return (PartitionBy.Builder) this;
    }

    /**
     * Builds a new {@link ImmutablePartitionBy ImmutablePartitionBy}.
     * @return An immutable instance of PartitionBy
     */
    public ImmutablePartitionBy build() {
      return new ImmutablePartitionBy(null, columns.build());
    }
  }
}
