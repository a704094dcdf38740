/*
 * Carries one page of history items plus an optional token for the following page, mapped to the
 * JSON fields "items" and "nextPageToken". The factory of, which Jackson also calls, turns absent
 * fields into empty values. The private constructor then copies the list and checks both fields,
 * so neither getter ever returns null.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

/** One page of the query history, with the token of the next page when there is one. */
@DoNotLog
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SqlGetHistoryResponse {
    private final List<QueryHistoryItem> items;

    private final Optional<QueryHistoryPageToken> nextPageToken;

    private SqlGetHistoryResponse(List<QueryHistoryItem> items, Optional<QueryHistoryPageToken> nextPageToken) {
        // List.copyOf takes an unmodifiable snapshot, so later changes to the caller's list do not
        // show here and getItems cannot be used to modify it; it also throws on any null element.
        this.items = List.copyOf(Preconditions.checkNotNull(items, "items cannot be null"));
        this.nextPageToken = Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null");
    }

    @JsonProperty("items")
    public List<QueryHistoryItem> getItems() {
        return items;
    }

    @JsonProperty("nextPageToken")
    public Optional<QueryHistoryPageToken> getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equal only when both item lists match element by element in order and the tokens match.
        return this == other
                || (other instanceof SqlGetHistoryResponse
                        && items.equals(((SqlGetHistoryResponse) other).items)
                        && nextPageToken.equals(((SqlGetHistoryResponse) other).nextPageToken));
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, nextPageToken);
    }

    @Override
    public String toString() {
        return "SqlGetHistoryResponse{items: " + items + ", nextPageToken: " + nextPageToken + '}';
    }

    /**
     * Whether an absent field arrives as null or as an empty Optional, the result is the same;
     * of(null, null) gives an empty item list and Optional.empty() for the token, meaning no
     * further page.
     */
    @JsonCreator
    public static SqlGetHistoryResponse of(
            @JsonProperty("items") @Nullable List<QueryHistoryItem> items,
            @JsonProperty("nextPageToken") @Nullable Optional<QueryHistoryPageToken> nextPageToken) {
        return new SqlGetHistoryResponse(
                items == null ? List.of() : items, nextPageToken == null ? Optional.empty() : nextPageToken);
    }
}
