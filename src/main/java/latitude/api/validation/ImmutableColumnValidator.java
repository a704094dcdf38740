package latitude.api.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.column.retyped.ColumnDataType;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.primitives.Booleans;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link ColumnValidator}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableColumnValidator.builder()}.
 */
@Generated(from = "ColumnValidator", generator = "Immutables")
@Immutable
@CheckReturnValue
@ParametersAreNonnullByDefault
public final class ImmutableColumnValidator extends ColumnValidator {
  private final boolean isUnique;
  private final boolean isNonNull;
  private final @Nullable ColumnDataType type;

  private ImmutableColumnValidator(
      boolean isUnique,
      boolean isNonNull,
      Optional<? extends ColumnDataType> type) {
    this.isUnique = isUnique;
    this.isNonNull = isNonNull;
    this.type = type.orElse(null);
  }

  private ImmutableColumnValidator(
      ImmutableColumnValidator original,
      boolean isUnique,
      boolean isNonNull,
      @Nullable ColumnDataType type) {
    this.isUnique = isUnique;
    this.isNonNull = isNonNull;
    this.type = type;
  }

  /**
   * @return The value of the {@code isUnique} attribute
   */
  @JsonProperty("isUnique")
  @Override
  public boolean isUnique() {
    return isUnique;
  }

  /**
   * @return The value of the {@code isNonNull} attribute
   */
  @JsonProperty("isNonNull")
  @Override
  public boolean isNonNull() {
    return isNonNull;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @JsonProperty("type")
  @Override
  public Optional<ColumnDataType> type() {
    return Optional.ofNullable(type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ColumnValidator#isUnique() isUnique} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isUnique
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableColumnValidator withIsUnique(boolean value) {
    if (this.isUnique == value) return this;
    return new ImmutableColumnValidator(this, value, this.isNonNull, this.type);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link ColumnValidator#isNonNull() isNonNull} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isNonNull
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableColumnValidator withIsNonNull(boolean value) {
    if (this.isNonNull == value) return this;
    return new ImmutableColumnValidator(this, this.isUnique, value, this.type);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link ColumnValidator#type() type} attribute.
   * @param value The value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableColumnValidator withType(ColumnDataType value) {
    @Nullable ColumnDataType newValue = Objects.requireNonNull(value, "type");
    if (this.type == newValue) return this;
    return new ImmutableColumnValidator(this, this.isUnique, this.isNonNull, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link ColumnValidator#type() type} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for type
   * @return A modified copy of {@code this} object
   */
  public final ImmutableColumnValidator withType(Optional<? extends ColumnDataType> optional) {
    @Nullable ColumnDataType value = optional.orElse(null);
    if (this.type == value) return this;
    return new ImmutableColumnValidator(this, this.isUnique, this.isNonNull, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableColumnValidator} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableColumnValidator
        && equalTo(0, (ImmutableColumnValidator) another);
  }

  private boolean equalTo(int synthetic, ImmutableColumnValidator another) {
    return isUnique == another.isUnique
        && isNonNull == another.isNonNull
        && Objects.equals(type, another.type);
  }

  /**
   * Computes a hash code from attributes: {@code isUnique}, {@code isNonNull}, {@code type}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + Booleans.hashCode(isUnique);
    h += (h << 5) + Booleans.hashCode(isNonNull);
    h += (h << 5) + Objects.hashCode(type);
    return h;
  }

  /**
   * Prints the immutable value {@code ColumnValidator} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ColumnValidator")
        .omitNullValues()
        .add("isUnique", isUnique)
        .add("isNonNull", isNonNull)
        .add("type", type)
        .toString();
  }

  /**
   * Utility type used to correctly read immutable object from JSON representation.
   * @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @Generated(from = "ColumnValidator", generator = "Immutables")
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @JsonDeserialize
  static final class Json extends ColumnValidator {
    boolean isUnique;
    boolean isUniqueIsSet;
    boolean isNonNull;
    boolean isNonNullIsSet;
    @Nullable
    Optional<ColumnDataType> type = Optional.empty();
    @JsonProperty("isUnique")
    public void setIsUnique(boolean isUnique) {
      this.isUnique = isUnique;
      this.isUniqueIsSet = true;
    }
    @JsonProperty("isNonNull")
    public void setIsNonNull(boolean isNonNull) {
      this.isNonNull = isNonNull;
      this.isNonNullIsSet = true;
    }
    @JsonProperty("type")
    public void setType(Optional<ColumnDataType> type) {
      this.type = type;
    }
    @Override
    public boolean isUnique() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isNonNull() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ColumnDataType> type() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableColumnValidator fromJson(Json json) {
    ImmutableColumnValidator.Builder builder = ImmutableColumnValidator.builder();
    if (json.isUniqueIsSet) {
      builder.isUnique(json.isUnique);
    }
    if (json.isNonNullIsSet) {
      builder.isNonNull(json.isNonNull);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code ColumnValidator} instance.
   * @param isUnique The value for the {@code isUnique} attribute
   * @param isNonNull The value for the {@code isNonNull} attribute
   * @param type The value for the {@code type} attribute
   * @return An immutable ColumnValidator instance
   */
  public static ImmutableColumnValidator of(boolean isUnique, boolean isNonNull, Optional<? extends ColumnDataType> type) {
    return new ImmutableColumnValidator(isUnique, isNonNull, type);
  }

  /**
   * Creates an immutable copy of a {@link ColumnValidator} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable ColumnValidator instance
   */
  public static ImmutableColumnValidator copyOf(ColumnValidator instance) {
    if (instance instanceof ImmutableColumnValidator) {
      return (ImmutableColumnValidator) instance;
    }
    return ImmutableColumnValidator.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableColumnValidator ImmutableColumnValidator}.
   * <pre>
   * ImmutableColumnValidator.builder()
   *    .isUnique(boolean) // required {@link ColumnValidator#isUnique() isUnique}
   *    .isNonNull(boolean) // required {@link ColumnValidator#isNonNull() isNonNull}
   *    .type(latitude.api.column.retyped.ColumnDataType) // optional {@link ColumnValidator#type() type}
   *    .build();
   * </pre>
   * @return A new ImmutableColumnValidator builder
   */
  public static ImmutableColumnValidator.Builder builder() {
    return new ImmutableColumnValidator.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableColumnValidator ImmutableColumnValidator}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "ColumnValidator", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_IS_UNIQUE = 0x1L;
    private static final long INIT_BIT_IS_NON_NULL = 0x2L;
    private long initBits = 0x3L;

    private boolean isUnique;
    private boolean isNonNull;
    private @Nullable ColumnDataType type;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ColumnValidator} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(ColumnValidator instance) {
      Objects.requireNonNull(instance, "instance");
      isUnique(instance.isUnique());
      isNonNull(instance.isNonNull());
      Optional<ColumnDataType> typeOptional = instance.type();
      if (typeOptional.isPresent()) {
        type(typeOptional);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link ColumnValidator#isUnique() isUnique} attribute.
     * @param isUnique The value for isUnique 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isUnique")
    @CanIgnoreReturnValue 
    public final Builder isUnique(boolean isUnique) {
      this.isUnique = isUnique;
      initBits &= ~INIT_BIT_IS_UNIQUE;
      return this;
    }

    /**
     * Initializes the value for the {@link ColumnValidator#isNonNull() isNonNull} attribute.
     * @param isNonNull The value for isNonNull 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("isNonNull")
    @CanIgnoreReturnValue 
    public final Builder isNonNull(boolean isNonNull) {
      this.isNonNull = isNonNull;
      initBits &= ~INIT_BIT_IS_NON_NULL;
      return this;
    }

    /**
     * Initializes the optional value {@link ColumnValidator#type() type} to type.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder type(ColumnDataType type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    /**
     * Initializes the optional value {@link ColumnValidator#type() type} to optional.
     * @param type The value for type
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("type")
    @CanIgnoreReturnValue 
    public final Builder type(Optional<? extends ColumnDataType> type) {
      this.type = type.orElse(null);
      return this;
    }

    /**
     * Builds a new {@link ImmutableColumnValidator ImmutableColumnValidator}.
     * @return An immutable instance of ColumnValidator
     * @throws IllegalStateException if any required attributes are missing
     */
    public ImmutableColumnValidator build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableColumnValidator(null, isUnique, isNonNull, type);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_IS_UNIQUE) != 0) attributes.add("isUnique");
      if ((initBits & INIT_BIT_IS_NON_NULL) != 0) attributes.add("isNonNull");
      return "Cannot build ColumnValidator, some of required attributes are not set " + attributes;
    }
  }
}
