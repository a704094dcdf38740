/*
 * Selects rows whose latitude and longitude columns fall within a GeoJSON polygon. As an
 * Immutables value, its concrete class is the generated `ImmutableGeoPolygonFilter`, which Jackson
 * uses both to serialize and to deserialize. The `of` factory and JSON input both go through that
 * generated builder. The builder invokes `check` on each built instance, so a polygon with no
 * rings or an out-of-range coordinate is rejected before any visitor sees it.
 */
package latitude.api.filters;

import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.List;

import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.geojson.LngLatAlt;
import shadow.palantir.driver.com.palantir.geojson.Polygon;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * This filter requires rows have a latitude and longitude matching a GeoJSON Polygon specification.
 *
 * <code>
 *     {
 *       "name": "geo",
 *       "type": "GeoPolygonFilter",
 *       "latitudeColumn": "latitude",
 *       "longitudeColumn": "longitude",
 *       "polygon": {
 *         "type": "Polygon",
 *         "coordinates": [
 *           [
 *             [
 *               -87.119775,
 *               42.066523
 *             ],
 *             [
 *               -87.119775,
 *               41.851755
 *             ],
 *             [
 *               -87.863574,
 *               41.851755
 *             ],
 *             [
 *               -87.863574,
 *               42.066523
 *             ],
 *             [
 *               -87.119775,
 *               42.066523
 *             ]
 *           ]
 *         ]
 *       }
 *     }
 * </code>
 */
@Value.Immutable
@JsonSerialize(as = ImmutableGeoPolygonFilter.class)
@JsonDeserialize(as = ImmutableGeoPolygonFilter.class)
public interface GeoPolygonFilter extends LatitudeFilter {
    /** The polygon to query */
    Polygon polygon();

    /** The column to use for latitude values */
    String latitudeColumn();
    /** The column to use for longitude values */
    String longitudeColumn();

    /**
     * Immutables calls this validation hook after building, so it guards both the `of` factory and
     * JSON deserialization.
     */
    @Value.Check
    default void check() {
        // A polygon with an empty coordinate list has no outer ring and is rejected.
        if (polygon().getCoordinates().isEmpty()) {
            throw new SafeIllegalArgumentException(
                    "Polygon must have at least one ring", UnsafeArg.of("polygon", polygon()));
        }
        // Walks every ring, including any hole rings after the first, and every point in each
        // ring. The first bad point stops the scan.
        for (List<LngLatAlt> ring : polygon().getCoordinates()) {
            for (LngLatAlt p : ring) {
                // The bounds are inclusive. For example, a latitude of 90 passes, while 90.5 or
                // -91 throws. The polygon is attached as an `UnsafeArg`, so logsafe treats it as
                // unsafe to log.
                if (p.getLatitude() < -90 || p.getLatitude() > 90) {
                    throw new SafeIllegalArgumentException(
                            "Polygon must only contain latitudes in the range [-90, 90]",
                            UnsafeArg.of("latitude", p.getLatitude()),
                            UnsafeArg.of("polygon", polygon()));
                }
                // The longitude range is inclusive, so -180 and 180 both pass and 180.1 throws.
                if (p.getLongitude() < -180 || p.getLongitude() > 180) {
                    throw new SafeIllegalArgumentException(
                            "Polygon must only contain longitudes in the range [-180, 180]",
                            UnsafeArg.of("longitude", p.getLongitude()),
                            UnsafeArg.of("polygon", polygon()));
                }
            }
        }
    }

    @Override
    default String getType() {
        // Must match the "type" value in the JSON example above.
        return "GeoPolygonFilter";
    }

    @Override
    default <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    /**
     * Here `latitude` and `longitude` are column names, not coordinates. Building through the
     * generated builder runs `check`, so invalid polygons throw here too.
     */
    static GeoPolygonFilter of(Polygon polygon, String latitude, String longitude) {
        return ImmutableGeoPolygonFilter.builder()
                .polygon(polygon)
                .latitudeColumn(latitude)
                .longitudeColumn(longitude)
                .build();
    }
}
