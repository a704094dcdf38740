/*
 * Wraps a SafeLong count of milliseconds so that a query timeout has its own type. Jackson reads
 * it from a bare JSON number through the delegating factory of() and writes it back through get()
 * as the same bare number. Equality, hashing and toString all defer to the wrapped value.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** A query timeout in milliseconds. */
@Safe
public final class TimeoutInMillis {
    private final SafeLong value;

    private TimeoutInMillis(@Nonnull SafeLong value) {
        // A null value is refused here at construction, so get() and the other methods never see
        // null.
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public SafeLong get() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof TimeoutInMillis && this.value.equals(((TimeoutInMillis) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static TimeoutInMillis of(@Nonnull SafeLong value) {
        return new TimeoutInMillis(value);
    }
}
