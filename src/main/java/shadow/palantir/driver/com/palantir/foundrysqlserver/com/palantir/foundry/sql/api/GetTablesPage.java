/*
 * Holds one immutable page of table results: a list of TableInfo entries and an optional token for
 * requesting the next page. Instances come only from Builder, which accumulates tables in a
 * mutable list. On build(), the builder hands that list to the constructor, which checks both
 * fields for null and wraps the list read-only. Once built, the builder refuses every further
 * call, so the wrapped list cannot be changed through it.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.internal.ConjureCollections;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@Unsafe
@JsonDeserialize(builder = GetTablesPage.Builder.class)
public final class GetTablesPage {
    /**
     * A read-only view over the list the builder accumulated; getTables returns it directly, and
     * callers cannot modify it.
     */
    private final List<TableInfo> tables;

    /**
     * Empty when the builder was never given a token.
     */
    private final Optional<String> nextPageToken;

    private int memoizedHashCode;

    private GetTablesPage(List<TableInfo> tables, Optional<String> nextPageToken) {
        validateFields(tables, nextPageToken);
        // Wraps rather than copies: the view stays fixed only because the builder's checkNotBuilt
        // blocks every later add to the same list.
        this.tables = Collections.unmodifiableList(tables);
        this.nextPageToken = nextPageToken;
    }

    @JsonProperty("tables")
    public List<TableInfo> getTables() {
        return tables;
    }

    @JsonProperty("nextPageToken")
    @Unsafe
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @java.lang.Override
    public boolean equals(@Nullable java.lang.Object other) {
        return this == other || (other instanceof GetTablesPage && equalTo((GetTablesPage) other));
    }

    private boolean equalTo(GetTablesPage other) {
        // Differing cached hashes on both sides prove inequality early; otherwise list equality
        // compares the entries element by element, in order.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return tables.equals(other.tables) && nextPageToken.equals(other.nextPageToken);
    }

    @java.lang.Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // With list hash t and token hash n the fold gives 31*(31+t)+n = 961 + 31t + n,
            // wrapping on int overflow.
            int hash = 1;
            hash = 31 * hash + tables.hashCode();
            hash = 31 * hash + nextPageToken.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    @java.lang.Override
    public String toString() {
        return "GetTablesPage" + "{" + "tables: " + tables + ", " + "nextPageToken: " + nextPageToken + "}";
    }

    /**
     * Requires a non-null token, since Optional.of throws on null; use the builder to leave the
     * token empty.
     */
    public static GetTablesPage of(List<TableInfo> tables, @Unsafe String nextPageToken) {
        return builder().tables(tables).nextPageToken(Optional.of(nextPageToken)).build();
    }

    private static void validateFields(List<TableInfo> tables, Optional<String> nextPageToken) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, tables, "tables");
        missingFields = addFieldIfMissing(missingFields, nextPageToken, "nextPageToken");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static java.util.List<String> addFieldIfMissing(
            java.util.List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 2 equals the number of checked fields.
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder {
        /**
         * Starts as an empty mutable list so the add methods work without a prior tables(Iterable)
         * call.
         */
        private List<TableInfo> tables = ConjureCollections.newList();

        private Optional<@Unsafe String> nextPageToken = Optional.empty();

        boolean _buildInvoked;

        private Builder() {}

        public Builder from(GetTablesPage other) {
            checkNotBuilt();
            // Goes through tables(Iterable), so it replaces the current list rather than appending
            // to it.
            tables(other.getTables());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        @JsonSetter(
                value = "tables",
                nulls = Nulls.SKIP)
        public Builder tables(@Nonnull Iterable<TableInfo> tables) {
            checkNotBuilt();
            this.tables = ConjureCollections.newList(Preconditions.checkNotNull(tables, "tables cannot be null"));
            return this;
        }

        /**
         * Appends to the tables already set, keeping the earlier entries.
         */
        public Builder addAllTables(@Nonnull Iterable<TableInfo> tables) {
            checkNotBuilt();
            ConjureCollections.addAll(this.tables, Preconditions.checkNotNull(tables, "tables cannot be null"));
            return this;
        }

        /**
         * Appends a single entry to the current list.
         */
        public Builder tables(TableInfo tables) {
            checkNotBuilt();
            this.tables.add(tables);
            return this;
        }

        @JsonSetter(
                value = "nextPageToken",
                nulls = Nulls.SKIP)
        public Builder nextPageToken(@Nonnull Optional<@Unsafe String> nextPageToken) {
            checkNotBuilt();
            this.nextPageToken = Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null");
            return this;
        }

        public Builder nextPageToken(@Nonnull @Unsafe String nextPageToken) {
            checkNotBuilt();
            this.nextPageToken =
                    Optional.of(Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null"));
            return this;
        }

        @CheckReturnValue
        public GetTablesPage build() {
            checkNotBuilt();
            // Marked before construction, so a build that fails validation cannot be retried with
            // the same builder.
            _buildInvoked = true;
            return new GetTablesPage(tables, nextPageToken);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
