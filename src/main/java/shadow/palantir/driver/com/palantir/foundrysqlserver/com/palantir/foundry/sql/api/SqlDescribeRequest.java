/*
 * Describes a SQL query to be analysed without running it. It carries a required SqlQuery and
 * SqlDialect, optional Parameters, and a list of fallback Branch values, all written to and read
 * from JSON under those property names. Typed callers go through builder(), whose staged
 * interfaces require query() then dialect() before build() or the optional setters become visible.
 * Jackson instead fills DefaultBuilder field by field, so the constructor validates again. The
 * built object is immutable: its list is exposed as an unmodifiable view, and its hash code is
 * computed once and cached.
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
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@Unsafe
@JsonDeserialize(
        builder = SqlDescribeRequest.DefaultBuilder.class)
public final class SqlDescribeRequest {
    private final SqlQuery query;

    private final SqlDialect dialect;

    /**
     * Always non-null: an empty Optional means no parameters were supplied, as the setter docs
     * say.
     */
    private final Optional<Parameters> parameters;

    /**
     * Wrapped unmodifiable in the constructor. The builder that filled it can no longer change it,
     * because every builder method throws after build().
     */
    private final List<Branch> fallbackBranchIds;

    /**
     * Validation here matters for JSON input: a body without "query" or "dialect" leaves those
     * builder fields null, bypassing the compile-time stages, and build() reaches this check.
     */
    private SqlDescribeRequest(
            SqlQuery query,
            SqlDialect dialect,
            Optional<Parameters> parameters,
            List<Branch> fallbackBranchIds) {
        validateFields(query, dialect, parameters, fallbackBranchIds);
        this.query = query;
        this.dialect = dialect;
        this.parameters = parameters;
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
    }

    @JsonProperty("query")
    public SqlQuery getQuery() {
        return query;
    }

    @JsonProperty("dialect")
    public SqlDialect getDialect() {
        return dialect;
    }

    @JsonProperty("parameters")
    public Optional<Parameters> getParameters() {
        return parameters;
    }

    @JsonProperty("fallbackBranchIds")
    public List<Branch> getFallbackBranchIds() {
        return fallbackBranchIds;
    }

    /**
     * Zero means not yet computed. A request whose real hash is 0 is recomputed on every call,
     * which is harmless since the result is the same.
     */
    private int memoizedHashCode;

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof SqlDescribeRequest && equalTo((SqlDescribeRequest) other));
    }

    /**
     * Both hashes are compared only when both are already cached, because zero means unknown.
     * Differing cached hashes prove inequality without comparing the fields.
     */
    private boolean equalTo(SqlDescribeRequest other) {
        // don't match if we're both initialized and hashes don't match
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return query.equals(other.query)
                && dialect.equals(other.dialect)
                && parameters.equals(other.parameters)
                && fallbackBranchIds.equals(other.fallbackBranchIds);
    }

    @Override
    public int hashCode() {
        // The fields are final, so the first computed value stays correct. The cache is written
        // only after the full hash is built.
        int result = memoizedHashCode;
        if (result == 0) {
            // Standard 31-multiplier fold, with int overflow wrapping. Example: with field hashes
            // 1, 2, 3, 4 it goes 32, 994, 30817, 955331.
            int hash = 1;
            hash = 31 * hash + query.hashCode();
            hash = 31 * hash + dialect.hashCode();
            hash = 31 * hash + parameters.hashCode();
            hash = 31 * hash + fallbackBranchIds.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        return "SqlDescribeRequest{"
                + "query: "
                + query
                + ", dialect: "
                + dialect
                + ", parameters: "
                + parameters
                + ", fallbackBranchIds: "
                + fallbackBranchIds
                + "}";
    }

    /**
     * All four fields are checked before throwing, so one exception names every null field.
     * Example: JSON missing both query and dialect gives missingFields ["query", "dialect"].
     */
    private static void validateFields(
            SqlQuery query,
            SqlDialect dialect,
            Optional<Parameters> parameters,
            List<Branch> fallbackBranchIds) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, query, "query");
        missingFields = addFieldIfMissing(missingFields, dialect, "dialect");
        missingFields = addFieldIfMissing(missingFields, parameters, "parameters");
        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * The list is created only on the first null, sized for the four possible fields. A null
     * result tells validateFields that nothing is missing.
     */
    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(4);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static QueryStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * Entry stage: only query() or from() are offered. from() returns the full Builder because a
     * copied request already has every required field.
     */
    public interface QueryStageBuilder {
        DialectStageBuilder query(@Nonnull SqlQuery query);

        Builder from(SqlDescribeRequest value);
    }

    public interface DialectStageBuilder {
        Completed_StageBuilder dialect(@Nonnull SqlDialect dialect);
    }

    /**
     * Final stage: build() is available here, and the optional fields may be set any number of
     * times in any order.
     */
    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlDescribeRequest build();

        /**
         * The SQL variables to make available to the query. If omitted, assume no parameters.
         */
        Completed_StageBuilder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * The SQL variables to make available to the query. If omitted, assume no parameters.
         */
        Completed_StageBuilder parameters(@Nonnull Parameters parameters);

        /**
         * Replaces the whole list, while addAllFallbackBranchIds appends and the single-Branch
         * overload adds one element.
         */
        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);
    }

    /**
     * A mutable builder for SqlDescribeRequest.
     */
    public interface Builder extends QueryStageBuilder, DialectStageBuilder, Completed_StageBuilder {
        @Override
        Builder query(@Nonnull SqlQuery query);

        @Override
        Builder from(SqlDescribeRequest value);

        @Override
        Builder dialect(@Nonnull SqlDialect dialect);

        @Override
        @CheckReturnValue
        SqlDescribeRequest build();

        /**
         * The SQL variables to make available to the query. If omitted, assume no parameters.
         */
        @Override
        Builder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * The SQL variables to make available to the query. If omitted, assume no parameters.
         */
        @Override
        Builder parameters(@Nonnull Parameters parameters);

        @Override
        Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder fallbackBranchIds(Branch fallbackBranchIds);
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        boolean _buildInvoked;

        private SqlQuery query;

        private SqlDialect dialect;

        /**
         * Defaults to empty so a request built without parameters still passes the non-null
         * validation.
         */
        private Optional<Parameters> parameters = Optional.empty();

        /**
         * Starts as an empty mutable list, so the single-element and addAll methods can append
         * before any replacement.
         */
        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private DefaultBuilder() {}

        /**
         * Each field goes through its own setter, so null and not-built checks apply. The list
         * uses the replacing setter, discarding any branches added earlier.
         */
        @Override
        public Builder from(SqlDescribeRequest other) {
            checkNotBuilt();
            query(other.getQuery());
            dialect(other.getDialect());
            parameters(other.getParameters());
            fallbackBranchIds(other.getFallbackBranchIds());
            return this;
        }

        @Override
        @JsonSetter("query")
        public Builder query(@Nonnull SqlQuery query) {
            checkNotBuilt();
            this.query = Preconditions.checkNotNull(query, "query cannot be null");
            return this;
        }

        @Override
        @JsonSetter("dialect")
        public Builder dialect(@Nonnull SqlDialect dialect) {
            checkNotBuilt();
            this.dialect = Preconditions.checkNotNull(dialect, "dialect cannot be null");
            return this;
        }

        /**
         * The SQL variables to make available to the query. If omitted, assume no parameters.
         */
        @Override
        @JsonSetter(
                value = "parameters",
                nulls = Nulls.SKIP)
        public Builder parameters(@Nonnull Optional<Parameters> parameters) {
            checkNotBuilt();
            this.parameters = Preconditions.checkNotNull(parameters, "parameters cannot be null");
            return this;
        }

        /**
         * The SQL variables to make available to the query. If omitted, assume no parameters.
         */
        @Override
        public Builder parameters(@Nonnull Parameters parameters) {
            checkNotBuilt();
            // The non-Optional overload wraps the value, so callers need not build an Optional
            // themselves. Null is still rejected.
            this.parameters = Optional.of(Preconditions.checkNotNull(parameters, "parameters cannot be null"));
            return this;
        }

        /**
         * Nulls.SKIP keeps the existing list when JSON gives null for "fallbackBranchIds".
         */
        @Override
        @JsonSetter(
                value = "fallbackBranchIds",
                nulls = Nulls.SKIP)
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            this.fallbackBranchIds = ConjureCollections.newList(
                    Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        @Override
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            // Appends to the current list rather than replacing it. For example, two calls with
            // one Branch each leave two entries.
            ConjureCollections.addAll(
                    this.fallbackBranchIds,
                    Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            checkNotBuilt();
            // Appends one Branch to the list the builder already holds. Unlike the other setters,
            // the argument passes no null check.
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        @Override
        @CheckReturnValue
        public SqlDescribeRequest build() {
            checkNotBuilt();
            // The flag is set before construction, so a build that fails validation still leaves
            // the builder unusable.
            _buildInvoked = true;
            return new SqlDescribeRequest(query, dialect, parameters, fallbackBranchIds);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
