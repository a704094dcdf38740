/*
 * Wraps the string identifying a shared query, written to and read from JSON as that plain string
 * and compared by its text.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** Identifies a shared query. */
@Safe
public final class SharedQueryId {
    private final String value;

    private SharedQueryId(@Nonnull String value) {
        // Null is rejected, so equals and hashCode can dereference value directly.
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public String get() {
        return value;
    }

    @Override
    public String toString() {
        // Returns the bare identifier, so string concatenation and logging show the same text as
        // get.
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof SharedQueryId && this.value.equals(((SharedQueryId) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Jackson builds an instance from a JSON string through this factory instead of expecting an
     * object with a field.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static SharedQueryId of(@Nonnull String value) {
        return new SharedQueryId(value);
    }
}
