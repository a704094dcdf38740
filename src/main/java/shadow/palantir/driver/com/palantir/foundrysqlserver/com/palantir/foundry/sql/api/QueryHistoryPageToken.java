/*
 * Holds a non-null string token as a value type that Jackson writes and reads as a bare JSON
 * string. Equality, hash and toString all come from that string alone, so two tokens with the same
 * text are interchangeable.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** Names the next page of the query history. */
@Safe
public final class QueryHistoryPageToken {
    private final String value;

    /**
     * Every path to an instance goes through here, Jackson's path via of included, so a null token
     * fails with a null-pointer exception.
     */
    private QueryHistoryPageToken(@Nonnull String value) {
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public String get() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof QueryHistoryPageToken && this.value.equals(((QueryHistoryPageToken) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static QueryHistoryPageToken of(@Nonnull String value) {
        return new QueryHistoryPageToken(value);
    }
}
