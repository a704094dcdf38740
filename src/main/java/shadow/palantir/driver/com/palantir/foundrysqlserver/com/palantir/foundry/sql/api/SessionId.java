/*
 * Wraps the UUID of a session so it travels through JSON as the UUID's string form and compares by
 * that UUID.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** Identifies a session. */
@Safe
public final class SessionId {
    private final UUID value;

    private SessionId(@Nonnull UUID value) {
        // Null is rejected, so every instance holds a UUID and the other methods need no null
        // checks.
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public UUID get() {
        return value;
    }

    @Override
    public String toString() {
        // Gives the canonical hyphenated 36-character form, the same text Jackson writes for a
        // UUID.
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof SessionId && this.value.equals(((SessionId) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Jackson parses the JSON string into a UUID before calling this; a string that is not a valid
     * UUID fails before reaching it.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static SessionId of(@Nonnull UUID value) {
        return new SessionId(value);
    }
}
