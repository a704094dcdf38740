package latitude.api.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.primitives.Booleans;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "InExpression", generator = "Immutables")
@Immutable
public final class ImmutableInExpression extends InExpression {
  private final Expression expression;
  private final boolean not;
  private final ImmutableList<Parameter<Object>> objectsToCompare;

  private ImmutableInExpression(
      Expression expression,
      boolean not,
      Iterable<? extends Parameter<Object>> objectsToCompare) {
    this.expression = Objects.requireNonNull(expression, "expression");
    this.not = not;
    this.objectsToCompare = ImmutableList.copyOf(objectsToCompare);
  }

  private ImmutableInExpression(
      ImmutableInExpression original,
      Expression expression,
      boolean not,
      ImmutableList<Parameter<Object>> objectsToCompare) {
    this.expression = expression;
    this.not = not;
    this.objectsToCompare = objectsToCompare;
  }

  /**
   * @return the {@code expression} attribute
   */
  @JsonProperty("expression")
  @Override
  public Expression expression() {
    return expression;
  }

  /**
   * @return the {@code not} attribute
   */
  @JsonProperty("not")
  @Override
  public boolean not() {
    return not;
  }

  /**
   * @return the {@code objectsToCompare} attribute
   */
  @JsonProperty("objectsToCompare")
  @Override
  public ImmutableList<Parameter<Object>> objectsToCompare() {
    return objectsToCompare;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InExpression#expression() expression} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for expression
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInExpression withExpression(Expression value) {
    if (this.expression == value) return this;
    Expression newValue = Objects.requireNonNull(value, "expression");
    return new ImmutableInExpression(this, newValue, this.not, this.objectsToCompare);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link InExpression#not() not} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for not
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableInExpression withNot(boolean value) {
    if (this.not == value) return this;
    return new ImmutableInExpression(this, this.expression, value, this.objectsToCompare);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InExpression#objectsToCompare() objectsToCompare}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  @SafeVarargs
  public final ImmutableInExpression withObjectsToCompare(Parameter<Object>... elements) {
    ImmutableList<Parameter<Object>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableInExpression(this, this.expression, this.not, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link InExpression#objectsToCompare() objectsToCompare}.
   * A shallow reference equality check is used on unboxed values to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of objectsToCompare elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableInExpression withObjectsToCompare(Iterable<? extends Parameter<Object>> elements) {
    if (this.objectsToCompare == elements) return this;
    ImmutableList<Parameter<Object>> newValue = ImmutableList.copyOf(elements);
    return new ImmutableInExpression(this, this.expression, this.not, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableInExpression} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableInExpression
        && equalTo(0, (ImmutableInExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableInExpression another) {
    return expression.equals(another.expression)
        && not == another.not
        && objectsToCompare.equals(another.objectsToCompare);
  }

  /**
   * Computes a hash code from attributes: {@code expression}, {@code not}, {@code objectsToCompare}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + expression.hashCode();
    h += (h << 5) + Booleans.hashCode(not);
    h += (h << 5) + objectsToCompare.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code InExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("InExpression")
        .omitNullValues()
        .add("expression", expression)
        .add("not", not)
        .add("objectsToCompare", objectsToCompare)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonDeserialize
  @JsonTypeInfo(
    use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Deprecated
  @SuppressWarnings("Immutable")
  @Generated(from = "InExpression", generator = "Immutables")
  static final class Json extends InExpression {
    @Nullable Expression expression;
    boolean not;
    boolean notIsSet;
    @Nullable List<Parameter<Object>> objectsToCompare = ImmutableList.of();

    @JsonProperty("expression")
    public void setExpression(Expression expression) {
      this.expression = expression;
    }

    @JsonProperty("not")
    public void setNot(boolean not) {
      this.not = not;
      this.notIsSet = true;
    }

    @JsonProperty("objectsToCompare")
    public void setObjectsToCompare(List<Parameter<Object>> objectsToCompare) {
      this.objectsToCompare = objectsToCompare;
    }

    @Override
    public Expression expression() { throw new UnsupportedOperationException(); }

    @Override
    public boolean not() { throw new UnsupportedOperationException(); }

    @Override
    public List<Parameter<Object>> objectsToCompare() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableInExpression fromJson(Json json) {
    InExpression.Builder builder = new InExpression.Builder();
    if (json.expression != null) {
      builder.expression(json.expression);
    }
    if (json.notIsSet) {
      builder.not(json.not);
    }
    if (json.objectsToCompare != null) {
      builder.addAllObjectsToCompare(json.objectsToCompare);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code InExpression} instance.
   * @param expression The value for the {@code expression} attribute
   * @param not The value for the {@code not} attribute
   * @param objectsToCompare The value for the {@code objectsToCompare} attribute
   * @return An immutable InExpression instance
   */
  public static ImmutableInExpression of(Expression expression, boolean not, List<Parameter<Object>> objectsToCompare) {
    return of(expression, not, (Iterable<? extends Parameter<Object>>) objectsToCompare);
  }

  /**
   * Construct a new immutable {@code InExpression} instance.
   * @param expression The value for the {@code expression} attribute
   * @param not The value for the {@code not} attribute
   * @param objectsToCompare The value for the {@code objectsToCompare} attribute
   * @return An immutable InExpression instance
   */
  public static ImmutableInExpression of(Expression expression, boolean not, Iterable<? extends Parameter<Object>> objectsToCompare) {
    return new ImmutableInExpression(expression, not, objectsToCompare);
  }

  /**
   * Creates an immutable copy of a {@link InExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable InExpression instance
   */
  public static ImmutableInExpression copyOf(InExpression instance) {
    if (instance instanceof ImmutableInExpression) {
      return (ImmutableInExpression) instance;
    }
    return new InExpression.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link InExpression InExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "InExpression", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_EXPRESSION = 0x1L;
    private static final long INIT_BIT_NOT = 0x2L;
    private long initBits = 0x3L;

    private @Nullable Expression expression;
    private boolean not;
    private ImmutableList.Builder<Parameter<Object>> objectsToCompare = ImmutableList.builder();

    public Builder() {
      if (!(this instanceof InExpression.Builder)) {
        throw new UnsupportedOperationException("Use: new InExpression.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code InExpression} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replaced present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final InExpression.Builder from(InExpression instance) {
      Objects.requireNonNull(instance, "instance");
      expression(instance.expression());
      not(instance.not());
      addAllObjectsToCompare(instance.objectsToCompare());
      return (InExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link InExpression#expression() expression} attribute.
     * @param expression The value for expression 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("expression")
    @CanIgnoreReturnValue 
    public final InExpression.Builder expression(Expression expression) {
      this.expression = Objects.requireNonNull(expression, "expression");
      initBits &= ~INIT_BIT_EXPRESSION;
      return (InExpression.Builder) this;
    }

    /**
     * Initializes the value for the {@link InExpression#not() not} attribute.
     * @param not The value for not 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("not")
    @CanIgnoreReturnValue 
    public final InExpression.Builder not(boolean not) {
      this.not = not;
      initBits &= ~INIT_BIT_NOT;
      return (InExpression.Builder) this;
    }

    /**
     * Adds one element to {@link InExpression#objectsToCompare() objectsToCompare} list.
     * @param element A objectsToCompare element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final InExpression.Builder addObjectsToCompare(Parameter<Object> element) {
      this.objectsToCompare.add(element);
      return (InExpression.Builder) this;
    }

    /**
     * Adds elements to {@link InExpression#objectsToCompare() objectsToCompare} list.
     * @param elements An array of objectsToCompare elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs 
    @CanIgnoreReturnValue 
    public final InExpression.Builder addObjectsToCompare(Parameter<Object>... elements) {
      this.objectsToCompare.add(elements);
      return (InExpression.Builder) this;
    }


    /**
     * Sets or replaces all elements for {@link InExpression#objectsToCompare() objectsToCompare} list.
     * @param elements An iterable of objectsToCompare elements
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("objectsToCompare")
    @CanIgnoreReturnValue 
    public final InExpression.Builder objectsToCompare(Iterable<? extends Parameter<Object>> elements) {
      this.objectsToCompare = ImmutableList.builder();
      return addAllObjectsToCompare(elements);
    }

    /**
     * Adds elements to {@link InExpression#objectsToCompare() objectsToCompare} list.
     * @param elements An iterable of objectsToCompare elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final InExpression.Builder addAllObjectsToCompare(Iterable<? extends Parameter<Object>> elements) {
      this.objectsToCompare.addAll(elements);
      return (InExpression.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableInExpression ImmutableInExpression}.
     * @return An immutable instance of InExpression
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableInExpression build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableInExpression(
          null,
          expression, 
          not, 
          objectsToCompare.build());
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_EXPRESSION) != 0) attributes.add("expression");
      if ((initBits & INIT_BIT_NOT) != 0) attributes.add("not");
      return "Cannot build InExpression, some of required attributes are not set " + attributes;
    }
  }
}
