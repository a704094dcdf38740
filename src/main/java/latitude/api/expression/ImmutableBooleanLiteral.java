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

@Generated(from = "BooleanLiteral", generator = "Immutables")@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableBooleanLiteral extends BooleanLiteral {
  private final Boolean value;

  private ImmutableBooleanLiteral(Boolean value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableBooleanLiteral(ImmutableBooleanLiteral original, Boolean value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public Boolean value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link BooleanLiteral#value() value} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy or the {@code this} object
   */
  public final ImmutableBooleanLiteral withValue(Boolean value) {
    Boolean newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableBooleanLiteral(this, newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableBooleanLiteral
        && equalTo(0, (ImmutableBooleanLiteral) another);
  }

  private boolean equalTo(int synthetic, ImmutableBooleanLiteral another) {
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
   * Prints the immutable value {@code BooleanLiteral} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("BooleanLiteral")
        .omitNullValues()
        .add("value", value)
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
  @Generated(from = "BooleanLiteral", generator = "Immutables")
  static final class Json extends BooleanLiteral {
    @Nullable Boolean value;
    @JsonProperty("value")
    public void setValue(Boolean value) {
      this.value = value;
    }
    @Override
    public Boolean value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @deprecated Do not use this constructor, it exists only for Jackson binding
   * @return A new immutable ImmutableBooleanLiteral instance
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableBooleanLiteral fromJson(Json json) {
    ImmutableBooleanLiteral.Builder builder = ImmutableBooleanLiteral.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code BooleanLiteral} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable BooleanLiteral instance
   */
  public static ImmutableBooleanLiteral of(Boolean value) {
    return new ImmutableBooleanLiteral(value);
  }

  /**
   * Creates an immutable copy of a {@link BooleanLiteral} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable BooleanLiteral instance
   */
  public static ImmutableBooleanLiteral copyOf(BooleanLiteral instance) {
    if (instance instanceof ImmutableBooleanLiteral) {
      return (ImmutableBooleanLiteral) instance;
    }
    return ImmutableBooleanLiteral.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableBooleanLiteral ImmutableBooleanLiteral}.
   * <pre>
   * ImmutableBooleanLiteral.builder()
   *    .value(Boolean) // required {@link BooleanLiteral#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableBooleanLiteral builder
   */
  public static ImmutableBooleanLiteral.Builder builder() {
    return new ImmutableBooleanLiteral.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableBooleanLiteral ImmutableBooleanLiteral}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code ImmutableBooleanLiteral.Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "BooleanLiteral", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Boolean value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code BooleanLiteral} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(BooleanLiteral instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link BooleanLiteral#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder value(Boolean value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableBooleanLiteral ImmutableBooleanLiteral}.
     * @return An immutable instance of BooleanLiteral
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableBooleanLiteral build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableBooleanLiteral(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build BooleanLiteral, some of required attributes are not set " + attributes;
    }
  }
}
