package latitude.api.expression;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.column.ColumnInfo;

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

@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Generated(from = "ColumnExpression", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableColumnExpression extends ColumnExpression {
  private final ColumnInfo value;

  private ImmutableColumnExpression(ColumnInfo value) {
    this.value = Objects.requireNonNull(value, "value");
  }

  private ImmutableColumnExpression(ImmutableColumnExpression original, ColumnInfo value) {
    this.value = value;
  }

  /**
   * @return The value of the {@code value} attribute
   */
  @JsonProperty("value")
  @Override
  public ColumnInfo value() {
    return value;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ColumnExpression#value() value} attribute.
   * A shallow reference equality check is used on attribute value to prevent copying of the same value by returning {@code this}.
   * @param value A new value for value
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableColumnExpression withValue(ColumnInfo value) {
    if (this.value == value) return this;
    ColumnInfo newValue = Objects.requireNonNull(value, "value");
    return new ImmutableColumnExpression(this, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableColumnExpression} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableColumnExpression
        && equalTo(0, (ImmutableColumnExpression) another);
  }

  private boolean equalTo(int synthetic, ImmutableColumnExpression another) {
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
   * Prints the immutable value {@code ColumnExpression} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ColumnExpression")
        .omitNullValues()
        .add("value", value)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ColumnExpression", generator = "Immutables")
  static final class Json extends ColumnExpression {
    @Nullable ColumnInfo value;
    @JsonProperty("value")
    public void setValue(ColumnInfo value) {
      this.value = value;
    }

    @Override
    public ColumnInfo value() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableColumnExpression fromJson(Json json) {
    ImmutableColumnExpression.Builder builder = ImmutableColumnExpression.builder();
    if (json.value != null) {
      builder.value(json.value);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ColumnExpression} instance.
   * @param value The value for the {@code value} attribute
   * @return An immutable ColumnExpression instance
   */
  public static ImmutableColumnExpression of(ColumnInfo value) {
    return new ImmutableColumnExpression(value);
  }

  /**
   * Creates an immutable copy of a {@link ColumnExpression} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * <p><em>This method is meant to be used with caution. It may not be best to use it
   * everywhere; consider using factory method such as {@code factoryMethod.createNew(... attributes ... )}.</em>
   * @param instance non-null instance of ColumnExpression
   * @return An immutable copy
   */
  public static ImmutableColumnExpression copyOf(ColumnExpression instance) {
    if (instance instanceof ImmutableColumnExpression) {
      return (ImmutableColumnExpression) instance;
    }
    return ImmutableColumnExpression.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableColumnExpression ImmutableColumnExpression}.
   * <pre>
   * ImmutableColumnExpression.builder()
   *    .value(latitude.api.column.ColumnInfo) // required {@link ColumnExpression#value() value}
   *    .build();
   * </pre>
   * @return A new ImmutableColumnExpression builder
   */
  public static ImmutableColumnExpression.Builder builder() {
    return new ImmutableColumnExpression.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableColumnExpression ImmutableColumnExpression}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ColumnExpression", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_VALUE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable ColumnInfo value;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ColumnExpression} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder from(ColumnExpression instance) {
      Objects.requireNonNull(instance, "instance");
      value(instance.value());
      return this;
    }

    /**
     * Initializes the value for the {@link ColumnExpression#value() value} attribute.
     * @param value The value for value 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("value")
    @CanIgnoreReturnValue
    public final Builder value(ColumnInfo value) {
      this.value = Objects.requireNonNull(value, "value");
      initBits &= ~INIT_BIT_VALUE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableColumnExpression ImmutableColumnExpression}.
     * @return An immutable instance of ColumnExpression
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableColumnExpression build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableColumnExpression(null, value);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_VALUE) != 0) attributes.add("value");
      return "Cannot build ColumnExpression, some of required attributes are not set " + attributes;
    }
  }
}
