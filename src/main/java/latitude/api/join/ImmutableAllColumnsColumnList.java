package latitude.api.join;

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

@Generated(from = "AllColumnsColumnList", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableAllColumnsColumnList extends AllColumnsColumnList {
  private ImmutableAllColumnsColumnList(Builder builder) {
  }

  /**
   * This instance is equal to all instances of {@code ImmutableAllColumnsColumnList} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableAllColumnsColumnList
        && equalTo(0, (ImmutableAllColumnsColumnList) another);
  }

  @SuppressWarnings("MethodCanBeStatic")
  private boolean equalTo(int synthetic, ImmutableAllColumnsColumnList another) {
    return true;
  }

  /**
   * Returns a constant hash code, as there are no attributes.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    return -973124899;
  }

  /**
   * Prints the immutable value {@code AllColumnsColumnList}.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "AllColumnsColumnList{}";
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "AllColumnsColumnList", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends AllColumnsColumnList {
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableAllColumnsColumnList fromJson(Json json) {
    ImmutableAllColumnsColumnList.Builder builder = ImmutableAllColumnsColumnList.builder();
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link AllColumnsColumnList} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable AllColumnsColumnList instance
   */
  public static ImmutableAllColumnsColumnList copyOf(AllColumnsColumnList instance) {
    if (instance instanceof ImmutableAllColumnsColumnList) {
      return (ImmutableAllColumnsColumnList) instance;
    }
    return ImmutableAllColumnsColumnList.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableAllColumnsColumnList ImmutableAllColumnsColumnList}.
   * <pre>
   * ImmutableAllColumnsColumnList.builder()
   *    .build();
   * </pre>
   * @return A new ImmutableAllColumnsColumnList builder
   */
  public static ImmutableAllColumnsColumnList.Builder builder() {
    return new ImmutableAllColumnsColumnList.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableAllColumnsColumnList ImmutableAllColumnsColumnList}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "AllColumnsColumnList", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code AllColumnsColumnList} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableAllColumnsColumnList.Builder from(AllColumnsColumnList instance) {
      java.util.Objects.requireNonNull(instance, "instance");
      return this;
    }

    /**
     * Builds a new {@link ImmutableAllColumnsColumnList ImmutableAllColumnsColumnList}.
     * @return An immutable instance of AllColumnsColumnList
     */
    public ImmutableAllColumnsColumnList build() {
      return new ImmutableAllColumnsColumnList(this);
    }
  }
}
