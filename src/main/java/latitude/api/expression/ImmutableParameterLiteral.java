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
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Identifier for a literal value reference.
 */
@Generated(from="ParameterLiteral", generator="Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableParameterLiteral extends ParameterLiteral {

  private final Parameter<?> value;

  private ImmutableParameterLiteral(Parameter<?> value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableParameterLiteral(ImmutableParameterLiteral original, Parameter<?> value) {
    this.value = value;
  }

  /**
   * {@inheritDoc}
   */
  @JsonProperty("value")
  @Override
  public Parameter<?> value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ParameterLiteral#value() value} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value (not null)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableParameterLiteral withValue(Parameter<?> value) {
    if (this.value == value) return this;
    Parameter<?> newValue = Objects.requireNonNull(value, "value");
    return new ImmutableParameterLiteral(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableParameterLiteral} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableParameterLiteral
        && equalTo(0, (ImmutableParameterLiteral) another);
  }

  private boolean equalTo(int synthetic, ImmutableParameterLiteral another) {
    return value.equals(another.value);
  }

  /**
   * Computes a hash code from attributes: {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + value.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ParameterLiteral} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ParameterLiteral")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  /**
   * JSON representation for construction.
   * @deprecated Use this class for JSON deserialization only.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from="ParameterLiteral", generator="Immutables")
  static final class Json extends ParameterLiteral {
    @Nullable Parameter<?> value;
    @JsonProperty("value")
    public void setValue(Parameter<?> value) {
      this.value = value;
    }
    @Override
    public Parameter<?> value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this constructor, for JSON binding only.
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableParameterLiteral fromJson(Json json) {
    ImmutableParameterLiteral.Builder builder = ImmutableParameterLiteral.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ParameterLiteral} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable ParameterLiteral instance
   */
  public static ImmutableParameterLiteral of(Parameter<?> value) {
    return new ImmutableParameterLiteral(value);
  }

  /**
   * Creates an immutable copy of a {@link ParameterLiteral} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ParameterLiteral instance
   */
  public static ImmutableParameterLiteral copyOf(ParameterLiteral instance) {
    if (instance instanceof ImmutableParameterLiteral) {
      return (ImmutableParameterLiteral) instance;
    }
    return builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableParameterLiteral ImmutableParameterLiteral}.
   * <pre>
   * ImmutableParameterLiteral.builder()
   *    .value(latitude.api.parameters.Parameter&lt;?&gt;) // required {@link ParameterLiteral#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableParameterLiteral builder
   */
  public static ImmutableParameterLiteral.Builder builder() {
    return new ImmutableParameterLiteral.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableParameterLiteral ImmutableParameterLiteral}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from="ParameterLiteral", generator="Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Parameter<?> value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ParameterLiteral} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ParameterLiteral instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link ParameterLiteral#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder value(Parameter<?> value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableParameterLiteral ImmutableParameterLiteral}.
     * @return An immutable instance of ParameterLiteral
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableParameterLiteral build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableParameterLiteral(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build ParameterLiteral, some of required attributes are not set " + attributes;
    }
  }
}
