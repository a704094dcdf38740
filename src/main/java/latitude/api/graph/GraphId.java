/*
 * Wraps a non-null string as a typed id that compares, hashes and prints exactly as that string,
 * and crosses JSON as the bare string.
 */
package latitude.api.graph;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/**
 * A string id, read from and written to JSON as the bare string.
 */
public final class GraphId {
    private final String id;

    private GraphId(String id) {
        this.id = Objects.requireNonNull(id, "id");
    }

    @JsonCreator
    public static GraphId valueOf(String id) {
        return new GraphId(id);
    }

    @JsonValue
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        // A GraphId never equals a NodeId or a plain String with the same text, because the
        // instanceof check fails.
        return this == other || (other instanceof GraphId && id.equals(((GraphId) other).id));
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
