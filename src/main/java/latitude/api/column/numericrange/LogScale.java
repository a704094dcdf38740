/*
 * Logarithmic bucket scale that holds only its base. The base is checked on construction and is
 * the sole basis of equality and hashing.
 */
package latitude.api.column.numericrange;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LogScale implements Scale  {
    private final float base;

    @JsonCreator
    public LogScale(@JsonProperty("base") float base) {
        // The base must be strictly above 1, so 1.0 and any smaller base are rejected with a
        // client 400 error.
        ContourExceptions.client400PreconditionWithSafeMessage(
                base > 1, "Cannot compute a log scale with a factor < 1.");
        this.base = base;
    }

    public float getBase() {
        return base;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(base);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && this.getClass() == obj.getClass() && this.base == ((LogScale) obj).base;
    }
}
