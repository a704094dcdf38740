// Stand-in for an unavailable library (GeoJSON): only the members this driver calls.
package shadow.palantir.driver.com.palantir.geojson;

import java.util.Arrays;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** A GeoJSON position, written as {@code [longitude, latitude]} or {@code [longitude, latitude, altitude]}. */
public final class LngLatAlt {
    private final double[] coordinates;

    private LngLatAlt(double[] coordinates) {
        if (coordinates.length < 2 || coordinates.length > 3) {
            throw new IllegalArgumentException("A position needs 2 or 3 coordinates: " + Arrays.toString(coordinates));
        }
        this.coordinates = coordinates.clone();
    }

    @JsonCreator
    public static LngLatAlt of(double... coordinates) {
        return new LngLatAlt(coordinates);
    }

    public double getLongitude() {
        return coordinates[0];
    }

    public double getLatitude() {
        return coordinates[1];
    }

    @JsonValue
    double[] toJson() {
        return coordinates.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LngLatAlt && Arrays.equals(coordinates, ((LngLatAlt) other).coordinates);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(coordinates);
    }

    @Override
    public String toString() {
        return Arrays.toString(coordinates);
    }
}
