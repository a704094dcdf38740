package latitude.api.parameters;

import java.util.Objects;
import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/**
 * Identifies a parameter. Read from and written to JSON as the bare string, which also makes it
 * usable as a JSON map key.
 */
public final class ParameterId {
    private final String id;

    private ParameterId(String id) {
        this.id = Objects.requireNonNull(id, "id");
    }

    /** A new random id. */
    public static ParameterId create() {
        return new ParameterId(UUID.randomUUID().toString());
    }

    @JsonCreator
    public static ParameterId valueOf(String id) {
        return new ParameterId(id);
    }

    @JsonValue
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ParameterId && id.equals(((ParameterId) other).id));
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
