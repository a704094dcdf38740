/*
 * Wraps a ticket string that Jackson writes and reads as the plain string, with equality and
 * hashing by its text.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** A token that names one result stream of a ready V2 query. */
@DoNotLog
public final class Ticket {
    private final String value;

    private Ticket(@Nonnull String value) {
        // Rejects null so the other methods can use value directly.
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public String get() {
        return value;
    }

    @Override
    public String toString() {
        // Returns the raw ticket text, the same string get returns and Jackson writes.
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof Ticket && this.value.equals(((Ticket) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Jackson builds a Ticket from a JSON string through this factory, which is how the ticket
     * field of TicketInfo is read.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static Ticket of(@Nonnull String value) {
        return new Ticket(value);
    }
}
