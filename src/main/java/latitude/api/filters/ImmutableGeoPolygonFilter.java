package latitude.api.filters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.geojson.Polygon;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "GeoPolygonFilter", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableGeoPolygonFilter implements GeoPolygonFilter {
  private final Polygon polygon;
  private final String latitudeColumn;
  private final String longitudeColumn;

  private ImmutableGeoPolygonFilter(Polygon polygon, String latitudeColumn, String longitudeColumn) {
    this.polygon = polygon;
    this.latitudeColumn = latitudeColumn;
    this.longitudeColumn = longitudeColumn;
  }

  /**
   * Retrieve a list of points that represent the polygon
   */
  @JsonProperty("polygon")
  @Override
  public Polygon polygon() {
    return polygon;
  }

  /**
   *  Latitude Column
   */
  @JsonProperty("latitudeColumn")
  @Override
  public String latitudeColumn() {
    return latitudeColumn;
  }

  /**
   *  Longitude Column
   */
  @JsonProperty("longitudeColumn")
  @Override
  public String longitudeColumn() {
    return longitudeColumn;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeoPolygonFilter#polygon() polygon} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for polygon
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeoPolygonFilter withPolygon(Polygon value) {
    if (this.polygon == value) return this;
    Polygon newValue = Objects.requireNonNull(value, "polygon");
    return validate(new ImmutableGeoPolygonFilter(newValue, this.latitudeColumn, this.longitudeColumn));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeoPolygonFilter#latitudeColumn() latitudeColumn} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for latitudeColumn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeoPolygonFilter withLatitudeColumn(String value) {
    String newValue = Objects.requireNonNull(value, "latitudeColumn");
    if (this.latitudeColumn.equals(newValue)) return this;
    return validate(new ImmutableGeoPolygonFilter(this.polygon, newValue, this.longitudeColumn));
  }

  /**
   * Copy the current immutable object by setting a value for the {@link GeoPolygonFilter#longitudeColumn() longitudeColumn} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for longitudeColumn
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableGeoPolygonFilter withLongitudeColumn(String value) {
    String newValue = Objects.requireNonNull(value, "longitudeColumn");
    if (this.longitudeColumn.equals(newValue)) return this;
    return validate(new ImmutableGeoPolygonFilter(this.polygon, this.latitudeColumn, newValue));
  }

  /**
   * This instance is equal to all instances of {@code ImmutableGeoPolygonFilter} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableGeoPolygonFilter
        && equalTo(0, (ImmutableGeoPolygonFilter) another);
  }

  private boolean equalTo(int synthetic, ImmutableGeoPolygonFilter another) {
    return polygon.equals(another.polygon)
        && latitudeColumn.equals(another.latitudeColumn)
        && longitudeColumn.equals(another.longitudeColumn);
  }

  /**
   * Computes a hash code from attributes: {@code polygon}, {@code latitudeColumn}, {@code longitudeColumn}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + polygon.hashCode();
    h += (h << 5) + latitudeColumn.hashCode();
    h += (h << 5) + longitudeColumn.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code GeoPolygonFilter} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return MoreObjects.toStringHelper("GeoPolygonFilter")
        .omitNullValues()
        .add("polygon", polygon)
        .add("latitudeColumn", latitudeColumn)
        .add("longitudeColumn", longitudeColumn)
        .toString();
  }

  /**
   * Json Binder
   */
  @JsonDeserialize
  @Generated(from = "GeoPolygonFilter", generator = "Immutables")
  @Deprecated
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  static final class Json implements GeoPolygonFilter {
    @Nullable Polygon polygon;
    @Nullable String latitudeColumn;
    @Nullable String longitudeColumn;
    @JsonProperty("polygon")
    public void setPolygon(Polygon polygon) {
      this.polygon = polygon;
    }
    @JsonProperty("latitudeColumn")
    public void setLatitudeColumn(String latitudeColumn) {
      this.latitudeColumn = latitudeColumn;
    }
    @JsonProperty("longitudeColumn")
    public void setLongitudeColumn(String longitudeColumn) {
      this.longitudeColumn = longitudeColumn;
    }
    @Override
    public Polygon polygon() { throw new UnsupportedOperationException(); }
    @Override
    public String latitudeColumn() { throw new UnsupportedOperationException(); }
    @Override
    public String longitudeColumn() { throw new UnsupportedOperationException(); }
  }

  /**
   * @param json A JSON-bindable data structure
   * @return An immutable value type
   * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
   */
  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableGeoPolygonFilter fromJson(Json json) {
    Builder builder = ImmutableGeoPolygonFilter.builder();
    if (json.polygon != null) {
      builder.polygon(json.polygon);
    }
    if (json.latitudeColumn != null) {
      builder.latitudeColumn(json.latitudeColumn);
    }
    if (json.longitudeColumn != null) {
      builder.longitudeColumn(json.longitudeColumn);
    }
    return builder.build();
  }

  private static ImmutableGeoPolygonFilter validate(ImmutableGeoPolygonFilter instance) {
    instance.check();
    return instance;
  }

  /**
   * Creates an immutable copy of a {@link GeoPolygonFilter} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable GeoPolygonFilter instance
   */
  public static ImmutableGeoPolygonFilter copyOf(GeoPolygonFilter instance) {
    if (instance instanceof ImmutableGeoPolygonFilter) {
      return (ImmutableGeoPolygonFilter) instance;
    }
    return ImmutableGeoPolygonFilter.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableGeoPolygonFilter ImmutableGeoPolygonFilter}.
   * @return A new ImmutableGeoPolygonFilter builder
   */
  public static ImmutableGeoPolygonFilter.Builder builder() {
    return new ImmutableGeoPolygonFilter.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableGeoPolygonFilter ImmutableGeoPolygonFilter}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @Generated(from = "GeoPolygonFilter", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_POLYGON = 0x1L;
    private static final long INIT_BIT_LATITUDE_COLUMN = 0x2L;
    private static final long INIT_BIT_LONGITUDE_COLUMN = 0x4L;
    private long initBits = 0x7L;

    private @Nullable Polygon polygon;
    private @Nullable String latitudeColumn;
    private @Nullable String longitudeColumn;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided GeoPolygonFilter instance.
     * @param instance The instance from which to copy values
     * @return this builder for use in a chained invocation
     */
    @CanIgnoreReturnValue 
    public final Builder from(GeoPolygonFilter instance) {
      Objects.requireNonNull(instance, "instance");
      polygon(instance.polygon());
      latitudeColumn(instance.latitudeColumn());
      longitudeColumn(instance.longitudeColumn());
      return this;
    }

    /**
     * Initializes the value for the {@link GeoPolygonFilter#polygon() polygon} attribute.
     * @param polygon The value for polygon 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("polygon")
    @CanIgnoreReturnValue 
    public final Builder polygon(Polygon polygon) {
      this.polygon = Objects.requireNonNull(polygon, "polygon");
      initBits &= ~INIT_BIT_POLYGON;
      return this;
    }

    /**
     * Initializes the value for the {@link GeoPolygonFilter#latitudeColumn() latitudeColumn} attribute.
     * @param latitudeColumn The value for latitudeColumn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("latitudeColumn")
    @CanIgnoreReturnValue 
    public final Builder latitudeColumn(String latitudeColumn) {
      this.latitudeColumn = Objects.requireNonNull(latitudeColumn, "latitudeColumn");
      initBits &= ~INIT_BIT_LATITUDE_COLUMN;
      return this;
    }

    /**
     * Initializes the value for the {@link GeoPolygonFilter#longitudeColumn() longitudeColumn} attribute.
     * @param longitudeColumn The value for longitudeColumn 
     * @return {@code this} builder for use in a chained invocation
     */
    @JsonProperty("longitudeColumn")
    @CanIgnoreReturnValue 
    public final Builder longitudeColumn(String longitudeColumn) {
      this.longitudeColumn = Objects.requireNonNull(longitudeColumn, "longitudeColumn");
      initBits &= ~INIT_BIT_LONGITUDE_COLUMN;
      return this;
    }

    /**
     * Builds a new {@link ImmutableGeoPolygonFilter ImmutableGeoPolygonFilter}.
     * @return An immutable instance of GeoPolygonFilter
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableGeoPolygonFilter build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return ImmutableGeoPolygonFilter.validate(new ImmutableGeoPolygonFilter(polygon, latitudeColumn, longitudeColumn));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_POLYGON) != 0) attributes.add("polygon");
      if ((initBits & INIT_BIT_LATITUDE_COLUMN) != 0) attributes.add("latitudeColumn");
      if ((initBits & INIT_BIT_LONGITUDE_COLUMN) != 0) attributes.add("longitudeColumn");
      return "Cannot build GeoPolygonFilter, some of required attributes are not set " + attributes;
    }
  }
}
