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

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "UnaryExpression", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableUnaryExpression extends UnaryExpression {
  private final UnaryOperation operation;
  private final Expression expression;

  private ImmutableUnaryExpression(UnaryOperation operation, Expression expression) {
    this.operation = Objects.requireNonNull(operation, "operation");
    this.expression = Objects.requireNonNull(expression, "expression");
  }

  private ImmutableUnaryExpression(ImmutableUnaryExpression original, UnaryOperation operation, Expression expression) {
    this.operation = operation;
    this.expression = expression;
  }

  /**
   * @return The value of the {@code operation} attribute
   */
  @JsonProperty("operation")
  @Override
  public UnaryOperation operation() {
    return operation;
  }

  /**
   * @return The value of the {@code expression} attribute
   */
  @JsonProperty("expression")
  @Override
  public Expression expression() {
    return expression;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UnaryExpression#operation() operation} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for operation
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUnaryExpression withOperation(UnaryOperation value) {
    UnaryOperation newValue = Objects.requireNonNull(value, "operation");
    if (this.operation == newValue) return this;
    return new ImmutableUnaryExpression(this, newValue, this.expression);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UnaryExpression#expression() expression} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expression
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUnaryExpression withExpression(Expression value) {
    if (this.expression == value) return this;
    Expression newValue = Objects.requireNonNull(value, "expression");
    return new ImmutableUnaryExpression(this, this.operation, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUnaryExpression} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUnaryExpression
        && equalTo(0, (ImmutableUnaryExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableUnaryExpression another) {
    return operation.equals(another.operation)
        && expression.equals(another.expression);
  }

  /**
   * Computes a hash code from attributes: {@code operation}, {@code expression}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + operation.hashCode();
    h += (h << 5) + expression.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code UnaryExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("UnaryExpression")
        .omitNullValues()
        .add("operation", operation)
        .add("expression", expression)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "UnaryExpression", generator = "Immutables")
  static final class Json extends UnaryExpression {
    @Nullable UnaryOperation operation;
    @Nullable Expression expression;
    @JsonProperty("operation")
    public void setOperation(UnaryOperation operation) {
      this.operation = operation;
    }
    @JsonProperty("expression")
    public void setExpression(Expression expression) {
      this.expression = expression;
    }
    @Override
    public UnaryOperation operation() { throw new UnsupportedOperationException(); }
    @Override
    public Expression expression() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableUnaryExpression fromJson(Json json) {
    UnaryExpression.Builder builder = new UnaryExpression.Builder();
    if (json.operation != null) {
      builder.operation(json.operation);
    }
    if (json.expression != null) {
      builder.expression(json.expression);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code UnaryExpression} instance.
   * @param operation The value for the {@code operation} attribute
   * @param expression The value for the {@code expression} attribute
   * @return An immutable UnaryExpression instance
   */
  public static ImmutableUnaryExpression of(UnaryOperation operation, Expression expression) {
    return new ImmutableUnaryExpression(operation, expression);
  }

  /**
   * Creates an immutable copy of a {@link UnaryExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UnaryExpression instance
   */
  public static ImmutableUnaryExpression copyOf(UnaryExpression instance) {
    if (instance instanceof ImmutableUnaryExpression) {
      return (ImmutableUnaryExpression) instance;
    }
    return new UnaryExpression.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link UnaryExpression UnaryExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "UnaryExpression", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_OPERATION = 0x1L;
    private static final long INIT_BIT_EXPRESSION = 0x2L;
    private long initBits = 0x3L;

    private @Nullable UnaryOperation operation;
    private @Nullable Expression expression;

    /**
     * Creates a builder for {@link UnaryExpression UnaryExpression} instances.
     * <pre>
     * new UnaryExpression.Builder()
     *    .operation(latitude.api.expression.UnaryExpression.UnaryOperation) // required {@link UnaryExpression#operation() operation}
     *    .expression(latitude.api.expression.Expression) // required {@link UnaryExpression#expression() expression}
     *    .build();
     * </pre>
     */
    public Builder() {
      if (!(this instanceof UnaryExpression.Builder)) {
        throw new UnsupportedOperationException("Use: new UnaryExpression.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code UnaryExpression} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final UnaryExpression.Builder from(UnaryExpression instance) {
      Objects.requireNonNull(instance, "instance");
      operation(instance.operation());
      expression(instance.expression());
      return (UnaryExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link UnaryExpression#operation() operation} attribute.
     * @param operation The value for operation
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("operation")
    @CanIgnoreReturnValue
    public final UnaryExpression.Builder operation(UnaryOperation operation) {
      this.operation = Objects.requireNonNull(operation, "operation");
      initBits &= ~INIT_BIT_OPERATION;
      return (UnaryExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link UnaryExpression#expression() expression} attribute.
     * @param expression The value for expression
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expression")
    @CanIgnoreReturnValue
    public final UnaryExpression.Builder expression(Expression expression) {
      this.expression = Objects.requireNonNull(expression, "expression");
      initBits &= ~INIT_BIT_EXPRESSION;
      return (UnaryExpression.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableUnaryExpression ImmutableUnaryExpression}.
     * @return An immutable instance of UnaryExpression
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableUnaryExpression build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableUnaryExpression(null, operation, expression);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_OPERATION) != 0) attributes.add("operation");
      if ((initBits & INIT_BIT_EXPRESSION) != 0) attributes.add("expression");
      return "Cannot build UnaryExpression, some of required attributes are not set " + attributes;
    }
  }
}
