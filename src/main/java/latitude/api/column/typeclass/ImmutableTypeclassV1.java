package latitude.api.column.typeclass;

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
 * Immutable implementation of {@link TypeclassV1}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code new TypeclassV1.Builder()}.
 */
@ParametersAreNonnullByDefault
@Generated(from = "TypeclassV1", generator = "Immutables")
@Immutable
@CheckReturnValue
public final class ImmutableTypeclassV1 extends TypeclassV1 {
  private final String name;
  private final String kind;

  private ImmutableTypeclassV1(String name, String kind) {
    this.name = name;
    this.kind = kind;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * @return The value of the {@code kind} attribute
   */
  @JsonProperty("kind")
  @Override
  public String kind() {
    return kind;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TypeclassV1#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTypeclassV1 withName(String value) {
    String newValue = Objects.requireNonNull(value, "name");
    if (this.name.equals(newValue)) return this;
    return new ImmutableTypeclassV1(newValue, this.kind);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link TypeclassV1#kind() kind} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for kind
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTypeclassV1 withKind(String value) {
    String newValue = Objects.requireNonNull(value, "kind");
    if (this.kind.equals(newValue)) return this;
    return new ImmutableTypeclassV1(this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTypeclassV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTypeclassV1
        && equalTo(0, (ImmutableTypeclassV1) another);
  }

  private boolean equalTo(int synthetic, ImmutableTypeclassV1 another) {
    return name.equals(another.name)
        && kind.equals(another.kind);
  }

  /**
   * Computes a hash code from attributes: {@code name}, {@code kind}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + name.hashCode();
    h += (h << 5) + kind.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code TypeclassV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("TypeclassV1")
        .omitNullValues()
        .add("name", name)
        .add("kind", kind)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "TypeclassV1", generator = "Immutables")
  static final class Json extends TypeclassV1 {
    @Nullable String name;
    @Nullable String kind;
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("kind")
    public void setKind(String kind) {
      this.kind = kind;
    }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public String kind() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableTypeclassV1 fromJson(Json json) {
    TypeclassV1.Builder builder = new TypeclassV1.Builder();
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.kind != null) {
      builder.kind(json.kind);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link TypeclassV1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable TypeclassV1 instance
   */
  public static ImmutableTypeclassV1 copyOf(TypeclassV1 instance) {
    if (instance instanceof ImmutableTypeclassV1) {
      return (ImmutableTypeclassV1) instance;
    }
    return new TypeclassV1.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of {@link TypeclassV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "TypeclassV1", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_NAME = 0x1L;
    private static final long INIT_BIT_KIND = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String name;
    private @Nullable String kind;

    /**
     * Creates a builder for {@link TypeclassV1} instances.
     */
    public Builder() {
      if (!(this instanceof TypeclassV1.Builder)) {
        throw new UnsupportedOperationException("Use: new TypeclassV1.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code Typeclass} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final TypeclassV1.Builder from(Typeclass instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (TypeclassV1.Builder) this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code TypeclassV1} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue
    public final TypeclassV1.Builder from(TypeclassV1 instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return (TypeclassV1.Builder) this;
    }

    private void from(short _unused, Object object) {
      if (object instanceof Typeclass) {
        Typeclass instance = (Typeclass) object;
        this.name(instance.name());
        this.kind(instance.kind());
      }
    }

    /**
     * Initializes the value for the {@link TypeclassV1#name() name} attribute.
     * @param name The value for name 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("name")
    @CanIgnoreReturnValue
    public final TypeclassV1.Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return (TypeclassV1.Builder) this;
    }

    /**
     * Initializes the value for the {@link TypeclassV1#kind() kind} attribute.
     * @param kind The value for kind 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("kind")
    @CanIgnoreReturnValue
    public final TypeclassV1.Builder kind(String kind) {
      this.kind = Objects.requireNonNull(kind, "kind");
      initBits &= ~INIT_BIT_KIND;
      return (TypeclassV1.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableTypeclassV1 ImmutableTypeclassV1}.
     * @return An immutable instance of TypeclassV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTypeclassV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTypeclassV1(name, kind);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_KIND) != 0) attributes.add("kind");
      return "Cannot build TypeclassV1, some of required attributes are not set " + attributes;
    }
  }
}
