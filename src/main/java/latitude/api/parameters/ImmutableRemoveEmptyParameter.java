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

@Generated(from = "RemoveEmptyParameter", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableRemoveEmptyParameter extends RemoveEmptyParameter {
  private final Parameter<String> parameter;

  private ImmutableRemoveEmptyParameter(Parameter<String> parameter) {
    this.parameter = Objects.requireNonNull(parameter, "parameter");
  }

  private ImmutableRemoveEmptyParameter(
      ImmutableRemoveEmptyParameter original,
      Parameter<String> parameter) {
    this.parameter = parameter;
  }

  /**
   * @return The value of the {@code parameter} attribute
   */
  @JsonProperty("parameter")
  @Override
  public Parameter<String> parameter() {
    return parameter;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RemoveEmptyParameter#parameter() parameter} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parameter
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRemoveEmptyParameter withParameter(Parameter<String> value) {
    if (this.parameter == value) return this;
    Parameter<String> newValue = Objects.requireNonNull(value, "parameter");
    return new ImmutableRemoveEmptyParameter(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRemoveEmptyParameter} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRemoveEmptyParameter
        && equalTo(0, (ImmutableRemoveEmptyParameter) another);
  }

  private boolean equalTo(int synthetic, ImmutableRemoveEmptyParameter another) {
    return parameter.equals(another.parameter);
  }

  /**
   * Computes a hash code from attributes: {@code parameter}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parameter.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RemoveEmptyParameter} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("RemoveEmptyParameter")
        .omitNullValues()
        .add("parameter", parameter)
        .toString();
  }

  @Deprecated
  @Generated(from = "RemoveEmptyParameter", generator = "Immutables")
  @SuppressWarnings("all")
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends RemoveEmptyParameter {
    @Nullable Parameter<String> parameter;
    @JsonProperty("parameter")
    public void setParameter(Parameter<String> parameter) {
      this.parameter = parameter;
    }
    @Override
    public Parameter<String> parameter() { throw new UnsupportedOperationException(); } // Should not be called on deserialized instance
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableRemoveEmptyParameter fromJson(Json json) {
    Builder builder = ImmutableRemoveEmptyParameter.builder();
    if (json.parameter != null) {
      builder.parameter(json.parameter);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code RemoveEmptyParameter} instance.
   * @param parameter The value for the {@code parameter} attribute
   * @return An immutable RemoveEmptyParameter instance
   */
  public static ImmutableRemoveEmptyParameter of(Parameter<String> parameter) {
    return new ImmutableRemoveEmptyParameter(parameter);
  }

  /**
   * Creates an immutable copy of a {@link RemoveEmptyParameter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RemoveEmptyParameter instance
   */
  public static ImmutableRemoveEmptyParameter copyOf(RemoveEmptyParameter instance) {
    if (instance instanceof ImmutableRemoveEmptyParameter) {
      return (ImmutableRemoveEmptyParameter) instance;
    }
    return ImmutableRemoveEmptyParameter.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRemoveEmptyParameter ImmutableRemoveEmptyParameter}.
   * <pre>
   * ImmutableRemoveEmptyParameter.builder()
   *    .parameter(Parameter&lt;String&gt;) // required {@link RemoveEmptyParameter#parameter() parameter}
   *    .build();
   * </pre>
   * @return A new ImmutableRemoveEmptyParameter builder
   */
  public static ImmutableRemoveEmptyParameter.Builder builder() {
    return new ImmutableRemoveEmptyParameter.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableRemoveEmptyParameter ImmutableRemoveEmptyParameter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "RemoveEmptyParameter", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_PARAMETER = 0x1L;
    private long initBits = 0x1L;

    private @Nullable Parameter<String> parameter;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RemoveEmptyParameter} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(RemoveEmptyParameter instance) {
      Objects.requireNonNull(instance, "instance");
      parameter(instance.parameter());
      return this;
    }

    /**
     * Initializes the value for the {@link RemoveEmptyParameter#parameter() parameter} attribute.
     * @param parameter The value for parameter 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parameter")
    @CanIgnoreReturnValue
    public final Builder parameter(Parameter<String> parameter) {
      this.parameter = Objects.requireNonNull(parameter, "parameter");
      initBits &= ~INIT_BIT_PARAMETER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableRemoveEmptyParameter ImmutableRemoveEmptyParameter}.
     * @return An immutable instance of RemoveEmptyParameter
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRemoveEmptyParameter build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableRemoveEmptyParameter(null, parameter);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARAMETER) != 0) attributes.add("parameter");
      return "Cannot build RemoveEmptyParameter, some of required attributes are not set " + attributes;
    }
  }
}
