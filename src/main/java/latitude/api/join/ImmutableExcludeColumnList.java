package latitude.api.join;

import java.util.Objects;
import java.util.Set;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "ExcludeColumnList", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableExcludeColumnList extends ExcludeColumnList {
  private final ImmutableSet<String> excludedColumnIdentifiers;

  private ImmutableExcludeColumnList(ImmutableSet<String> excludedColumnIdentifiers) {
    this.excludedColumnIdentifiers = excludedColumnIdentifiers;
  }

  /**
   * @return The value of the {@code excludedColumnIdentifiers} attribute
   */
  @SuppressWarnings("SuspiciousClassObjectRelation")
  @JsonProperty("excludedColumnIdentifiers")
  @Override
  public ImmutableSet<String> excludedColumnIdentifiers() {
    return excludedColumnIdentifiers;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExcludeColumnList#excludedColumnIdentifiers() excludedColumnIdentifiers} attribute.
   * @param value A new value for excludedColumnIdentifiers
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableExcludeColumnList withExcludedColumnIdentifiers(String... value) {
    ImmutableSet<String> newValue = ImmutableSet.copyOf(value);
    return new ImmutableExcludeColumnList(newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ExcludeColumnList#excludedColumnIdentifiers() excludedColumnIdentifiers} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of excludedColumnIdentifiers elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableExcludeColumnList withExcludedColumnIdentifiers(Iterable<String> elements) {
    if (this.excludedColumnIdentifiers == elements) return this;
    ImmutableSet<String> newValue = ImmutableSet.copyOf(elements);
    return new ImmutableExcludeColumnList(newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableExcludeColumnList} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableExcludeColumnList
        && equalTo(0, (ImmutableExcludeColumnList) another);
  }

  private boolean equalTo(int synthetic, ImmutableExcludeColumnList another) {
    return excludedColumnIdentifiers.equals(another.excludedColumnIdentifiers);
  }

  /**
   * Computes a hash code from attributes: {@code excludedColumnIdentifiers}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + excludedColumnIdentifiers.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ExcludeColumnList} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ExcludeColumnList")
        .omitNullValues()
        .add("excludedColumnIdentifiers", excludedColumnIdentifiers)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Generated(from = "ExcludeColumnList", generator = "Immutables")
  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json extends ExcludeColumnList {
    @Nullable Set<String> excludedColumnIdentifiers = ImmutableSet.of();

    @JsonProperty("excludedColumnIdentifiers")
    public void setExcludedColumnIdentifiers(Set<String> excludedColumnIdentifiers) {
      this.excludedColumnIdentifiers = excludedColumnIdentifiers;
    }

    @Override
    public Set<String> excludedColumnIdentifiers() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableExcludeColumnList fromJson(Json json) {
    ImmutableExcludeColumnList.Builder builder = ImmutableExcludeColumnList.builder();
    if (json.excludedColumnIdentifiers != null) {
      builder.addAllExcludedColumnIdentifiers(json.excludedColumnIdentifiers);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link ExcludeColumnList} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ExcludeColumnList instance
   */
  public static ImmutableExcludeColumnList copyOf(ExcludeColumnList instance) {
    if (instance instanceof ImmutableExcludeColumnList) {
      return (ImmutableExcludeColumnList) instance;
    }
    return ImmutableExcludeColumnList.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableExcludeColumnList ImmutableExcludeColumnList}.
   * <pre>
   * ImmutableExcludeColumnList.builder()
   *    .addExcludedColumnIdentifiers(String) // {@code excludedColumnIdentifiers} elements
   *    .build();
   * </pre>
   * @return A new ImmutableExcludeColumnList builder
   */
  public static ImmutableExcludeColumnList.Builder builder() {
    return new ImmutableExcludeColumnList.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableExcludeColumnList ImmutableExcludeColumnList}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ExcludeColumnList", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private ImmutableSet.Builder<String> excludedColumnIdentifiers = ImmutableSet.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ExcludeColumnList} instance.
     * Collection elements are added to those already present.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final ImmutableExcludeColumnList.Builder from(ExcludeColumnList instance) {
      java.util.Objects.requireNonNull(instance, "instance");
      addAllExcludedColumnIdentifiers(instance.excludedColumnIdentifiers());
      return this;
    }

    /**
     * Adds one element to {@link ExcludeColumnList#excludedColumnIdentifiers() excludedColumnIdentifiers} set.
     * @param element A excludedColumnIdentifiers element
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addExcludedColumnIdentifiers(String element) {
      this.excludedColumnIdentifiers.add(element);
      return this;
    }

    /**
     * Adds elements to {@link ExcludeColumnList#excludedColumnIdentifiers() excludedColumnIdentifiers} set.
     * @param elements An array of excludedColumnIdentifiers elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addExcludedColumnIdentifiers(String... elements) {
      this.excludedColumnIdentifiers.add(elements);
      return this;
    }

    /**
     * Sets or replaces all elements for {@link ExcludeColumnList#excludedColumnIdentifiers() excludedColumnIdentifiers} set.
     * @param elements An iterable of excludedColumnIdentifiers elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    @JsonProperty("excludedColumnIdentifiers")
    public final Builder excludedColumnIdentifiers(Iterable<String> elements) {
      this.excludedColumnIdentifiers = ImmutableSet.builder();
      return addAllExcludedColumnIdentifiers(elements);
    }

    /**
     * Adds elements to {@link ExcludeColumnList#excludedColumnIdentifiers() excludedColumnIdentifiers} set.
     * @param elements An iterable of excludedColumnIdentifiers elements
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final Builder addAllExcludedColumnIdentifiers(Iterable<String> elements) {
      this.excludedColumnIdentifiers.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableExcludeColumnList ImmutableExcludeColumnList}.
     * @return An immutable instance of ExcludeColumnList
     */
    public ImmutableExcludeColumnList build() {
      return new ImmutableExcludeColumnList(excludedColumnIdentifiers.build());
    }
  }
}
