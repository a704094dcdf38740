package latitude.api.expression;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "NullLiteral", generator = "Immutables")
@Immutable
public final class ImmutableNullLiteral extends NullLiteral {

  private ImmutableNullLiteral(Builder builder) {
  }

  /**
   * This instance is equal to all instances of {@code ImmutableNullLiteral} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableNullLiteral
        && equalTo(0, (ImmutableNullLiteral) another);
  }

  private boolean equalTo(int synthetic, ImmutableNullLiteral another) {
    return true;
  }

  /**
   * Returns a constant hash code value.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    return 1640894439;
  }

  /**
   * Prints the immutable value {@code NullLiteral}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "NullLiteral{}";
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
  @Generated(from = "NullLiteral", generator = "Immutables")
  static final class Json extends NullLiteral {
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  @Deprecated
  static ImmutableNullLiteral fromJson(Json json) {
    ImmutableNullLiteral.Builder builder = ImmutableNullLiteral.builder();
    return builder.build();
  }


  /**
   * Creates an immutable copy of a {@link NullLiteral} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable NullLiteral instance
   */
  public static ImmutableNullLiteral copyOf(NullLiteral instance) {
    if (instance instanceof ImmutableNullLiteral) {
      return (ImmutableNullLiteral) instance;
    }
    return ImmutableNullLiteral.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableNullLiteral ImmutableNullLiteral}.
   * @return A new ImmutableNullLiteral builder
   */
  public static ImmutableNullLiteral.Builder builder() {
    return new ImmutableNullLiteral.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableNullLiteral ImmutableNullLiteral}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "NullLiteral", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code NullLiteral} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replaced present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(NullLiteral instance) {
      Objects.requireNonNull(instance, "instance");
      return this;
    }

    /**
     * Builds a new {@link ImmutableNullLiteral ImmutableNullLiteral}.
     * @return An immutable instance of NullLiteral
     */
    public ImmutableNullLiteral build() {
      return new ImmutableNullLiteral(this);
    }
  }
}
