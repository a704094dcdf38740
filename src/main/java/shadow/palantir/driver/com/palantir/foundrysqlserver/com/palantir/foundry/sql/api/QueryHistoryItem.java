/*
 * Immutable value recording one past query: its SqlQuery, its optional bind Parameters and the
 * Instant it ran, mapped to and from JSON by Jackson. Every instance comes from the private
 * constructor, reached only through DefaultBuilder.build(), which Jackson also uses for
 * deserialization. So every path runs validateFields and rejects a null sqlQuery, parameters or
 * timestamp. The staged builder interfaces require sqlQuery, then timestamp, before parameters or
 * build() can be called; from() skips the stages by returning the full Builder. Equality and
 * hashing cover all three fields, and the hash is cached after its first use.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * History item recording a historical query.
 */
@Unsafe
@JsonDeserialize(builder = QueryHistoryItem.DefaultBuilder.class)
public final class QueryHistoryItem {
    private final SqlQuery sqlQuery;

    private final Optional<Parameters> parameters;

    private final Instant timestamp;

    /**
     * Cached hash where 0 means not yet computed, so a value whose real hash is 0 is recomputed on
     * every call; results stay correct but are never cached.
     */
    private int memoizedHashCode;

    private QueryHistoryItem(SqlQuery sqlQuery, Optional<Parameters> parameters, Instant timestamp) {
        // Runs before any assignment, so a partly filled object never escapes. Absent parameters
        // must arrive as Optional.empty(), never as null.
        validateFields(sqlQuery, parameters, timestamp);
        this.sqlQuery = sqlQuery;
        this.parameters = parameters;
        this.timestamp = timestamp;
    }

    /**
     * The original SQL query.
     */
    @JsonProperty("sqlQuery")
    public SqlQuery getSqlQuery() {
        return sqlQuery;
    }

    /**
     * (Optional) The parameters in the query (for a parameterized query).
     */
    @JsonProperty("parameters")
    public Optional<Parameters> getParameters() {
        return parameters;
    }

    /**
     * Timestamp of the query.
     */
    @JsonProperty("timestamp")
    public Instant getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof QueryHistoryItem && equalTo((QueryHistoryItem) other));
    }

    private boolean equalTo(QueryHistoryItem other) {
        // short circuit if memoized hashCodes are not equal
        if (this.memoizedHashCode != 0
                && other.memoizedHashCode != 0
                && this.memoizedHashCode != other.memoizedHashCode) {
            // Reached only when both hashes are cached and differ. Unequal cached hashes prove
            // inequality, but equal ones prove nothing, so the field comparison below still runs
            // in that case.
            return false;
        }
        // Optional.equals compares the contained Parameters, so two empty Optionals count as
        // equal.
        return sqlQuery.equals(other.sqlQuery)
                && parameters.equals(other.parameters)
                && timestamp.equals(other.timestamp);
    }

    @Override
    public int hashCode() {
        int h = memoizedHashCode;
        if (h == 0) {
            // Seeded at 1 and folded with 31 per field in declaration order, with int overflow
            // wrapping silently; e.g. field hashes 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
            h = 1;
            h = h * 31 + sqlQuery.hashCode();
            h = h * 31 + parameters.hashCode();
            h = h * 31 + timestamp.hashCode();
            memoizedHashCode = h;
        }
        return h;
    }

    @Override
    @Unsafe
    public String toString() {
        // Marked @Unsafe because it prints the query, the parameters and the timestamp verbatim.
        return "QueryHistoryItem{" + "sqlQuery: " + sqlQuery + ", parameters: " + parameters + ", timestamp: "
                + timestamp + "}";
    }

    /**
     * Always sets parameters. Optional.of throws NullPointerException for a null parameters
     * argument, so a query without parameters must go through builder() instead.
     */
    public static QueryHistoryItem of(SqlQuery sqlQuery, Parameters parameters, Instant timestamp) {
        return QueryHistoryItem.builder()
                .sqlQuery(sqlQuery)
                .timestamp(timestamp)
                .parameters(Optional.of(parameters))
                .build();
    }

    private static void validateFields(SqlQuery sqlQuery, Optional<Parameters> parameters, Instant timestamp) {
        // Stays null until the first missing field, so the usual all-present case allocates no
        // list.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, sqlQuery, "sqlQuery");
        missingFields = addFieldIfMissing(missingFields, parameters, "parameters");
        missingFields = addFieldIfMissing(missingFields, timestamp, "timestamp");
        if (missingFields != null) {
            // Reports every missing field at once instead of stopping at the first; e.g. a null
            // sqlQuery and a null timestamp yield missingFields [sqlQuery, timestamp].
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(3);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static SqlQueryStageBuilder builder() {
        return new QueryHistoryItem.DefaultBuilder();
    }

    /**
     * First stage. Only sqlQuery or a copy via from() is offered, so build() cannot be reached
     * without naming the required fields in order.
     */
    public interface SqlQueryStageBuilder {
        TimestampStageBuilder sqlQuery(@Nonnull SqlQuery sqlQuery);

        QueryHistoryItem.Builder from(QueryHistoryItem other);
    }

    public interface TimestampStageBuilder {
        Completed_StageBuilder timestamp(@Nonnull Instant timestamp);
    }

    /**
     * Final stage. Parameters is optional here and may be set any number of times before build(),
     * each call replacing the previous value.
     */
    public interface Completed_StageBuilder {
        @CheckReturnValue
        QueryHistoryItem build();

        Completed_StageBuilder parameters(@Nonnull Optional<Parameters> parameters);

        Completed_StageBuilder parameters(@Nonnull Parameters parameters);
    }

    /**
     * Union of all stages, implemented by DefaultBuilder. Each setter returns this full type, so a
     * caller starting from from() can override any field afterwards.
     */
    public interface Builder
            extends SqlQueryStageBuilder, TimestampStageBuilder, Completed_StageBuilder {
        @Override
        Builder sqlQuery(@Nonnull SqlQuery sqlQuery);

        @Override
        Builder from(QueryHistoryItem other);

        @Override
        Builder timestamp(@Nonnull Instant timestamp);

        @Override
        @CheckReturnValue
        QueryHistoryItem build();

        @Override
        Builder parameters(@Nonnull Optional<Parameters> parameters);

        @Override
        Builder parameters(@Nonnull Parameters parameters);
    }

    /**
     * ignoreUnknown makes Jackson drop JSON properties this type does not declare instead of
     * failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        private SqlQuery sqlQuery;

        /**
         * Starts empty, so an omitted parameters property passes validation; Nulls.SKIP also keeps
         * this default when the JSON value is null.
         */
        private Optional<Parameters> parameters = Optional.empty();

        private Instant timestamp;

        /**
         * Set by build(). Every mutator checks it, so one builder yields at most one instance and
         * cannot change that instance's inputs afterwards.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        @Override
        public Builder from(QueryHistoryItem other) {
            checkNotBuilt();
            // Copies through the public setters, so the null checks and the built-state check
            // apply to copied values too.
            sqlQuery(other.getSqlQuery());
            parameters(other.getParameters());
            timestamp(other.getTimestamp());
            return this;
        }

        /**
         * The original SQL query.
         * <p>
         * Initializes the value for the {@link QueryHistoryItem#getSqlQuery() sqlQuery} attribute.
         */
        @Override
        @JsonSetter("sqlQuery")
        public Builder sqlQuery(@Nonnull SqlQuery sqlQuery) {
            checkNotBuilt();
            // Rejects null at set time. A sqlQuery that is never set stays null and is caught
            // later by validateFields in the constructor.
            this.sqlQuery = Preconditions.checkNotNull(sqlQuery, "sqlQuery cannot be null");
            return this;
        }

        /**
         * (Optional) The parameters in the query (for a parameterized query).
         * <p>
         * Initializes the optional value {@link QueryHistoryItem#getParameters() parameters} to parameters.
         */
        @Override
        @JsonSetter(value = "parameters", nulls = Nulls.SKIP)
        public Builder parameters(@Nonnull Optional<Parameters> parameters) {
            checkNotBuilt();
            this.parameters = Preconditions.checkNotNull(parameters, "parameters cannot be null");
            return this;
        }

        /**
         * (Optional) The parameters in the query (for a parameterized query).
         * <p>
         * Sets or replaces the optional value of {@link QueryHistoryItem#getParameters() parameters} attribute.
         */
        @Override
        public Builder parameters(@Nonnull Parameters parameters) {
            checkNotBuilt();
            // Wraps the value so that this overload and the Optional overload write the same
            // field.
            this.parameters = Optional.of(Preconditions.checkNotNull(parameters, "parameters cannot be null"));
            return this;
        }

        /**
         * Timestamp of the query.
         * <p>
         * Initializes the value for the {@link QueryHistoryItem#getTimestamp() timestamp} attribute.
         */
        @Override
        @JsonSetter("timestamp")
        public Builder timestamp(@Nonnull Instant timestamp) {
            checkNotBuilt();
            this.timestamp = Preconditions.checkNotNull(timestamp, "timestamp cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public QueryHistoryItem build() {
            checkNotBuilt();
            // The flag is set before construction, so a build that throws on missing fields still
            // leaves the builder unusable.
            _buildInvoked = true;
            return new QueryHistoryItem(sqlQuery, parameters, timestamp);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
