package latitude.api.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "BinaryExpression", generator = "Immutables")@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableBinaryExpression extends BinaryExpression {
  private final Expression left;
  private final BinaryOperation operation;
  private final Expression right;

  private ImmutableBinaryExpression(
      Expression left,
      BinaryOperation operation,
      Expression right) {
    this.left = Objects.requireNonNull(left, "left");
    this.operation = Objects.requireNonNull(operation, "operation");
    this.right = Objects.requireNonNull(right, "right");
  }

  private ImmutableBinaryExpression(ImmutableBinaryExpression original, Expression left, BinaryOperation operation, Expression right) {
    this.left = left;
    this.operation = operation;
    this.right = right;
  }

  /**
   * @return The value of the {@code left} attribute
   */
  @JsonProperty("left")
  @Override
  public Expression left() {
    return left;
  }

  /**
   * @return The value of the {@code operation} attribute
   */
  @JsonProperty("operation")
  @Override
  public BinaryOperation operation() {
    return operation;
  }

  /**
   * @return The value of the {@code right} attribute
   */
  @JsonProperty("right")
  @Override
  public Expression right() {
    return right;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BinaryExpression#left() left} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for left
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableBinaryExpression withLeft(Expression value) {
    if (this.left == value) return this;
    Expression newValue = Objects.requireNonNull(value, "left");
    return new ImmutableBinaryExpression(this, newValue, this.operation, this.right);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BinaryExpression#operation() operation} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operation
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableBinaryExpression withOperation(BinaryOperation value) {
    BinaryOperation newValue = Objects.requireNonNull(value, "operation");
    if (this.operation == newValue) return this;
    return new ImmutableBinaryExpression(this, this.left, newValue, this.right);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BinaryExpression#right() right} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for right
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableBinaryExpression withRight(Expression value) {
    if (this.right == value) return this;
    Expression newValue = Objects.requireNonNull(value, "right");
    return new ImmutableBinaryExpression(this, this.left, this.operation, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBinaryExpression
        && equalTo(0, (ImmutableBinaryExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableBinaryExpression another) {
    return left.equals(another.left)
        && operation.equals(another.operation)
        && right.equals(another.right);
  }

  /**
   * Computes a hash code from attributes: {@code left}, {@code operation}, {@code right}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + left.hashCode();
    h += (h << 5) + operation.hashCode();
    h += (h << 5) + right.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code BinaryExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BinaryExpression")
        .omitNullValues()
        .add("left", left)
        .add("operation", operation)
        .add("right", right)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for Jackson binding
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "BinaryExpression", generator = "Immutables")
  static final class Json extends BinaryExpression {
    @Nullable Expression left;
    @Nullable BinaryOperation operation;
    @Nullable Expression right;
    @JsonProperty("left")
    public void setLeft(Expression left) {
      this.left = left;
    }
    @JsonProperty("operation")
    public void setOperation(BinaryOperation operation) {
      this.operation = operation;
    }
    @JsonProperty("right")
    public void setRight(Expression right) {
      this.right = right;
    }
    @Override
    public Expression left() { throw new UnsupportedOperationException(); }
    @Override
    public BinaryOperation operation() { throw new UnsupportedOperationException(); }
    @Override
    public Expression right() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for Jackson binding
   * @return A new immutable ImmutableBinaryExpression instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBinaryExpression fromJson(Json json) {
    BinaryExpression.Builder builder = new BinaryExpression.Builder();
    if (json.left != null) {
      builder.left(json.left);
    }
    if (json.operation != null) {
      builder.operation(json.operation);
    }
    if (json.right != null) {
      builder.right(json.right);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code BinaryExpression} instance.
   * @param left The value for the {@code left} attribute
   * @param operation The value for the {@code operation} attribute
   * @param right The value for the {@code right} attribute
   * @return An immutable BinaryExpression instance
   */
  public static ImmutableBinaryExpression of(Expression left, BinaryOperation operation, Expression right) {
    return new ImmutableBinaryExpression(left, operation, right);
  }

  /**
   * Creates an immutable copy of a {@link BinaryExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BinaryExpression instance
   */
  public static ImmutableBinaryExpression copyOf(BinaryExpression instance) {
    if (instance instanceof ImmutableBinaryExpression) {
      return (ImmutableBinaryExpression) instance;
    }
    return new BinaryExpression.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link latitude.api.expression.BinaryExpression BinaryExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BinaryExpression", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_LEFT = 0x1L;
    private static final long INIT_BIT_OPERATION = 0x2L;
    private static final long INIT_BIT_RIGHT = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Expression left;
    private @Nullable BinaryOperation operation;
    private @Nullable Expression right;

    /**
     * Creates a builder for {@link latitude.api.expression.BinaryExpression BinaryExpression} instances.
     * <pre>
     * new BinaryExpression.Builder()
     *    .left(latitude.api.expression.Expression) // required {@link BinaryExpression#left() left}
     *    .operation(latitude.api.expression.BinaryExpression.BinaryOperation) // required {@link BinaryExpression#operation() operation}
     *    .right(latitude.api.expression.Expression) // required {@link BinaryExpression#right() right}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof BinaryExpression.Builder)) {
        throw new UnsupportedOperationException("Use: new BinaryExpression.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code BinaryExpression} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final BinaryExpression.Builder from(BinaryExpression instance) {
      Objects.requireNonNull(instance, "instance");
      left(instance.left());
      operation(instance.operation());
      right(instance.right());
      return (BinaryExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link BinaryExpression#left() left} attribute.
     * @param left The value for left 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("left")
    @CanIgnoreReturnValue 
    public final BinaryExpression.Builder left(Expression left) {
      this.left = Objects.requireNonNull(left, "left");
      initBits &= ~INIT_BIT_LEFT;
      return (BinaryExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link BinaryExpression#operation() operation} attribute.
     * @param operation The value for operation 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("operation")
    @CanIgnoreReturnValue 
    public final BinaryExpression.Builder operation(BinaryOperation operation) {
      this.operation = Objects.requireNonNull(operation, "operation");
      initBits &= ~INIT_BIT_OPERATION;
      return (BinaryExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link BinaryExpression#right() right} attribute.
     * @param right The value for right 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("right")
    @CanIgnoreReturnValue 
    public final BinaryExpression.Builder right(Expression right) {
      this.right = Objects.requireNonNull(right, "right");
      initBits &= ~INIT_BIT_RIGHT;
      return (BinaryExpression.Builder) this;
    }

    /**
     * Builds a new {@link latitude.api.expression.BinaryExpression BinaryExpression}.
     * @return An immutable instance of BinaryExpression
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBinaryExpression build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBinaryExpression(null, left, operation, right);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LEFT) != 0) attributes.add("left");
      if ((initBits & INIT_BIT_OPERATION) != 0) attributes.add("operation");
      if ((initBits & INIT_BIT_RIGHT) != 0) attributes.add("right");
      return "Cannot build BinaryExpression, some of required attributes are not set " + attributes;
    }
  }
}
