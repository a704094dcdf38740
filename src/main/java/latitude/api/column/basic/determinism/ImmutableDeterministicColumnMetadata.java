package latitude.api.column.basic.determinism;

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

@Generated(
    from = "DeterministicColumnMetadata",
    generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@javax.annotation.processing.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
@CheckReturnValue
public final class ImmutableDeterministicColumnMetadata extends DeterministicColumnMetadata {

  private ImmutableDeterministicColumnMetadata(Builder builder) {
  }

  /**
   * This instance is equal to all instances of {@code ImmutableDeterministicColumnMetadata} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableDeterministicColumnMetadata
        && equalTo(0, (ImmutableDeterministicColumnMetadata) another);
  }

  private boolean equalTo(int synthetic, ImmutableDeterministicColumnMetadata another) {
    return true;
  }

  /**
   * Returns a constant hash code value.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    return 2043763223;
  }

  /**
   * Prints the immutable value {@code DeterministicColumnMetadata{}}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "DeterministicColumnMetadata{}";
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(
      from = "DeterministicColumnMetadata",
      generator = "Immutables")
  static final class Json extends DeterministicColumnMetadata {
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableDeterministicColumnMetadata fromJson(Json json) {
    ImmutableDeterministicColumnMetadata.Builder builder = ImmutableDeterministicColumnMetadata.builder();
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link DeterministicColumnMetadata} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable DeterministicColumnMetadata instance
   */
  public static ImmutableDeterministicColumnMetadata copyOf(DeterministicColumnMetadata instance) {
    if (instance instanceof ImmutableDeterministicColumnMetadata) {
      return (ImmutableDeterministicColumnMetadata) instance;
    }
    return ImmutableDeterministicColumnMetadata.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableDeterministicColumnMetadata ImmutableDeterministicColumnMetadata}.
   * <pre>
   * ImmutableDeterministicColumnMetadata.builder()
   *    .build();
   * </pre>
   * @return A new ImmutableDeterministicColumnMetadata builder
   */
  public static ImmutableDeterministicColumnMetadata.Builder builder() {
    return new ImmutableDeterministicColumnMetadata.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableDeterministicColumnMetadata ImmutableDeterministicColumnMetadata}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "DeterministicColumnMetadata",
      generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code DeterministicColumnMetadata} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(DeterministicColumnMetadata instance) {
      Objects.requireNonNull(instance, "instance");
      return (Builder) this;
    }

    /**
     * Builds a new {@link ImmutableDeterministicColumnMetadata ImmutableDeterministicColumnMetadata}.
     * @return An immutable instance of DeterministicColumnMetadata
     */
    public ImmutableDeterministicColumnMetadata build() {
      return new ImmutableDeterministicColumnMetadata(this);
    }
  }
}
