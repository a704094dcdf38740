package latitude.api.parameters;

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

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ConcreteValue", generator = "Immutables")
@Immutable
public final class ImmutableConcreteValue<T> extends ConcreteValue<T> {
  private final T value;

  private ImmutableConcreteValue(T value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableConcreteValue(ImmutableConcreteValue<T> original, T value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public T value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ConcreteValue#value() value} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value (can be the same, in which case {@code this} is returned)
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableConcreteValue<T> withValue(T value) {
    if (this.value == value) return this;
    T newValue = Objects.requireNonNull(value, "value");
    return new ImmutableConcreteValue<>(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableConcreteValue} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableConcreteValue
        && equalTo(0, (ImmutableConcreteValue<?>) another);
  }

  private boolean equalTo(int synthetic, ImmutableConcreteValue<?> another) {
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
   * Prints the immutable value {@code ConcreteValue} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ConcreteValue")
        .omitNullValues()
        .add("value", value)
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
  @Generated(from = "ConcreteValue", generator = "Immutables")
  static final class Json<T> extends ConcreteValue<T> {
    @Nullable
    T value;

    @JsonProperty("value")
    public void setValue(T value) {
      this.value = value;
    }

    @Override
    public T value() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static <T> ImmutableConcreteValue<T> fromJson(Json<T> json) {
    Builder<T> builder = builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ConcreteValue} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable ConcreteValue instance
   */
  public static <T> ImmutableConcreteValue<T> of(T value) {
    return new ImmutableConcreteValue<>(value);
  }

  /**
   * Creates an immutable copy of a {@link ConcreteValue} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ConcreteValue instance
   */
  public static <T> ImmutableConcreteValue<T> copyOf(ConcreteValue<T> instance) {
    if (instance instanceof ImmutableConcreteValue<?>) {
      return (ImmutableConcreteValue<T>) instance;
    }
    return ImmutableConcreteValue.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableConcreteValue ImmutableConcreteValue}.
   * <pre>
   * ImmutableConcreteValue.&lt;T&gt;builder()
   *    .value(T) // required {@link ConcreteValue#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableConcreteValue builder
   */
  public static <T> ImmutableConcreteValue.Builder<T> builder() {
    return new ImmutableConcreteValue.Builder<>();
  }

  /**
   * Builds instances of type {@link ImmutableConcreteValue ImmutableConcreteValue}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ConcreteValue", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder<T> {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable T value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ConcreteValue} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder<T> from(ConcreteValue<T> instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link ConcreteValue#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue 
    public final Builder<T> value(T value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableConcreteValue ImmutableConcreteValue}.
     * @return An immutable instance of ConcreteValue
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableConcreteValue<T> build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableConcreteValue<>(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build ConcreteValue, some of required attributes are not set " + attributes;
    }
  }
}
