package latitude.api.join;

import java.util.List;
import java.util.Objects;

import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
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

@Generated(from = "ExplicitColumnList", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableExplicitColumnList extends ExplicitColumnList {
  private final ImmutableList<IdentifiableColumn> columns;

  private ImmutableExplicitColumnList(ImmutableList<IdentifiableColumn> columns) {
    this.columns = columns;
  }

  /**
   * @return The value of the {@code columns} attribute
   */
  @JsonProperty("columns")
  @Override
  public ImmutableList<IdentifiableColumn> columns() {
    return columns;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExplicitColumnList#columns() columns} attribute.
   * @param value A new value for columns
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExplicitColumnList withColumns(IdentifiableColumn... value) {
    ImmutableList<IdentifiableColumn> newValue = ImmutableList.copyOf(value);
    return new ImmutableExplicitColumnList(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExplicitColumnList#columns() columns} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of columns elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableExplicitColumnList withColumns(Iterable<? extends IdentifiableColumn> elements) {
    if (this.columns == elements) return this;
    ImmutableList<IdentifiableColumn> newValue = ImmutableList.copyOf(elements);
    return new ImmutableExplicitColumnList(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableExplicitColumnList} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableExplicitColumnList
        && equalTo(0, (ImmutableExplicitColumnList) another);
  }

  private boolean equalTo(int synthetic, ImmutableExplicitColumnList another) {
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
   * Prints the immutable value {@code ExplicitColumnList} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExplicitColumnList")
        .omitNullValues()
        .add("columns", columns)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "ExplicitColumnList", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends ExplicitColumnList {
    @Nullable List<IdentifiableColumn> columns = ImmutableList.of();

    @JsonProperty("columns")
    public void setColumns(List<IdentifiableColumn> columns) {
      this.columns = columns;
    }

    @Override
    public List<IdentifiableColumn> columns() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableExplicitColumnList fromJson(Json json) {
    ImmutableExplicitColumnList.Builder builder = ImmutableExplicitColumnList.builder();
    if (json.columns != null) {
      builder.addAllColumns(json.columns);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ExplicitColumnList} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExplicitColumnList instance
   */
  public static ImmutableExplicitColumnList copyOf(ExplicitColumnList instance) {
    if (instance instanceof ImmutableExplicitColumnList) {
      return (ImmutableExplicitColumnList) instance;
    }
    return ImmutableExplicitColumnList.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableExplicitColumnList ImmutableExplicitColumnList}.
   * <pre>
   * ImmutableExplicitColumnList.builder()
   *    .addColumns(latitude.api.column.IdentifiableColumn) // {@code columns} elements
   *    .build();
   * </pre>
   * @return A new ImmutableExplicitColumnList builder
   */
  public static ImmutableExplicitColumnList.Builder builder() {
    return new ImmutableExplicitColumnList.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableExplicitColumnList ImmutableExplicitColumnList}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ExplicitColumnList", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableList.Builder<IdentifiableColumn> columns = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExplicitColumnList} instance.
     * Collection elements are added to those already present.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableExplicitColumnList.Builder from(ExplicitColumnList instance) {
      java.util.Objects.requireNonNull(instance, "instance");
      addAllColumns(instance.columns());
      return this;
    }

    /**
     * Adds one element to {@link ExplicitColumnList#columns() columns} list.
     * @param element A columns element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addColumns(IdentifiableColumn element) {
      this.columns.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ExplicitColumnList#columns() columns} list.
     * @param elements An array of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addColumns(IdentifiableColumn... elements) {
      this.columns.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link ExplicitColumnList#columns() columns} list.
     * @param elements An iterable of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("columns")
    public final Builder columns(Iterable<? extends IdentifiableColumn> elements) {
      this.columns = ImmutableList.builder();
      return addAllColumns(elements);
    }

    /**
     * Adds elements to {@link ExplicitColumnList#columns() columns} list.
     * @param elements An iterable of columns elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllColumns(Iterable<? extends IdentifiableColumn> elements) {
      this.columns.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableExplicitColumnList ImmutableExplicitColumnList}.
     * @return An immutable instance of ExplicitColumnList
     */
    public ImmutableExplicitColumnList build() {
      return new ImmutableExplicitColumnList(this.columns.build());
    }
  }
}
