/*
 * Pairs a ticket with an optional size estimate, mapped to the JSON fields "ticket" and
 * "estimatedSize". The factory of, also used by Jackson, fills in an empty estimate when none is
 * given, and the private constructor requires both fields to be non-null.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;

import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** One result stream of a ready V2 query: its ticket and, when known, its size in bytes. */
@DoNotLog
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TicketInfo {
    private final Ticket ticket;

    private final Optional<SafeLong> estimatedSize;

    private TicketInfo(Ticket ticket, Optional<SafeLong> estimatedSize) {
        // The ticket has no default, so a JSON object without "ticket" fails here.
        this.ticket = Preconditions.checkNotNull(ticket, "ticket cannot be null");
        this.estimatedSize = Preconditions.checkNotNull(estimatedSize, "estimatedSize cannot be null");
    }

    @JsonProperty("ticket")
    public Ticket getTicket() {
        return ticket;
    }

    @JsonProperty("estimatedSize")
    public Optional<SafeLong> getEstimatedSize() {
        return estimatedSize;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares both the ticket text and the estimate; two infos for the same ticket with
        // different estimates are not equal.
        return this == other
                || (other instanceof TicketInfo
                        && ticket.equals(((TicketInfo) other).ticket)
                        && estimatedSize.equals(((TicketInfo) other).estimatedSize));
    }

    @Override
    public int hashCode() {
        return Objects.hash(ticket, estimatedSize);
    }

    @Override
    public String toString() {
        return "TicketInfo{ticket: " + ticket + ", estimatedSize: " + estimatedSize + '}';
    }

    @JsonCreator
    public static TicketInfo of(
            @JsonProperty("ticket") @Nonnull Ticket ticket,
            @JsonProperty("estimatedSize") @Nullable Optional<SafeLong> estimatedSize) {
        // A missing or null estimate becomes Optional.empty(), so getEstimatedSize never returns
        // null and of(t, null) equals of(t, Optional.empty()).
        return new TicketInfo(ticket, estimatedSize == null ? Optional.empty() : estimatedSize);
    }
}
