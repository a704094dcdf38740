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

@Generated(from = "SimpleParameter", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableSimpleParameter<T> extends SimpleParameter<T> {
  private final ParameterId parameterId;

  private ImmutableSimpleParameter(ParameterId parameterId) {
    this.parameterId = Objects.requireNonNull(parameterId, "parameterId");
  }

  private ImmutableSimpleParameter(ImmutableSimpleParameter<T> original, ParameterId parameterId) {
    this.parameterId = parameterId;
  }

  /**
   * @return The value of the {@code parameterId} attribute
   */
  @JsonProperty("parameterId")
  @Override
  public ParameterId parameterId() {
    return parameterId;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link SimpleParameter#parameterId() parameterId} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parameterId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableSimpleParameter<T> withParameterId(ParameterId value) {
    if (this.parameterId == value) return this;
    ParameterId newValue = Objects.requireNonNull(value, "parameterId");
    return new ImmutableSimpleParameter<>(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableSimpleParameter} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableSimpleParameter<?>
        && equalTo(0, (ImmutableSimpleParameter<?>) another);
  }

  private boolean equalTo(int synthetic, ImmutableSimpleParameter<?> another) {
    return parameterId.equals(another.parameterId);
  }

  /**
   * Computes a hash code from attributes: {@code parameterId}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parameterId.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code SimpleParameter} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("SimpleParameter")
        .omitNullValues()
        .add("parameterId", parameterId)
        .toString();
  }

  @Deprecated
  @Generated(from = "SimpleParameter", generator = "Immutables")
  @SuppressWarnings("all")
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json<T> extends SimpleParameter<T> {
    @Nullable ParameterId parameterId;
    @JsonProperty("parameterId")
    public void setParameterId(ParameterId parameterId) {
      this.parameterId = parameterId;
    }
    @Override
    public ParameterId parameterId() { throw new UnsupportedOperationException(); } // Should not be called on deserialized instance
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static <T> ImmutableSimpleParameter<T> fromJson(Json<T> json) {
    Builder<T> builder = ImmutableSimpleParameter.builder();
    if (json.parameterId != null) {
      builder.parameterId(json.parameterId);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code SimpleParameter} instance.
  * @param parameterId The value for the {@code parameterId} attribute
   * @param <T> generic parameter T
   * @return An immutable SimpleParameter instance
   */
  public static <T> ImmutableSimpleParameter<T> of(ParameterId parameterId) {
    return new ImmutableSimpleParameter<>(parameterId);
  }

  /**
   * Creates an immutable copy of a {@link SimpleParameter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @param <T> generic parameter T
   * @return A copied immutable SimpleParameter instance
   */
  public static <T> ImmutableSimpleParameter<T> copyOf(SimpleParameter<T> instance) {
    if (instance instanceof ImmutableSimpleParameter<?>) {
      return (ImmutableSimpleParameter<T>) instance;
    }
    return ImmutableSimpleParameter.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableSimpleParameter ImmutableSimpleParameter}.
   * <pre>
   * ImmutableSimpleParameter.&amp;lt;T&amp;gt;builder()
   *    .parameterId(latitude.api.parameters.ParameterId) // required {@link SimpleParameter#parameterId() parameterId}
   *    .build();
   * </pre>
   * @param <T> generic parameter T
   * @return A new ImmutableSimpleParameter builder
   */
  public static <T> ImmutableSimpleParameter.Builder<T> builder() {
    return new ImmutableSimpleParameter.Builder<>();
  }

  /**
   * Builds instances of type {@link ImmutableSimpleParameter ImmutableSimpleParameter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   * @param <T> generic parameter T
   */
  @Generated(from = "SimpleParameter", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder<T> {
    private static final long INIT_BIT_PARAMETER_ID = 0x1L;
    private long initBits = 0x1L;

    private @Nullable ParameterId parameterId;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code SimpleParameter} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder<T> from(SimpleParameter<T> instance) {
      Objects.requireNonNull(instance, "instance");
      parameterId(instance.parameterId());
      return this;
    }

    /**
     * Initializes the value for the {@link SimpleParameter#parameterId() parameterId} attribute.
     * @param parameterId The value for parameterId 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameterId")
    @CanIgnoreReturnValue
    public final Builder<T> parameterId(ParameterId parameterId) {
      this.parameterId = Objects.requireNonNull(parameterId, "parameterId");
      initBits &= ~INIT_BIT_PARAMETER_ID;
      return this;
    }

    /**
     * Builds a new {@link ImmutableSimpleParameter ImmutableSimpleParameter}.
     * @return An immutable instance of SimpleParameter
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableSimpleParameter<T> build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableSimpleParameter<>(null, parameterId);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARAMETER_ID) != 0) attributes.add("parameterId");
      return "Cannot build SimpleParameter, some of required attributes are not set " + attributes;
    }
  }
}
