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
@Generated(from = "CastExpression", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableCastExpression extends CastExpression {
  private final Expression expression;
  private final CastType asType;

  private ImmutableCastExpression(Expression expression, CastType asType) {
    this.expression = Objects.requireNonNull(expression, "expression");
    this.asType = Objects.requireNonNull(asType, "asType");
  }

  private ImmutableCastExpression(
      ImmutableCastExpression original,
      Expression expression,
      CastType asType) {
    this.expression = expression;
    this.asType = asType;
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
   * @return The value of the {@code asType} attribute
   */
  @JsonProperty("asType")
  @Override
  public CastType asType() {
    return asType;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CastExpression#expression() expression} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expression
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCastExpression withExpression(Expression value) {
    if (this.expression == value) return this;
    Expression newValue = Objects.requireNonNull(value, "expression");
    return new ImmutableCastExpression(this, newValue, this.asType);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CastExpression#asType() asType} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for asType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCastExpression withAsType(CastType value) {
    CastType newValue = Objects.requireNonNull(value, "asType");
    if (this.asType == newValue) return this;
    return new ImmutableCastExpression(this, this.expression, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCastExpression} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCastExpression
        && equalTo(0, (ImmutableCastExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableCastExpression another) {
    return expression.equals(another.expression)
        && asType.equals(another.asType);
  }

  /**
   * Computes a hash code from attributes: {@code expression}, {@code asType}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + expression.hashCode();
    h += (h << 5) + asType.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CastExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("CastExpression")
        .omitNullValues()
        .add("expression", expression)
        .add("asType", asType)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from = "CastExpression", generator = "Immutables")
  static final class Json extends CastExpression {
    @Nullable Expression expression;
    @Nullable CastType asType;

    @JsonProperty("expression")
    public void setExpression(Expression expression) {
      this.expression = expression;
    }

    @JsonProperty("asType")
    public void setAsType(CastType asType) {
      this.asType = asType;
    }

    @Override
    public Expression expression() { throw new UnsupportedOperationException(); }
    @Override
    public CastType asType() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableCastExpression fromJson(Json json) {
    CastExpression.Builder builder = new CastExpression.Builder();
    if (json.expression != null) {
      builder.expression(json.expression);
    }
    if (json.asType != null) {
      builder.asType(json.asType);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code CastExpression} instance.
   * @param expression The value for the {@code expression} attribute
   * @param asType The value for the {@code asType} attribute
   * @return An immutable CastExpression instance
   */
  public static ImmutableCastExpression of(Expression expression, CastType asType) {
    return new ImmutableCastExpression(expression, asType);
  }

  /**
   * Creates an immutable copy of a {@link CastExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * <p><em>This method is meant to be used with caution. It may not be best to use it
   * everywhere; consider using factory method such as {@code factoryMethod.createNew(... attributes ... )}.</em>
   * @param instance non-null instance of CastExpression
   * @return An immutable copy
   */
  public static ImmutableCastExpression copyOf(CastExpression instance) {
    if (instance instanceof ImmutableCastExpression) {
      return (ImmutableCastExpression) instance;
    }
    return new CastExpression.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableCastExpression ImmutableCastExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "CastExpression", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_EXPRESSION = 0x1L;
    private static final long INIT_BIT_AS_TYPE = 0x2L;
    private long initBits = 0x3L;

    @Nullable private Expression expression;
    @Nullable private CastType asType;

    public Builder() {
      if (!(this instanceof CastExpression.Builder)) throw new UnsupportedOperationException("Use: new CastExpression.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code CastExpression} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final CastExpression.Builder from(CastExpression instance) {
      Objects.requireNonNull(instance, "instance");
      expression(instance.expression());
      asType(instance.asType());
      return (CastExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link CastExpression#expression() expression} attribute.
     * @param expression The value for expression 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expression")
    @CanIgnoreReturnValue
    public final CastExpression.Builder expression(Expression expression) {
      this.expression = Objects.requireNonNull(expression, "expression");
      initBits &= ~INIT_BIT_EXPRESSION;
      return (CastExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link CastExpression#asType() asType} attribute.
     * @param asType The value for asType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("asType")
    @CanIgnoreReturnValue
    public final CastExpression.Builder asType(CastType asType) {
      this.asType = Objects.requireNonNull(asType, "asType");
      initBits &= ~INIT_BIT_AS_TYPE;
      return (CastExpression.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableCastExpression ImmutableCastExpression}.
     * @return An immutable instance of CastExpression
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableCastExpression build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableCastExpression(null, expression, asType);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EXPRESSION) != 0) attributes.add("expression");
      if ((initBits & INIT_BIT_AS_TYPE) != 0) attributes.add("asType");
      return "Cannot build CastExpression, some of required attributes are not set " + attributes;
    }
  }
}
