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

/**
 * Immutable implementation of {@link DoubleLiteral}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableDoubleLiteral.builder()}.
 */
@Generated(from = "DoubleLiteral", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableDoubleLiteral extends DoubleLiteral {
  private final Double value;

  private ImmutableDoubleLiteral(Double value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableDoubleLiteral(ImmutableDoubleLiteral original, Double value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @Override
  @JsonProperty("value")
  public Double value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link DoubleLiteral#value() value} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableDoubleLiteral withValue(Double value) {
    Double newValue = Objects.requireNonNull(value, "value");
    if (this.value.equals(newValue)) return this;
    return new ImmutableDoubleLiteral(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDoubleLiteral} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDoubleLiteral
        && equalTo(0, (ImmutableDoubleLiteral) another);
  }

  private boolean equalTo(int synthetic, ImmutableDoubleLiteral another) {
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
   * Prints the immutable value {@code DoubleLiteral} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("DoubleLiteral")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  /**
   * Construct a new immutable {@code DoubleLiteral} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable DoubleLiteral instance
   */
  public static ImmutableDoubleLiteral of(Double value) {
    return new ImmutableDoubleLiteral(value);
  }

  /**
   * Creates an immutable copy of a {@link DoubleLiteral} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DoubleLiteral instance
   */
  public static ImmutableDoubleLiteral copyOf(DoubleLiteral instance) {
    if (instance instanceof ImmutableDoubleLiteral) {
      return (ImmutableDoubleLiteral) instance;
    }
    return ImmutableDoubleLiteral.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDoubleLiteral ImmutableDoubleLiteral}.
   * <pre>
   * ImmutableDoubleLiteral.builder()
   *    .value(Double) // required {@link DoubleLiteral#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableDoubleLiteral builder
   */
  public static ImmutableDoubleLiteral.Builder builder() {
    return new ImmutableDoubleLiteral.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDoubleLiteral ImmutableDoubleLiteral}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "DoubleLiteral", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Double value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DoubleLiteral} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final ImmutableDoubleLiteral.Builder from(DoubleLiteral instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link DoubleLiteral#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final ImmutableDoubleLiteral.Builder value(Double value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableDoubleLiteral ImmutableDoubleLiteral}.
     * @return An immutable instance of DoubleLiteral
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableDoubleLiteral build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableDoubleLiteral(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build DoubleLiteral, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Json abstract_value type to allow Jackson to deserialize it.
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "DoubleLiteral", generator = "Immutables")
  static final class Json extends DoubleLiteral {
    @Nullable Double value;
    @JsonProperty("value")
    public void setValue(Double value) {
      this.value = value;
    }
    @Override
    public Double value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING)
  static ImmutableDoubleLiteral fromJson(Json json) {
    ImmutableDoubleLiteral.Builder builder = ImmutableDoubleLiteral.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }
}
