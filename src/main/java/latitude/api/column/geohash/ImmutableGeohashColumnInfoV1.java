package latitude.api.column.geohash;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

/**
 * Immutable implementation of {@link GeohashColumnInfoV1}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableGeohashColumnInfoV1.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableGeohashColumnInfoV1.of()}.
 */
@Generated(from = "GeohashColumnInfoV1", generator = "Immutables")
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableGeohashColumnInfoV1 extends GeohashColumnInfoV1 {
  private final ColumnInfo latitudeColumn;
  private final ColumnInfo longitudeColumn;
  private final int precision;
  private final String identifier;

  private ImmutableGeohashColumnInfoV1(
      ColumnInfo latitudeColumn,
      ColumnInfo longitudeColumn,
      int precision,
      String identifier) {
    this.latitudeColumn = Objects.requireNonNull(latitudeColumn, "latitudeColumn");
    this.longitudeColumn = Objects.requireNonNull(longitudeColumn, "longitudeColumn");
    this.precision = precision;
    this.identifier = Objects.requireNonNull(identifier, "identifier");
  }

  private ImmutableGeohashColumnInfoV1(
      ImmutableGeohashColumnInfoV1 original,
      ColumnInfo latitudeColumn,
      ColumnInfo longitudeColumn,
      int precision,
      String identifier) {
    this.latitudeColumn = latitudeColumn;
    this.longitudeColumn = longitudeColumn;
    this.precision = precision;
    this.identifier = identifier;
  }

  /**
   * Latitude column source
   */
  @JsonProperty("latitudeColumn")
  @Override
  public ColumnInfo getLatitudeColumn() {
    return latitudeColumn;
  }

  /**
   * Longitude column source
   */
  @JsonProperty("longitudeColumn")
  @Override
  public ColumnInfo getLongitudeColumn() {
    return longitudeColumn;
  }

  /**
   * Geohash order of the generated hash
   */
  @JsonProperty("precision")
  @Override
  public int getPrecision() {
    return precision;
  }

  /**
   * @return The value of the {@code identifier} attribute
   */
  @JsonProperty("identifier")
  @Override
  public String getIdentifier() {
    return identifier;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeohashColumnInfoV1#getLatitudeColumn() latitudeColumn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latitudeColumn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeohashColumnInfoV1 withLatitudeColumn(ColumnInfo value) {
    if (this.latitudeColumn == value) return this;
    ColumnInfo newValue = Objects.requireNonNull(value, "latitudeColumn");
    return new ImmutableGeohashColumnInfoV1(this, newValue, this.longitudeColumn, this.precision, this.identifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeohashColumnInfoV1#getLongitudeColumn() longitudeColumn} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for longitudeColumn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeohashColumnInfoV1 withLongitudeColumn(ColumnInfo value) {
    if (this.longitudeColumn == value) return this;
    ColumnInfo newValue = Objects.requireNonNull(value, "longitudeColumn");
    return new ImmutableGeohashColumnInfoV1(this, this.latitudeColumn, newValue, this.precision, this.identifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeohashColumnInfoV1#getPrecision() precision} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for precision
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeohashColumnInfoV1 withPrecision(int value) {
    if (this.precision == value) return this;
    return new ImmutableGeohashColumnInfoV1(this, this.latitudeColumn, this.longitudeColumn, value, this.identifier);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeohashColumnInfoV1#getIdentifier() identifier} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for identifier
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeohashColumnInfoV1 withIdentifier(String value) {
    String newValue = Objects.requireNonNull(value, "identifier");
    if (this.identifier.equals(newValue)) return this;
    return new ImmutableGeohashColumnInfoV1(this, this.latitudeColumn, this.longitudeColumn, this.precision, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGeohashColumnInfoV1} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGeohashColumnInfoV1
        && equalTo(0, (ImmutableGeohashColumnInfoV1) another);
  }

  private boolean equalTo(int synthetic, ImmutableGeohashColumnInfoV1 another) {
    return latitudeColumn.equals(another.latitudeColumn)
        && longitudeColumn.equals(another.longitudeColumn)
        && precision == another.precision
        && identifier.equals(another.identifier);
  }

  /**
   * Computes a hash code from attributes: {@code latitudeColumn}, {@code longitudeColumn}, {@code precision}, {@code identifier}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + latitudeColumn.hashCode();
    h += (h << 5) + longitudeColumn.hashCode();
    h += (h << 5) + precision;
    h += (h << 5) + identifier.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GeohashColumnInfoV1} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "GeohashColumnInfoV1{"
        + "latitudeColumn=" + latitudeColumn
        + ", longitudeColumn=" + longitudeColumn
        + ", precision=" + precision
        + ", identifier=" + identifier
        + "}";
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use=JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility=JsonAutoDetect.Visibility.NONE)
  @Generated(from = "GeohashColumnInfoV1", generator = "Immutables")
  static final class Json extends GeohashColumnInfoV1 {
    @Nullable ColumnInfo latitudeColumn;
    @Nullable ColumnInfo longitudeColumn;
    int precision;
    boolean precisionIsSet;
    @Nullable String identifier;
    
    Json() {}
    
    @JsonProperty("latitudeColumn")
    public void setLatitudeColumn(ColumnInfo latitudeColumn) {
      this.latitudeColumn = latitudeColumn;
    }
    
    @JsonProperty("longitudeColumn")
    public void setLongitudeColumn(ColumnInfo longitudeColumn) {
      this.longitudeColumn = longitudeColumn;
    }
    
    @JsonProperty("precision")
    public void setPrecision(int precision) {
      this.precision = precision;
      this.precisionIsSet = true;
    }
    
    @JsonProperty("identifier")
    public void setIdentifier(String identifier) {
      this.identifier = identifier;
    }
    
    @Override
    public ColumnInfo getLatitudeColumn() { throw new UnsupportedOperationException(); }
    
    @Override
    public ColumnInfo getLongitudeColumn() { throw new UnsupportedOperationException(); }
    
    @Override
    public int getPrecision() { throw new UnsupportedOperationException(); }
    
    @Override
    public String getIdentifier() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableGeohashColumnInfoV1 fromJson(Json json) {
    Builder builder = ImmutableGeohashColumnInfoV1.builder();
    if (json.latitudeColumn != null) {
      builder.latitudeColumn(json.latitudeColumn);
    }
    if (json.longitudeColumn != null) {
      builder.longitudeColumn(json.longitudeColumn);
    }
    if (json.precisionIsSet) {
      builder.precision(json.precision);
    }
    if (json.identifier != null) {
      builder.identifier(json.identifier);
    }
    return builder.build();
  }

  /**
   * Construct a new immutable {@code GeohashColumnInfoV1} instance.
   * @param latitudeColumn The value for the {@code latitudeColumn} attribute
   * @param longitudeColumn The value for the {@code longitudeColumn} attribute
   * @param precision The value for the {@code precision} attribute
   * @param identifier The value for the {@code identifier} attribute
   * @return An immutable GeohashColumnInfoV1 instance
   */
  public static ImmutableGeohashColumnInfoV1 of(
      ColumnInfo latitudeColumn,
      ColumnInfo longitudeColumn,
      int precision,
      String identifier) {
    return new ImmutableGeohashColumnInfoV1(latitudeColumn, longitudeColumn, precision, identifier);
  }

  /**
   * Creates an immutable copy of a {@link GeohashColumnInfoV1} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GeohashColumnInfoV1 instance
   */
  public static ImmutableGeohashColumnInfoV1 copyOf(GeohashColumnInfoV1 instance) {
    if (instance instanceof ImmutableGeohashColumnInfoV1) {
      return (ImmutableGeohashColumnInfoV1) instance;
    }
    return ImmutableGeohashColumnInfoV1.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGeohashColumnInfoV1 ImmutableGeohashColumnInfoV1}.
   * <pre>
   * ImmutableGeohashColumnInfoV1.builder()
   *    .latitudeColumn(latitude.api.column.ColumnInfo) // required {@link GeohashColumnInfoV1#getLatitudeColumn() latitudeColumn}
   *    .longitudeColumn(latitude.api.column.ColumnInfo) // required {@link GeohashColumnInfoV1#getLongitudeColumn() longitudeColumn}
   *    .precision(int) // required {@link GeohashColumnInfoV1#getPrecision() precision}
   *    .identifier(String) // required {@link GeohashColumnInfoV1#getIdentifier() identifier}
   *    .build();
   * </pre>
   * @return A new ImmutableGeohashColumnInfoV1 builder
   */
  public static ImmutableGeohashColumnInfoV1.Builder builder() {
    return new ImmutableGeohashColumnInfoV1.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGeohashColumnInfoV1 ImmutableGeohashColumnInfoV1}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "GeohashColumnInfoV1", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_LATITUDE_COLUMN = 0x1L;
    private static final long INIT_BIT_LONGITUDE_COLUMN = 0x2L;
    private static final long INIT_BIT_PRECISION = 0x4L;
    private static final long INIT_BIT_IDENTIFIER = 0x8L;
    private long initBits = 0xfL;

    private @Nullable ColumnInfo latitudeColumn;
    private @Nullable ColumnInfo longitudeColumn;
    private int precision;
    private @Nullable String identifier;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code GeohashColumnInfo} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(GeohashColumnInfo instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code IdentifiableColumn} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(IdentifiableColumn instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    /**
     * Fill a builder with attribute values from the provided {@code GeohashColumnInfoV1} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(GeohashColumnInfoV1 instance) {
      Objects.requireNonNull(instance, "instance");
      from((short) 0, instance);
      return this;
    }

    private void from(short _unused, Object object) {
      long bits = 0;
      if (object instanceof GeohashColumnInfo) {
        GeohashColumnInfo instance = (GeohashColumnInfo) object;
        if ((bits & 0x1L) == 0) {
          identifier(instance.getIdentifier());
          bits |= 0x1L;
        }
        if ((bits & 0x8L) == 0) {
          latitudeColumn(instance.getLatitudeColumn());
          bits |= 0x8L;
        }
        if ((bits & 0x4L) == 0) {
          longitudeColumn(instance.getLongitudeColumn());
          bits |= 0x4L;
        }
        if ((bits & 0x2L) == 0) {
          precision(instance.getPrecision());
          bits |= 0x2L;
        }
      }
      if (object instanceof IdentifiableColumn) {
        IdentifiableColumn instance = (IdentifiableColumn) object;
        if ((bits & 0x1L) == 0) {
          identifier(instance.getIdentifier());
          bits |= 0x1L;
        }
      }
      if (object instanceof GeohashColumnInfoV1) {
        GeohashColumnInfoV1 instance = (GeohashColumnInfoV1) object;
        if ((bits & 0x1L) == 0) {
          identifier(instance.getIdentifier());
          bits |= 0x1L;
        }
        if ((bits & 0x8L) == 0) {
          latitudeColumn(instance.getLatitudeColumn());
          bits |= 0x8L;
        }
        if ((bits & 0x4L) == 0) {
          longitudeColumn(instance.getLongitudeColumn());
          bits |= 0x4L;
        }
        if ((bits & 0x2L) == 0) {
          precision(instance.getPrecision());
          bits |= 0x2L;
        }
      }
    }

    /**
     * Initializes the value for the {@link GeohashColumnInfoV1#getLatitudeColumn() latitudeColumn} attribute.
     * @param latitudeColumn The value for latitudeColumn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("latitudeColumn")
    @CanIgnoreReturnValue 
    public final Builder latitudeColumn(ColumnInfo latitudeColumn) {
      this.latitudeColumn = Objects.requireNonNull(latitudeColumn, "latitudeColumn");
      initBits &= ~INIT_BIT_LATITUDE_COLUMN;
      return this;
    }

    /**
     * Initializes the value for the {@link GeohashColumnInfoV1#getLongitudeColumn() longitudeColumn} attribute.
     * @param longitudeColumn The value for longitudeColumn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("longitudeColumn")
    @CanIgnoreReturnValue 
    public final Builder longitudeColumn(ColumnInfo longitudeColumn) {
      this.longitudeColumn = Objects.requireNonNull(longitudeColumn, "longitudeColumn");
      initBits &= ~INIT_BIT_LONGITUDE_COLUMN;
      return this;
    }

    /**
     * Initializes the value for the {@link GeohashColumnInfoV1#getPrecision() precision} attribute.
     * @param precision The value for precision 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("precision")
    @CanIgnoreReturnValue 
    public final Builder precision(int precision) {
      this.precision = precision;
      initBits &= ~INIT_BIT_PRECISION;
      return this;
    }

    /**
     * Initializes the value for the {@link GeohashColumnInfoV1#getIdentifier() identifier} attribute.
     * @param identifier The value for identifier 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("identifier")
    @CanIgnoreReturnValue 
    public final Builder identifier(String identifier) {
      this.identifier = Objects.requireNonNull(identifier, "identifier");
      initBits &= ~INIT_BIT_IDENTIFIER;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGeohashColumnInfoV1 ImmutableGeohashColumnInfoV1}.
     * @return An immutable instance of GeohashColumnInfoV1
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGeohashColumnInfoV1 build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableGeohashColumnInfoV1(null, latitudeColumn, longitudeColumn, precision, identifier);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_LATITUDE_COLUMN) != 0) attributes.add("latitudeColumn");
      if ((initBits & INIT_BIT_LONGITUDE_COLUMN) != 0) attributes.add("longitudeColumn");
      if ((initBits & INIT_BIT_PRECISION) != 0) attributes.add("precision");
      if ((initBits & INIT_BIT_IDENTIFIER) != 0) attributes.add("identifier");
      return "Cannot build GeohashColumnInfoV1, some of required attributes are not set " + attributes;
    }
  }
}
