package latitude.api.description;

import java.util.Objects;
import java.util.Optional;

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

@Generated(from = "LatitudeParentPlaceholderSetDescription", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLatitudeParentPlaceholderSetDescription
    extends LatitudeParentPlaceholderSetDescription {
  private final @Nullable LatitudeSetDescription originalParent;

  private ImmutableLatitudeParentPlaceholderSetDescription(@Nullable LatitudeSetDescription originalParent) {
    this.originalParent = originalParent;
  }

  /**
   * The original parent of this set. This may be absent, in which case
   * this parent set description is a placeholder
   * @return The originalParent
   */
  @JsonProperty("originalParent")
  @Override
  public Optional<LatitudeSetDescription> originalParent() {
    return Optional.ofNullable(originalParent);
  }

  /**
   * The original parent of this set. This may be absent, in which case
   * this parent set description is a placeholder
   * @param value The value for originalParent
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeParentPlaceholderSetDescription withOriginalParent(LatitudeSetDescription value) {
    @Nullable LatitudeSetDescription newValue = Objects.requireNonNull(value, "originalParent");
    if (this.originalParent == newValue) return this;
    return new ImmutableLatitudeParentPlaceholderSetDescription(newValue);
  }

  /**
   * The original parent of this set. This may be absent, in which case
   * this parent set description is a placeholder
   * @param optional A value for originalParent
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeParentPlaceholderSetDescription withOriginalParent(Optional<? extends LatitudeSetDescription> optional) {
    @Nullable LatitudeSetDescription value = optional.orElse(null);
    if (this.originalParent == value) return this;
    return new ImmutableLatitudeParentPlaceholderSetDescription(value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeParentPlaceholderSetDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeParentPlaceholderSetDescription
        && equalTo(0, (ImmutableLatitudeParentPlaceholderSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeParentPlaceholderSetDescription another) {
    return Objects.equals(originalParent, another.originalParent);
  }

  /**
   * Computes a hash code from attributes: {@code originalParent}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Objects.hashCode(originalParent);
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeParentPlaceholderSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeParentPlaceholderSetDescription")
        .omitNullValues()
        .add("originalParent", originalParent)
        .toString();
  }

  /**
   * Recreates immutable object from json.
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   */
  @Deprecated
  @JsonCreator(
      mode = JsonCreator.Mode.DELEGATING
  )
  static ImmutableLatitudeParentPlaceholderSetDescription fromJson(Json json) {
    ImmutableLatitudeParentPlaceholderSetDescription.Builder builder = ImmutableLatitudeParentPlaceholderSetDescription.builder();
    if (json.originalParent != null) {
      builder.originalParent(json.originalParent);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LatitudeParentPlaceholderSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeParentPlaceholderSetDescription instance
   */
  public static ImmutableLatitudeParentPlaceholderSetDescription copyOf(LatitudeParentPlaceholderSetDescription instance) {
    if (instance instanceof ImmutableLatitudeParentPlaceholderSetDescription) {
      return (ImmutableLatitudeParentPlaceholderSetDescription) instance;
    }
    return ImmutableLatitudeParentPlaceholderSetDescription.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableLatitudeParentPlaceholderSetDescription ImmutableLatitudeParentPlaceholderSetDescription}.
   * <pre>
   * ImmutableLatitudeParentPlaceholderSetDescription.builder()
   *    .originalParent(latitude.api.description.LatitudeSetDescription) // optional {@link LatitudeParentPlaceholderSetDescription#originalParent() originalParent}
   *    .build();
   * </pre>
   * @return A new ImmutableLatitudeParentPlaceholderSetDescription builder
   */
  public static ImmutableLatitudeParentPlaceholderSetDescription.Builder builder() {
    return new ImmutableLatitudeParentPlaceholderSetDescription.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeParentPlaceholderSetDescription ImmutableLatitudeParentPlaceholderSetDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "LatitudeParentPlaceholderSetDescription", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private @Nullable LatitudeSetDescription originalParent;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code latitude.api.description.LatitudeParentPlaceholderSetDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(LatitudeParentPlaceholderSetDescription instance) {
      Objects.requireNonNull(instance, "instance");
      Optional<LatitudeSetDescription> originalParentOptional = instance.originalParent();
      if (originalParentOptional.isPresent()) {
        originalParent(originalParentOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link LatitudeParentPlaceholderSetDescription#originalParent() originalParent} attribute.
     * @param originalParent The value for originalParent
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder originalParent(LatitudeSetDescription originalParent) {
      this.originalParent = Objects.requireNonNull(originalParent, "originalParent");
      return this;
    }

    /**
     * Initializes the optional value {@link LatitudeParentPlaceholderSetDescription#originalParent() originalParent} to originalParent.
     * @param originalParent The value for originalParent
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("originalParent")
    @CanIgnoreReturnValue 
    public final Builder originalParent(Optional<? extends LatitudeSetDescription> originalParent) {
      this.originalParent = originalParent.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeParentPlaceholderSetDescription ImmutableLatitudeParentPlaceholderSetDescription}.
     * @return An immutable instance of LatitudeParentPlaceholderSetDescription
     */
    public ImmutableLatitudeParentPlaceholderSetDescription build() {
      return new ImmutableLatitudeParentPlaceholderSetDescription(originalParent);
    }
  }

  /**
   * JSON Binding deserializer for {@link LatitudeParentPlaceholderSetDescription}
   * @deprecated
   */
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(
      use = JsonTypeInfo.Id.NONE
  )
  @JsonAutoDetect(
      fieldVisibility = JsonAutoDetect.Visibility.NONE
  )
  @Generated(from = "LatitudeParentPlaceholderSetDescription", generator = "Immutables")
  static final class Json extends LatitudeParentPlaceholderSetDescription {
    @Nullable
    Optional<LatitudeSetDescription> originalParent = Optional.empty();

    Json() {
    }

    @JsonProperty("originalParent")
    public void setOriginalParent(Optional<LatitudeSetDescription> originalParent) {
      this.originalParent = originalParent;
    }

    @Override
    public Optional<LatitudeSetDescription> originalParent() { throw new UnsupportedOperationException(); }

  }
}
