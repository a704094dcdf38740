/*
 * Linear bucket scale, a stateless singleton with no settings of its own.
 */
package latitude.api.column.numericrange;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

public final class LinearScale implements Scale {
    public static final LinearScale INSTANCE = new LinearScale();

    private LinearScale() {}

    /**
     * Any JSON value passed in is ignored, and deserialization always yields INSTANCE.
     */
    @JsonCreator
    private static LinearScale legacyDeserializer(Object _ignored) {
        return INSTANCE;
    }
}
