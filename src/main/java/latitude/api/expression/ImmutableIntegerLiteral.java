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
import shadow.palantir.driver.com.google.common.primitives.Longs;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "IntegerLiteral", generator = "Immutables")
@Immutable
public final class ImmutableIntegerLiteral extends IntegerLiteral {
  private final long value;

  private ImmutableIntegerLiteral(long value) {
    this.value = value;
  }

  /**
   * @return the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public long value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link IntegerLiteral#value() value} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableIntegerLiteral withValue(long value) {
    if (this.value == value) return this;
    return validate(new ImmutableIntegerLiteral(value));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableIntegerLiteral} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableIntegerLiteral
        && equalTo(0, (ImmutableIntegerLiteral) another);
  }

  private boolean equalTo(int synthetic, ImmutableIntegerLiteral another) {
    return value == another.value;
  }

  /**
   * Computes a hash code from attributes: {@code value}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Longs.hashCode(value);
    return h;
  }

  /**
   * Prints the immutable value {@code IntegerLiteral} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("IntegerLiteral")
        .omitNullValues()
        .add("value", value)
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
  @Generated(from = "IntegerLiteral", generator = "Immutables")
  static final class Json extends IntegerLiteral {
    long value;
    boolean valueIsSet;

    @JsonProperty("value")
    public void setValue(long value) {
      this.value = value;
      this.valueIsSet = true;
    }

    @Override
    public long value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableIntegerLiteral fromJson(Json json) {
    ImmutableIntegerLiteral.Builder builder = ImmutableIntegerLiteral.builder();
    if (json.valueIsSet) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code IntegerLiteral} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable IntegerLiteral instance
   */
  public static ImmutableIntegerLiteral of(long value) {
    return validate(new ImmutableIntegerLiteral(value));
  }

  private static ImmutableIntegerLiteral validate(ImmutableIntegerLiteral instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link IntegerLiteral} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable IntegerLiteral instance
   */
  public static ImmutableIntegerLiteral copyOf(IntegerLiteral instance) {
    if (instance instanceof ImmutableIntegerLiteral) {
      return (ImmutableIntegerLiteral) instance;
    }
    return ImmutableIntegerLiteral.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableIntegerLiteral ImmutableIntegerLiteral}.
   * @return A new ImmutableIntegerLiteral builder
   */
  public static ImmutableIntegerLiteral.Builder builder() {
    return new ImmutableIntegerLiteral.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableIntegerLiteral ImmutableIntegerLiteral}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "IntegerLiteral", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private long value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code IntegerLiteral} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replaced present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IntegerLiteral instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link IntegerLiteral#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder value(long value) {
      this.value = value;
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableIntegerLiteral ImmutableIntegerLiteral}.
     * @return An immutable instance of IntegerLiteral
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableIntegerLiteral build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableIntegerLiteral.validate(new ImmutableIntegerLiteral(value));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build IntegerLiteral, some of required attributes are not set " + attributes;
    }
  }
}
