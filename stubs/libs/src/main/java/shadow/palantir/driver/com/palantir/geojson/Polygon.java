// Stand-in for an unavailable library (GeoJSON): only the members this driver calls.
package shadow.palantir.driver.com.palantir.geojson;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonPropertyOrder;

/** A GeoJSON polygon: {@code {"type": "Polygon", "coordinates": [ring, ...]}}, each ring a list of positions. */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"type", "coordinates"})
public final class Polygon {
    private final List<List<LngLatAlt>> coordinates;

    @JsonCreator
    public Polygon(@JsonProperty("coordinates") List<List<LngLatAlt>> coordinates) {
        this.coordinates = List.copyOf(coordinates);
    }

    @JsonProperty("type")
    public String getType() {
        return "Polygon";
    }

    @JsonProperty("coordinates")
    public List<List<LngLatAlt>> getCoordinates() {
        return coordinates;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Polygon && coordinates.equals(((Polygon) other).coordinates);
    }

    @Override
    public int hashCode() {
        return coordinates.hashCode();
    }

    @Override
    public String toString() {
        return "Polygon" + coordinates;
    }
}
