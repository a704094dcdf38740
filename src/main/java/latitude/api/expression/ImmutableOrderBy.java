package latitude.api.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Order by section.
 */
@Generated(from="OrderBy", generator="Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableOrderBy extends OrderBy {

  private final Expression column;
  private final OrderBy.Order order;
  @Nullable
  private final OrderBy.NullsOrder nullsOrder;

  private ImmutableOrderBy(Expression column, Order order) {
    this.column = Objects.requireNonNull(column, "column");
    this.order = Objects.requireNonNull(order, "order");
    this.nullsOrder = null;
  }

  private ImmutableOrderBy(
      Expression column,
      Order order,
      @Nullable NullsOrder nullsOrder) {
    this.column = column;
    this.order = order;
    this.nullsOrder = nullsOrder;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("column")
  @Override
  public Expression column() {
    return column;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("order")
  @Override
  public OrderBy.Order order() {
    return order;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("nullsOrder")
  @Override
  public Optional<OrderBy.NullsOrder> nullsOrder() {
    return Optional.ofNullable(nullsOrder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OrderBy#column() column} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for column (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOrderBy withColumn(Expression value) {
    if (this.column == value) return this;
    Expression newValue = Objects.requireNonNull(value, "column");
    return new ImmutableOrderBy(newValue, this.order, this.nullsOrder);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link OrderBy#order() order} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for order (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableOrderBy withOrder(Order value) {
    Order newValue = Objects.requireNonNull(value, "order");
    if (this.order == newValue) return this;
    return new ImmutableOrderBy(this.column, newValue, this.nullsOrder);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link OrderBy#nullsOrder() nullsOrder} attribute.
   * @param value The value for nullsOrder
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOrderBy withNullsOrder(OrderBy.NullsOrder value) {
    OrderBy.NullsOrder newValue = Objects.requireNonNull(value, "nullsOrder");
    if (this.nullsOrder == newValue) return this;
    return new ImmutableOrderBy(this.column, this.order, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link OrderBy#nullsOrder() nullsOrder} attribute.
   * A shallow reference equality check is used on the inner value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for nullsOrder
   * @return A modified copy of {@code this} object
   */
  public final ImmutableOrderBy withNullsOrder(Optional<? extends OrderBy.NullsOrder> optional) {
    @Nullable OrderBy.NullsOrder value = optional.orElse(null);
    if (this.nullsOrder == value) return this;
    return new ImmutableOrderBy(this.column, this.order, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableOrderBy} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableOrderBy
        && equalTo(0, (ImmutableOrderBy) another);
  }

  private boolean equalTo(int synthetic, ImmutableOrderBy another) {
    return column.equals(another.column)
        && order.equals(another.order)
        && Objects.equals(nullsOrder, another.nullsOrder);
  }

  /**
   * Computes a hash code from attributes: {@code column}, {@code order}, {@code nullsOrder}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + column.hashCode();
    h += (h << 5) + order.hashCode();
    h += (h << 5) + Objects.hashCode(nullsOrder);
    return h;
  }

  /**
   * Prints the immutable value {@code OrderBy} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("OrderBy")
        .omitNullValues()
        .add("column", column)
        .add("order", order)
        .add("nullsOrder", nullsOrder)
        .toString();
  }

  /**
   * JSON representation for construction.
   * @deprecated Use this class for JSON deserialization only.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from="OrderBy", generator="Immutables")
  static final class Json extends OrderBy {
    @Nullable Expression column;
    @Nullable Order order;
    @Nullable Optional<OrderBy.NullsOrder> nullsOrder = Optional.empty();
    @JsonProperty("column")
    public void setColumn(Expression column) {
      this.column = column;
    }
    @JsonProperty("order")
    public void setOrder(Order order) {
      this.order = order;
    }
    @JsonProperty("nullsOrder")
    public void setNullsOrder(Optional<OrderBy.NullsOrder> nullsOrder) {
      this.nullsOrder = nullsOrder;
    }
    @Override
    public Expression column() { throw new UnsupportedOperationException(); }
    @Override
    public Order order() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<OrderBy.NullsOrder> nullsOrder() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, for JSON binding only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableOrderBy fromJson(Json json) {
    OrderBy.Builder builder = new OrderBy.Builder();
    if (json.column != null) {
      builder.column(json.column);
    }
    if (json.order != null) {
      builder.order(json.order);
    }
    if (json.nullsOrder != null) {
      builder.nullsOrder(json.nullsOrder);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code OrderBy} instance.
   * @param column The value for the {@code column} attribute
   * @param order The value for the {@code order} attribute
   * @return An immutable OrderBy instance
   */
  public static ImmutableOrderBy of(Expression column, Order order) {
    return new ImmutableOrderBy(column, order);
  }

  /**
   * Creates an immutable copy of a {@link OrderBy} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable OrderBy instance
   */
  public static ImmutableOrderBy copyOf(OrderBy instance) {
    if (instance instanceof ImmutableOrderBy) {
      return (ImmutableOrderBy) instance;
    }
    return new OrderBy.Builder()
        .from(instance)
        .build();
  }



  /**
   * Builds instances of type {@link OrderBy OrderBy}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from="OrderBy", generator="Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_COLUMN = 0x1L;
    private static final long INIT_BIT_ORDER = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Expression column;
    private @Nullable Order order;
    @Nullable
    private OrderBy.NullsOrder nullsOrder;

    /**
     * Creates a builder for {@link OrderBy OrderBy} instances.
     * <pre>
     * new OrderBy.Builder()
     *    .column(latitude.api.expression.Expression) // required {@link OrderBy#column() column}
     *    .order(latitude.api.expression.OrderBy.Order) // required {@link OrderBy#order() order}
     *    .nullsOrder(latitude.api.expression.OrderBy.NullsOrder) // optional {@link OrderBy#nullsOrder() nullsOrder}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof OrderBy.Builder)) {
        throw new UnsupportedOperationException("Use: new OrderBy.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code OrderBy} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final OrderBy.Builder from(OrderBy instance) {
      Objects.requireNonNull(instance, "instance");
      column(instance.column());
      order(instance.order());
      Optional<OrderBy.NullsOrder> nullsOrderOptional = instance.nullsOrder();
      if (nullsOrderOptional.isPresent()) {
        nullsOrder(nullsOrderOptional);
      }
      return (OrderBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link OrderBy#column() column} attribute.
     * @param column The value for column 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("column")
    @CanIgnoreReturnValue 
    public final OrderBy.Builder column(Expression column) {
      this.column = Objects.requireNonNull(column, "column");
      initBits &= ~INIT_BIT_COLUMN;
      return (OrderBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link OrderBy#order() order} attribute.
     * @param order The value for order 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("order")
    @CanIgnoreReturnValue 
    public final OrderBy.Builder order(Order order) {
      this.order = Objects.requireNonNull(order, "order");
      initBits &= ~INIT_BIT_ORDER;
      return (OrderBy.Builder) this;
    }

    /**
     * Initializes the optional value {@link OrderBy#nullsOrder() nullsOrder} to nullsOrder.
     * @param nullsOrder The value for nullsOrder
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final OrderBy.Builder nullsOrder(OrderBy.NullsOrder nullsOrder) {
      this.nullsOrder = Objects.requireNonNull(nullsOrder, "nullsOrder");
      return (OrderBy.Builder) this;
    }

    /**
     * Initializes the optional value {@link OrderBy#nullsOrder() nullsOrder} to nullsOrder.
     * @param nullsOrder The value for nullsOrder
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("nullsOrder")
    @CanIgnoreReturnValue 
    public final OrderBy.Builder nullsOrder(Optional<? extends OrderBy.NullsOrder> nullsOrder) {
      this.nullsOrder = nullsOrder.orElse(null);
      return (OrderBy.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableOrderBy ImmutableOrderBy}.
     * @return An immutable instance of OrderBy
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableOrderBy build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableOrderBy(column, order, nullsOrder);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_COLUMN) != 0) attributes.add("column");
      if ((initBits & INIT_BIT_ORDER) != 0) attributes.add("order");
      return "Cannot build OrderBy, some of required attributes are not set " + attributes;
    }
  }
}
