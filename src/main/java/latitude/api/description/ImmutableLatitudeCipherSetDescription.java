package latitude.api.description;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.bellaso.api.RequestType;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(
    from = "LatitudeCipherSetDescription",
    generator = "Immutables")
@ParametersAreNonnullByDefault
@Immutable
@CheckReturnValue
public final class ImmutableLatitudeCipherSetDescription implements LatitudeCipherSetDescription {
  private final LatitudeSetDescription parent;
  private final RequestType cipherRequestType;
  private final ResourceIdentifier cipherLicenseRid;
  private final String column;
  private final @Nullable ResourceIdentifier cipherCrypterRid;

  private ImmutableLatitudeCipherSetDescription(
      LatitudeSetDescription parent,
      RequestType cipherRequestType,
      ResourceIdentifier cipherLicenseRid,
      String column,
      @Nullable ResourceIdentifier cipherCrypterRid) {
    this.parent = parent;
    this.cipherRequestType = cipherRequestType;
    this.cipherLicenseRid = cipherLicenseRid;
    this.column = column;
    this.cipherCrypterRid = cipherCrypterRid;
  }

  /**
   * @return The value of the {@code parent} attribute
   */
  @JsonProperty("parent")
  @Override
  public LatitudeSetDescription getParent() {
    return parent;
  }

  /**
   * @return The value of the {@code cipherRequestType} attribute
   */
  @JsonProperty("cipherRequestType")
  @Override
  public RequestType getCipherRequestType() {
    return cipherRequestType;
  }

  /**
   * Cipher license RID.
   * <p>
   * @return cipher license RID
   */
  @JsonProperty("cipherLicenseRid")
  @Override
  public ResourceIdentifier getCipherLicenseRid() {
    return cipherLicenseRid;
  }

  /**
   * @return The value of the {@code column} attribute
   */
  @JsonProperty("column")
  @Override
  public String getColumn() {
    return column;
  }

  /**
   * @return The value of the {@code cipherCrypterRid} attribute
   */
  @JsonProperty("cipherCrypterRid")
  @Override
  public Optional<ResourceIdentifier> getCipherCrypterRid() {
    return Optional.ofNullable(cipherCrypterRid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeCipherSetDescription#getParent() parent} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for parent
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeCipherSetDescription withParent(LatitudeSetDescription value) {
    if (this.parent == value) return this;
    LatitudeSetDescription newValue = Objects.requireNonNull(value, "parent");
    return new ImmutableLatitudeCipherSetDescription(newValue, this.cipherRequestType, this.cipherLicenseRid, this.column, this.cipherCrypterRid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeCipherSetDescription#getCipherRequestType() cipherRequestType} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cipherRequestType
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeCipherSetDescription withCipherRequestType(RequestType value) {
    if (this.cipherRequestType == value) return this;
    RequestType newValue = Objects.requireNonNull(value, "cipherRequestType");
    return new ImmutableLatitudeCipherSetDescription(this.parent, newValue, this.cipherLicenseRid, this.column, this.cipherCrypterRid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeCipherSetDescription#getCipherLicenseRid() cipherLicenseRid} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for cipherLicenseRid
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeCipherSetDescription withCipherLicenseRid(ResourceIdentifier value) {
    if (this.cipherLicenseRid == value) return this;
    ResourceIdentifier newValue = Objects.requireNonNull(value, "cipherLicenseRid");
    return new ImmutableLatitudeCipherSetDescription(this.parent, this.cipherRequestType, newValue, this.column, this.cipherCrypterRid);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link LatitudeCipherSetDescription#getColumn() column} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for column
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableLatitudeCipherSetDescription withColumn(String value) {
    String newValue = Objects.requireNonNull(value, "column");
    if (this.column.equals(newValue)) return this;
    return new ImmutableLatitudeCipherSetDescription(this.parent, this.cipherRequestType, this.cipherLicenseRid, newValue, this.cipherCrypterRid);
  }

  /**
   * Copy the current immutable object by setting a <i>present</i> value for the optional {@link LatitudeCipherSetDescription#getCipherCrypterRid() cipherCrypterRid} attribute.
   * @param value The value for cipherCrypterRid
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeCipherSetDescription withCipherCrypterRid(ResourceIdentifier value) {
    ResourceIdentifier newValue = Objects.requireNonNull(value, "cipherCrypterRid");
    if (this.cipherCrypterRid == newValue) return this;
    return new ImmutableLatitudeCipherSetDescription(this.parent, this.cipherRequestType, this.cipherLicenseRid, this.column, newValue);
  }

  /**
   * Copy the current immutable object by setting an optional value for the {@link LatitudeCipherSetDescription#getCipherCrypterRid() cipherCrypterRid} attribute.
   * A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
   * @param optional A value for cipherCrypterRid
   * @return A modified copy of {@code this} object
   */
  public final ImmutableLatitudeCipherSetDescription withCipherCrypterRid(Optional<? extends ResourceIdentifier> optional) {
    @Nullable ResourceIdentifier value = optional.orElse(null);
    if (this.cipherCrypterRid == value) return this;
    return new ImmutableLatitudeCipherSetDescription(this.parent, this.cipherRequestType, this.cipherLicenseRid, this.column, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableLatitudeCipherSetDescription} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableLatitudeCipherSetDescription
        && equalTo(0, (ImmutableLatitudeCipherSetDescription) another);
  }

  private boolean equalTo(int synthetic, ImmutableLatitudeCipherSetDescription another) {
    return parent.equals(another.parent)
        && cipherRequestType.equals(another.cipherRequestType)
        && cipherLicenseRid.equals(another.cipherLicenseRid)
        && column.equals(another.column)
        && Objects.equals(cipherCrypterRid, another.cipherCrypterRid);
  }

  /**
   * Computes a hash code from attributes: {@code parent}, {@code cipherRequestType}, {@code cipherLicenseRid}, {@code column}, {@code cipherCrypterRid}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + parent.hashCode();
    h += (h << 5) + cipherRequestType.hashCode();
    h += (h << 5) + cipherLicenseRid.hashCode();
    h += (h << 5) + column.hashCode();
    h += (h << 5) + Objects.hashCode(cipherCrypterRid);
    return h;
  }

  /**
   * Prints the immutable value {@code LatitudeCipherSetDescription} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("LatitudeCipherSetDescription")
        .omitNullValues()
        .add("parent", parent)
        .add("cipherRequestType", cipherRequestType)
        .add("cipherLicenseRid", cipherLicenseRid)
        .add("column", column)
        .add("cipherCrypterRid", cipherCrypterRid)
        .toString();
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
      from = "LatitudeCipherSetDescription",
      generator = "Immutables")
  static final class Json implements LatitudeCipherSetDescription {
    @Nullable LatitudeSetDescription parent;
    @Nullable RequestType cipherRequestType;
    @Nullable ResourceIdentifier cipherLicenseRid;
    @Nullable String column;
    @Nullable Optional<ResourceIdentifier> cipherCrypterRid = Optional.empty();
    @JsonProperty("parent")
    public void setParent(LatitudeSetDescription parent) {
      this.parent = parent;
    }
    @JsonProperty("cipherRequestType")
    public void setCipherRequestType(RequestType cipherRequestType) {
      this.cipherRequestType = cipherRequestType;
    }
    @JsonProperty("cipherLicenseRid")
    public void setCipherLicenseRid(ResourceIdentifier cipherLicenseRid) {
      this.cipherLicenseRid = cipherLicenseRid;
    }
    @JsonProperty("column")
    public void setColumn(String column) {
      this.column = column;
    }
    @JsonProperty("cipherCrypterRid")
    public void setCipherCrypterRid(Optional<ResourceIdentifier> cipherCrypterRid) {
      this.cipherCrypterRid = cipherCrypterRid;
    }
    @Override
    public LatitudeSetDescription getParent() { throw new UnsupportedOperationException(); }
    @Override
    public RequestType getCipherRequestType() { throw new UnsupportedOperationException(); }
    @Override
    public ResourceIdentifier getCipherLicenseRid() { throw new UnsupportedOperationException(); }
    @Override
    public String getColumn() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ResourceIdentifier> getCipherCrypterRid() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableLatitudeCipherSetDescription fromJson(Json json) {
    LatitudeCipherSetDescription.Builder builder = new LatitudeCipherSetDescription.Builder();
    if (json.parent != null) {
      builder.parent(json.parent);
    }
    if (json.cipherRequestType != null) {
      builder.cipherRequestType(json.cipherRequestType);
    }
    if (json.cipherLicenseRid != null) {
      builder.cipherLicenseRid(json.cipherLicenseRid);
    }
    if (json.column != null) {
      builder.column(json.column);
    }
    if (json.cipherCrypterRid != null) {
      builder.cipherCrypterRid(json.cipherCrypterRid);
    }
    return builder.build();
  }

  /**
   * Creates an immutable copy of a {@link LatitudeCipherSetDescription} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable LatitudeCipherSetDescription instance
   */
  public static ImmutableLatitudeCipherSetDescription copyOf(LatitudeCipherSetDescription instance) {
    if (instance instanceof ImmutableLatitudeCipherSetDescription) {
      return (ImmutableLatitudeCipherSetDescription) instance;
    }
    return new LatitudeCipherSetDescription.Builder()
        .from(instance)
        .build();
  }

  /**
   * Builds instances of type {@link ImmutableLatitudeCipherSetDescription ImmutableLatitudeCipherSetDescription}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(
      from = "LatitudeCipherSetDescription",
      generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_PARENT = 0x1L;
    private static final long INIT_BIT_CIPHER_REQUEST_TYPE = 0x2L;
    private static final long INIT_BIT_CIPHER_LICENSE_RID = 0x4L;
    private static final long INIT_BIT_COLUMN = 0x8L;
    private long initBits = 0xfL;

    private @Nullable LatitudeSetDescription parent;
    private @Nullable RequestType cipherRequestType;
    private @Nullable ResourceIdentifier cipherLicenseRid;
    private @Nullable String column;
    private @Nullable ResourceIdentifier cipherCrypterRid;

    /**
     * Creates a builder for {@link latitude.api.description.LatitudeCipherSetDescription LatitudeCipherSetDescription} instances.
     * Only usable through {@code new LatitudeCipherSetDescription.Builder()}.
     */
    public Builder() {
      if (!(this instanceof LatitudeCipherSetDescription.Builder)) {
        throw new UnsupportedOperationException("Use: new LatitudeCipherSetDescription.Builder()");
      }
    }

    /**
     * Fill a builder with attribute values from the provided {@code LatitudeCipherSetDescription} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder from(LatitudeCipherSetDescription instance) {
      Objects.requireNonNull(instance, "instance");
      parent(instance.getParent());
      cipherRequestType(instance.getCipherRequestType());
      cipherLicenseRid(instance.getCipherLicenseRid());
      column(instance.getColumn());
      Optional<ResourceIdentifier> cipherCrypterRidOptional = instance.getCipherCrypterRid();
      if (cipherCrypterRidOptional.isPresent()) {
        cipherCrypterRid(cipherCrypterRidOptional);
      }
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeCipherSetDescription#getParent() parent} attribute.
     * @param parent The value for parent 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("parent")
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder parent(LatitudeSetDescription parent) {
      this.parent = Objects.requireNonNull(parent, "parent");
      initBits &= ~INIT_BIT_PARENT;
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeCipherSetDescription#getCipherRequestType() cipherRequestType} attribute.
     * @param cipherRequestType The value for cipherRequestType 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cipherRequestType")
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder cipherRequestType(RequestType cipherRequestType) {
      this.cipherRequestType = Objects.requireNonNull(cipherRequestType, "cipherRequestType");
      initBits &= ~INIT_BIT_CIPHER_REQUEST_TYPE;
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeCipherSetDescription#getCipherLicenseRid() cipherLicenseRid} attribute.
     * @param cipherLicenseRid The value for cipherLicenseRid 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cipherLicenseRid")
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder cipherLicenseRid(ResourceIdentifier cipherLicenseRid) {
      this.cipherLicenseRid = Objects.requireNonNull(cipherLicenseRid, "cipherLicenseRid");
      initBits &= ~INIT_BIT_CIPHER_LICENSE_RID;
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeCipherSetDescription#getColumn() column} attribute.
     * @param column The value for column 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("column")
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder column(String column) {
      this.column = Objects.requireNonNull(column, "column");
      initBits &= ~INIT_BIT_COLUMN;
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Initializes the value for the {@link LatitudeCipherSetDescription#getCipherCrypterRid() cipherCrypterRid} attribute.
     * @param cipherCrypterRid The value for cipherCrypterRid 
     * @return {@code this} builder for chained invocation
     */
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder cipherCrypterRid(ResourceIdentifier cipherCrypterRid) {
      this.cipherCrypterRid = Objects.requireNonNull(cipherCrypterRid, "cipherCrypterRid");
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Initializes the optional value for the {@link LatitudeCipherSetDescription#getCipherCrypterRid() cipherCrypterRid} attribute.
     * @param cipherCrypterRid The value for cipherCrypterRid
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("cipherCrypterRid")
    @CanIgnoreReturnValue 
    public final LatitudeCipherSetDescription.Builder cipherCrypterRid(Optional<? extends ResourceIdentifier> cipherCrypterRid) {
      this.cipherCrypterRid = cipherCrypterRid.orElse(null);
      return (LatitudeCipherSetDescription.Builder) this;
    }

    /**
     * Builds a new {@link ImmutableLatitudeCipherSetDescription ImmutableLatitudeCipherSetDescription}.
     * @return An immutable instance of LatitudeCipherSetDescription
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableLatitudeCipherSetDescription build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableLatitudeCipherSetDescription(parent, cipherRequestType, cipherLicenseRid, column, cipherCrypterRid);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_PARENT) != 0) attributes.add("parent");
      if ((initBits & INIT_BIT_CIPHER_REQUEST_TYPE) != 0) attributes.add("cipherRequestType");
      if ((initBits & INIT_BIT_CIPHER_LICENSE_RID) != 0) attributes.add("cipherLicenseRid");
      if ((initBits & INIT_BIT_COLUMN) != 0) attributes.add("column");
      return "Cannot build LatitudeCipherSetDescription, some of required attributes are not set " + attributes;
    }
  }
}
