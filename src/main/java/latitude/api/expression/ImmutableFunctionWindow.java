package latitude.api.expression;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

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
 * Options for the window of a function expression.
 */
@ParametersAreNonnullByDefault
@Generated(from = "FunctionWindow", generator = "Immutables")
@CheckReturnValue
@Immutable
public final class ImmutableFunctionWindow extends FunctionWindow {
  private final @Nullable PartitionBy partitionBy;
  private final ImmutableList<OrderBy> orderBys;
  private final @Nullable FrameBy frameBy;

  private ImmutableFunctionWindow(
      Optional<? extends PartitionBy> partitionBy,
      Iterable<? extends OrderBy> orderBys,
      Optional<? extends FrameBy> frameBy) {
    this.partitionBy = partitionBy.orElse(null);
    this.orderBys = ImmutableList.copyOf(orderBys);
    this.frameBy = frameBy.orElse(null);
  }

  private ImmutableFunctionWindow(
      ImmutableFunctionWindow original,
      @Nullable PartitionBy partitionBy,
      ImmutableList<OrderBy> orderBys,
      @Nullable FrameBy frameBy) {
    this.partitionBy = partitionBy;
    this.orderBys = orderBys;
    this.frameBy = frameBy;
  }

  @JsonProperty("partitionBy")
  @Override
  public Optional<PartitionBy> partitionBy() {
    return Optional.ofNullable(partitionBy);
  }

  @JsonProperty("orderBys")
  @Override
  public ImmutableList<OrderBy> orderBys() {
    return orderBys;
  }

  @JsonProperty("frameBy")
  @Override
  public Optional<FrameBy> frameBy() {
    return Optional.ofNullable(frameBy);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link FunctionWindow#partitionBy() partitionBy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for partitionBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionWindow withPartitionBy(PartitionBy value) {
    PartitionBy newValue = Objects.requireNonNull(value, "partitionBy");
    if (this.partitionBy == newValue) return this;
    return validate(new ImmutableFunctionWindow(this, newValue, this.orderBys, this.frameBy));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FunctionWindow#partitionBy() partitionBy} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for partitionBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionWindow withPartitionBy(Optional<? extends PartitionBy> optional) {
    @Nullable PartitionBy value = optional.orElse(null);
    if (this.partitionBy == value) return this;
    return validate(new ImmutableFunctionWindow(this, value, this.orderBys, this.frameBy));
  }

  /**
   * Copy the current immutable object by replacing the {@link FunctionWindow#orderBys() orderBys} attribute.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionWindow withOrderBys(OrderBy... elements) {
    ImmutableList<OrderBy> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFunctionWindow(this, this.partitionBy, newValue, this.frameBy));
  }

  /**
   * Copy the current immutable object by replacing the {@link FunctionWindow#orderBys() orderBys} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of orderBys elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionWindow withOrderBys(Iterable<? extends OrderBy> elements) {
    if (this.orderBys == elements) return this;
    ImmutableList<OrderBy> newValue = ImmutableList.copyOf(elements);
    return validate(new ImmutableFunctionWindow(this, this.partitionBy, newValue, this.frameBy));
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link FunctionWindow#frameBy() frameBy} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for frameBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionWindow withFrameBy(FrameBy value) {
    FrameBy newValue = Objects.requireNonNull(value, "frameBy");
    if (this.frameBy == newValue) return this;
    return validate(new ImmutableFunctionWindow(this, this.partitionBy, this.orderBys, newValue));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link FunctionWindow#frameBy() frameBy} attribute.
   * An equality check is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for frameBy
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFunctionWindow withFrameBy(Optional<? extends FrameBy> optional) {
    @Nullable FrameBy value = optional.orElse(null);
    if (this.frameBy == value) return this;
    return validate(new ImmutableFunctionWindow(this, this.partitionBy, this.orderBys, value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFunctionWindow} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFunctionWindow
        && equalTo(0, (ImmutableFunctionWindow) another);
  }

  private boolean equalTo(int synthetic, ImmutableFunctionWindow another) {
    return Objects.equals(partitionBy, another.partitionBy)
        && orderBys.equals(another.orderBys)
        && Objects.equals(frameBy, another.frameBy);
  }

  /**
   * Computes a hash code from attributes: {@code partitionBy}, {@code orderBys}, {@code frameBy}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(partitionBy);
    h += (h << 5) + orderBys.hashCode();
    h += (h << 5) + Objects.hashCode(frameBy);
    return h;
  }

  /**
   * Prints the immutable value {@code FunctionWindow} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FunctionWindow")
        .omitNullValues()
        .add("partitionBy", partitionBy)
        .add("orderBys", orderBys)
        .add("frameBy", frameBy)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "FunctionWindow", generator = "Immutables")
  static final class Json extends FunctionWindow {
    @Nullable Optional<PartitionBy> partitionBy = Optional.empty();
    @Nullable List<OrderBy> orderBys = ImmutableList.of();
    @Nullable Optional<FrameBy> frameBy = Optional.empty();

    @JsonProperty("partitionBy")
    public void setPartitionBy(Optional<PartitionBy> partitionBy) {
      this.partitionBy = partitionBy;
    }

    @JsonProperty("orderBys")
    public void setOrderBys(List<OrderBy> orderBys) {
      this.orderBys = orderBys;
    }

    @JsonProperty("frameBy")
    public void setFrameBy(Optional<FrameBy> frameBy) {
      this.frameBy = frameBy;
    }

    @Override
    public Optional<PartitionBy> partitionBy() { throw new UnsupportedOperationException(); }

    @Override
    public List<OrderBy> orderBys() { throw new UnsupportedOperationException(); }

    @Override
    public Optional<FrameBy> frameBy() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableFunctionWindow fromJson(Json json) {
    FunctionWindow.Builder builder = new FunctionWindow.Builder();
    if (json.partitionBy != null) {
      builder.partitionBy(json.partitionBy);
    }
    if (json.orderBys != null) {
      builder.addAllOrderBys(json.orderBys);
    }
    if (json.frameBy != null) {
      builder.frameBy(json.frameBy);
    }
    return builder.build();
  }

  /**
   * Construct an immutable {@code FunctionWindow} instance.
   * @param partitionBy The value for the {@code partitionBy} attribute
   * @param orderBys The value for the {@code orderBys} attribute
   * @param frameBy The value for the {@code frameBy} attribute
   * @return An immutable FunctionWindow instance
   */
  public static ImmutableFunctionWindow of(Optional<PartitionBy> partitionBy, List<OrderBy> orderBys, Optional<FrameBy> frameBy) {
    return of(partitionBy, (Iterable<? extends OrderBy>) orderBys, frameBy);
  }

  /**
   * Construct an immutable {@code FunctionWindow} instance.
   * @param partitionBy The value for the {@code partitionBy} attribute
   * @param orderBys The value for the {@code orderBys} attribute
   * @param frameBy The value for the {@code frameBy} attribute
   * @return An immutable FunctionWindow instance
   */
  public static ImmutableFunctionWindow of(Optional<? extends PartitionBy> partitionBy, Iterable<? extends OrderBy> orderBys, Optional<? extends FrameBy> frameBy) {
    return validate(new ImmutableFunctionWindow(partitionBy, orderBys, frameBy));
  }

  private static ImmutableFunctionWindow validate(ImmutableFunctionWindow instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link FunctionWindow} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FunctionWindow instance
   */
  public static ImmutableFunctionWindow copyOf(FunctionWindow instance) {
    if (instance instanceof ImmutableFunctionWindow) {
      return (ImmutableFunctionWindow) instance;
    }
    return new FunctionWindow.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableFunctionWindow ImmutableFunctionWindow}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "FunctionWindow", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private @Nullable PartitionBy partitionBy;
    private ImmutableList.Builder<OrderBy> orderBys = ImmutableList.builder();
    private @Nullable FrameBy frameBy;

    /**
     * Creates a builder for {@link ImmutableFunctionWindow ImmutableFunctionWindow}.
     * <pre>
     * new FunctionWindow.Builder()
     *    .partitionBy(latitude.api.expression.PartitionBy) // optional {@link FunctionWindow#partitionBy() partitionBy}
     *    .addOrderBys|addAllOrderBys(latitude.api.expression.OrderBy) // {@link FunctionWindow#orderBys() orderBys} elements
     *    .frameBy(latitude.api.expression.FrameBy) // optional {@link FunctionWindow#frameBy() frameBy}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof FunctionWindow.Builder)) throw new UnsupportedOperationException("Use: new FunctionWindow.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code FunctionWindow} instance.
     * Regular attribute values will be replace with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder from(FunctionWindow instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<PartitionBy> partitionByOptional = instance.partitionBy();
      if (partitionByOptional.isPresent()) {
        partitionBy(partitionByOptional);
      }
      addAllOrderBys(instance.orderBys());
      Optional<FrameBy> frameByOptional = instance.frameBy();
      if (frameByOptional.isPresent()) {
        frameBy(frameByOptional);
      }
      return (FunctionWindow.Builder) this;
    }

    /**
     * Initializes the optional value {@link FunctionWindow#partitionBy() partitionBy} to partitionBy.
     * @param partitionBy The value for partitionBy
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder partitionBy(PartitionBy partitionBy) {
      this.partitionBy = Objects.requireNonNull(partitionBy, "partitionBy");
      return (FunctionWindow.Builder) this;
    }

    /**
     * Initializes the optional value {@link FunctionWindow#partitionBy() partitionBy} to partitionBy.
     * @param partitionBy The value for partitionBy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("partitionBy")
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder partitionBy(Optional<? extends PartitionBy> partitionBy) {
      this.partitionBy = partitionBy.orElse(null);
      return (FunctionWindow.Builder) this;
    }

    /**
     * Adds one element to {@link FunctionWindow#orderBys() orderBys} list.
     * @param element A orderBys element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder addOrderBys(OrderBy element) {
      orderBys.add(element);
      return (FunctionWindow.Builder) this;
    }

    /**
     * Adds elements to {@link FunctionWindow#orderBys() orderBys} list.
     * @param elements An array of orderBys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder addOrderBys(OrderBy... elements) {
      orderBys.add(elements);
      return (FunctionWindow.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link FunctionWindow#orderBys() orderBys} list.
     * @param elements An iterable of orderBys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("orderBys")
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder orderBys(Iterable<? extends OrderBy> elements) {
      this.orderBys = ImmutableList.builder();
      return addAllOrderBys(elements);
    }

    /**
     * Adds elements to {@link FunctionWindow#orderBys() orderBys} list.
     * @param elements An iterable of orderBys elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder addAllOrderBys(Iterable<? extends OrderBy> elements) {
      this.orderBys.addAll(elements);
      return (FunctionWindow.Builder) this;
    }

    /**
     * Initializes the optional value {@link FunctionWindow#frameBy() frameBy} to frameBy.
     * @param frameBy The value for frameBy
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder frameBy(FrameBy frameBy) {
      this.frameBy = Objects.requireNonNull(frameBy, "frameBy");
      return (FunctionWindow.Builder) this;
    }

    /**
     * Initializes the optional value {@link FunctionWindow#frameBy() frameBy} to frameBy.
     * @param frameBy The value for frameBy
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("frameBy")
    @CanIgnoreReturnValue 
    public final FunctionWindow.Builder frameBy(Optional<? extends FrameBy> frameBy) {
      this.frameBy = frameBy.orElse(null);
      return (FunctionWindow.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableFunctionWindow ImmutableFunctionWindow}.
     * @return An immutable instance of FunctionWindow
     */
    public ImmutableFunctionWindow build() {
      return ImmutableFunctionWindow.validate(new ImmutableFunctionWindow(
          null,
          partitionBy,
          orderBys.build(),
          frameBy));
    }
  }
}
