package latitude.api.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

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
 * Immutable implementation of {@link FrameBy}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new FrameBy.Builder()}.
 */
@Generated(from = "FrameBy", generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableFrameBy extends FrameBy {
  private final FrameBy.FrameByType type;
  private final Frame start;
  private final Frame end;

  private ImmutableFrameBy(
      FrameBy.FrameByType type,
      Frame start,
      Frame end) {
    this.type = Objects.requireNonNull(type, "type");
    this.start = Objects.requireNonNull(start, "start");
    this.end = Objects.requireNonNull(end, "end");
  }

  private ImmutableFrameBy(
      ImmutableFrameBy original,
      FrameBy.FrameByType type,
      Frame start,
      Frame end) {
    this.type = type;
    this.start = start;
    this.end = end;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  @JsonProperty("type")
  public FrameBy.FrameByType type() {
    return type;
  }

  /**
   * @return The value of the {@code start} attribute
   */
  @Override
  @JsonProperty("start")
  public Frame start() {
    return start;
  }

  /**
   * @return The value of the {@code end} attribute
   */
  @Override
  @JsonProperty("end")
  public Frame end() {
    return end;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FrameBy#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFrameBy withType(FrameBy.FrameByType value) {
    FrameBy.FrameByType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return validate(new ImmutableFrameBy(this, newValue, this.start, this.end));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FrameBy#start() start} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for start
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFrameBy withStart(Frame value) {
    if (this.start == value) return this;
    Frame newValue = Objects.requireNonNull(value, "start");
    return validate(new ImmutableFrameBy(this, this.type, newValue, this.end));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FrameBy#end() end} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for end
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFrameBy withEnd(Frame value) {
    if (this.end == value) return this;
    Frame newValue = Objects.requireNonNull(value, "end");
    return validate(new ImmutableFrameBy(this, this.type, this.start, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFrameBy} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFrameBy
        && equalTo(0, (ImmutableFrameBy) another);
  }

  private boolean equalTo(int synthetic, ImmutableFrameBy another) {
    return type.equals(another.type)
        && start.equals(another.start)
        && end.equals(another.end);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code start}, {@code end}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + type.hashCode();
    h += (h << 5) + start.hashCode();
    h += (h << 5) + end.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code FrameBy} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("FrameBy")
        .omitNullValues()
        .add("type", type)
        .add("start", start)
        .add("end", end)
        .toString();
  }

  /**
   * Construct a new immutable {@code FrameBy} instance.
   * @param type The value for the {@code type} attribute
   * @param start The value for the {@code start} attribute
   * @param end The value for the {@code end} attribute
   * @return An immutable FrameBy instance
   */
  public static ImmutableFrameBy of(FrameBy.FrameByType type, Frame start, Frame end) {
    return validate(new ImmutableFrameBy(type, start, end));
  }

  private static ImmutableFrameBy validate(ImmutableFrameBy instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link FrameBy} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FrameBy instance
   */
  public static ImmutableFrameBy copyOf(FrameBy instance) {
    if (instance instanceof ImmutableFrameBy) {
      return (ImmutableFrameBy) instance;
    }
    return new FrameBy.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableFrameBy ImmutableFrameBy}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "FrameBy", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_START = 0x2L;
    private static final long INIT_BIT_END = 0x4L;
    private long initBits = 0x7L;

    private @Nullable FrameBy.FrameByType type;
    private @Nullable Frame start;
    private @Nullable Frame end;

    public Builder() {
      if (!(this instanceof FrameBy.Builder)) throw new UnsupportedOperationException("Use: new FrameBy.Builder()");
    }

    /**
     * Fill a builder with attribute values from the provided {@code FrameBy} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final FrameBy.Builder from(FrameBy instance) {
      Objects.requireNonNull(instance, "instance");
      type(instance.type());
      start(instance.start());
      end(instance.end());
      return (FrameBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link FrameBy#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final FrameBy.Builder type(FrameBy.FrameByType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return (FrameBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link FrameBy#start() start} attribute.
     * @param start The value for start 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("start")
    @CanIgnoreReturnValue 
    public final FrameBy.Builder start(Frame start) {
      this.start = Objects.requireNonNull(start, "start");
      initBits &= ~INIT_BIT_START;
      return (FrameBy.Builder) this;
    }

    /**
     * Initializes the value for the {@link FrameBy#end() end} attribute.
     * @param end The value for end 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("end")
    @CanIgnoreReturnValue 
    public final FrameBy.Builder end(Frame end) {
      this.end = Objects.requireNonNull(end, "end");
      initBits &= ~INIT_BIT_END;
      return (FrameBy.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableFrameBy ImmutableFrameBy}.
     * @return An immutable instance of FrameBy
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableFrameBy build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableFrameBy.validate(new ImmutableFrameBy(null, type, start, end));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_START) != 0) attributes.add("start");
      if ((initBits & INIT_BIT_END) != 0) attributes.add("end");
      return "Cannot build FrameBy, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Json abstract_value type to allow Jackson to deserialize it.
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "FrameBy", generator = "Immutables")
  static final class Json extends FrameBy {
    @Nullable FrameBy.FrameByType type;
    @Nullable Frame start;
    @Nullable Frame end;
    @JsonProperty("type")
    public void setType(FrameBy.FrameByType type) {
      this.type = type;
    }
    @JsonProperty("start")
    public void setStart(Frame start) {
      this.start = start;
    }
    @JsonProperty("end")
    public void setEnd(Frame end) {
      this.end = end;
    }
    @Override
    public FrameBy.FrameByType type() { throw new UnsupportedOperationException(); }
    @Override
    public Frame start() { throw new UnsupportedOperationException(); }
    @Override
    public Frame end() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING)
  static ImmutableFrameBy fromJson(Json json) {
    FrameBy.Builder builder = new FrameBy.Builder();
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.start != null) {
      builder.start(json.start);
    }
    if (json.end != null) {
      builder.end(json.end);
    }
    return builder.build();
  }
}
