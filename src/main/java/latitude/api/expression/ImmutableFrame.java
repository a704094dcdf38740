package latitude.api.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.parameters.Parameter;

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
 * Immutable implementation of {@link Frame}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new Frame.Builder()}.
 */
@Generated(from = "Frame", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableFrame extends Frame {
  private final @Nullable Parameter<Long> range;
  private final Frame.FrameType type;

  private ImmutableFrame(
      Optional<? extends Parameter<Long>> range,
      Frame.FrameType type) {
    this.range = range.orElse(null);
    this.type = Objects.requireNonNull(type, "type");
  }

  private ImmutableFrame(ImmutableFrame original, @Nullable Parameter<Long> range, Frame.FrameType type) {
    this.range = range;
    this.type = type;
  }

  /**
   * @return The value of the {@code range} attribute
   */
  @Override
  @JsonProperty("range")
  public Optional<Parameter<Long>> range() {
    return Optional.ofNullable(range);
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  @JsonProperty("type")
  public Frame.FrameType type() {
    return type;
  }

  /**
   * Copy the current immutable object by setting a present value for the optional {@link Frame#range() range} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value The value for range
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFrame withRange(Parameter<Long> value) {
    Parameter<Long> newValue = Objects.requireNonNull(value, "range");
    if (this.range == newValue) return this;
    return validate(new ImmutableFrame(this, newValue, this.type));
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link Frame#range() range} attribute.
   * A shallow reference equality check on the inner value is used to prevent copying of the same value by returning {@code this}.
   * @param optional A value for range
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFrame withRange(Optional<? extends Parameter<Long>> optional) {
    Parameter<Long> value = optional.orElse(null);
    if (this.range == value) return this;
    return validate(new ImmutableFrame(this, value, this.type));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Frame#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFrame withType(Frame.FrameType value) {
    Frame.FrameType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return validate(new ImmutableFrame(this, this.range, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFrame} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFrame
        && equalTo(0, (ImmutableFrame) another);
  }

  private boolean equalTo(int synthetic, ImmutableFrame another) {
    return Objects.equals(range, another.range)
        && type.equals(another.type);
  }

  /**
   * Computes a hash code from attributes: {@code range}, {@code type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(range);
    h += (h << 5) + type.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Frame} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("Frame")
        .omitNullValues()
        .add("range", range)
        .add("type", type)
        .toString();
  }

  /**
   * Construct a new immutable {@code Frame} instance.
   * @param range The value for the {@code range} attribute
   * @param type The value for the {@code type} attribute
   * @return An immutable Frame instance
   */
  public static ImmutableFrame of(Optional<? extends Parameter<Long>> range, Frame.FrameType type) {
    return validate(new ImmutableFrame(range, type));
  }

  private static ImmutableFrame validate(ImmutableFrame instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link Frame} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Frame instance
   */
  public static ImmutableFrame copyOf(Frame instance) {
    if (instance instanceof ImmutableFrame) {
      return (ImmutableFrame) instance;
    }
    return new Frame.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableFrame ImmutableFrame}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "Frame", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Parameter<Long> range;
    private @Nullable Frame.FrameType type;

    public Builder() {
      if (!(this instanceof Frame.Builder)) throw new UnsupportedOperationException("Use: new Frame.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code Frame} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Frame.Builder from(Frame instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<Parameter<Long>> rangeOptional = instance.range();
      if (rangeOptional.isPresent()) {
        range(rangeOptional);
      }
      type(instance.type());
      return (Frame.Builder) this;
    }

    /**
     * Initializes the optional value {@link Frame#range() range} to range.
     * @param range The non-null value for range
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Frame.Builder range(Parameter<Long> range) {
      this.range = Objects.requireNonNull(range, "range");
      return (Frame.Builder) this;
    }

    /**
     * Initializes the optional value {@link Frame#range() range} to range.
     * @param range The value for range
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("range")
    @CanIgnoreReturnValue 
    public final Frame.Builder range(Optional<? extends Parameter<Long>> range) {
      this.range = range.orElse(null);
      return (Frame.Builder) this;
    }

    /**
     * Initializes the value for the {@link Frame#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Frame.Builder type(Frame.FrameType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return (Frame.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableFrame ImmutableFrame}.
     * @return An immutable instance of Frame
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableFrame build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableFrame.validate(new ImmutableFrame(null, range, type));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      return "Cannot build Frame, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Json abstract_value type to allow Jackson to deserialize it.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "Frame", generator = "Immutables")
  static final class Json extends Frame {
    @Nullable Optional<Parameter<Long>> range = Optional.empty();
    @Nullable Frame.FrameType type;
    @JsonProperty("range")
    public void setRange(Optional<Parameter<Long>> range) {
      this.range = range;
    }
    @JsonProperty("type")
    public void setType(Frame.FrameType type) {
      this.type = type;
    }
    @Override
    public Optional<Parameter<Long>> range() { throw new UnsupportedOperationException(); }
    @Override
    public Frame.FrameType type() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING)
  static ImmutableFrame fromJson(Json json) {
    Frame.Builder builder = new Frame.Builder();
    if (json.range != null) {
      builder.range(json.range);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    return builder.build();
  }
}
