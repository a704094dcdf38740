package latitude.api.filters;

import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

/** The following filter requires rows have a latitude and longitude specified within {@code radius} from the point */
public final class GeoRadiusFilter implements LatitudeFilter {
    /** The latitude of the center point of the filter */
    private final double latitude;
    /** The longitude of the center point of the filter */
    private final double longitude;
    /** The maximum distance from the center point. */
    private final double radius;

    /** The column in the row to use when reading the latitude value */
    private final ColumnInfo latitudeColumn;
    /** The column in the row to use when reading the longitude value */
    private final ColumnInfo longitudeColumn;
    /** The column in the row to use when reading the radius value. May be null. */
    @Nullable
    private final ColumnInfo radiusColumn;

    /**
     * Boxed parameters are unboxed on assignment, so a missing latitude, longitude or radius
     * throws NullPointerException. A missing radiusColumn is allowed.
     */
    public GeoRadiusFilter(
            @JsonProperty("latitude") Double latitude,
            @JsonProperty("longitude") Double longitude,
            @JsonProperty("radius") Double radius,
            @JsonProperty("latitudeColumn") ColumnInfo latitudeColumn,
            @JsonProperty("longitudeColumn") ColumnInfo longitudeColumn,
            @JsonProperty("radiusColumn") ColumnInfo radiusColumn) {
        this.latitude = latitude;
        this.longitude = longitude;
        // No range check is applied to the centre point or the radius, unlike the checks in
        // GeoPolygonFilter.
        this.radius = radius;
        this.latitudeColumn = latitudeColumn;
        // Only radiusColumn is marked nullable; latitudeColumn and longitudeColumn are not
        // null-checked either.
        this.longitudeColumn = longitudeColumn;
        this.radiusColumn = radiusColumn;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRadius() {
        return radius;
    }

    @Override
    public String getType() {
        return "GeoRadiusFilter";
    }

    public ColumnInfo getLatitudeColumn() {
        return latitudeColumn;
    }

    public ColumnInfo getLongitudeColumn() {
        return longitudeColumn;
    }

    public ColumnInfo getRadiusColumn() {
        return radiusColumn;
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, radius, latitudeColumn, longitudeColumn, radiusColumn);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GeoRadiusFilter other = (GeoRadiusFilter) obj;
        // Doubles compare with ==, so 0.0 equals -0.0, and a NaN field makes two filters unequal
        // unless they are the same instance.
        return latitude == other.latitude
                && longitude == other.longitude
                && radius == other.radius
                && Objects.equals(latitudeColumn, other.latitudeColumn)
                && Objects.equals(longitudeColumn, other.longitudeColumn)
                && Objects.equals(radiusColumn, other.radiusColumn);
    }

    @Override
    public String toString() {
        return "GeoRadiusFilter [latitude=" + latitude + ", longitude=" + longitude + ", radius=" + radius
                + ", latitudeColumn=" + latitudeColumn + ", longitudeColumn=" + longitudeColumn + ", radiusColumn="
                + radiusColumn + "]";
    }
}
