/*
 * Holds an immutable, JSON-mapped description of a SQL query to run: the query, its dialect,
 * optional parameters and a list of fallback branches. Instances come only from DefaultBuilder.
 * Callers reach it through the staged builder() chain: query, then dialect, then the optional
 * parts and build. Jackson reaches the same builder because the class annotation names it. The
 * private constructor runs validateFields, so a missing query or dialect surfaces as one exception
 * naming every absent field. equals and hashCode share a lazily cached hash, and equalTo uses it
 * to reject mismatches early.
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
@JsonDeserialize(builder = SqlSharedQuery.DefaultBuilder.class)
public final class SqlSharedQuery {
    private final SqlQuery query;

    /**
     * Never null once built: the builder starts it at Optional.empty() and its setters reject
     * null, so absent parameters are an empty Optional rather than null.
     */
    private final Optional<Parameters> parameters;

    private final SqlDialect dialect;

    /**
     * Read-only view over the list the builder collected. The builder refuses every change after
     * build(), so the contents stay fixed from then on.
     */
    private final List<Branch> fallbackBranchIds;

    /**
     * Cached result of hashCode(), where 0 means not yet computed. It is written without
     * synchronization, and a race only makes two threads store the same value. An instance whose
     * real hash is 0 is recomputed on every call.
     */
    @SuppressWarnings("Immutable")
    private int memoizedHashCode;

    private SqlSharedQuery(
            SqlQuery query, Optional<Parameters> parameters, SqlDialect dialect,
            List<Branch> fallbackBranchIds) {
        // Validation runs before any field is assigned, so a failed build never yields a partly
        // filled instance.
        validateFields(query, parameters, dialect, fallbackBranchIds);
        this.query = query;
        this.parameters = parameters;
        this.dialect = dialect;
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
    }

    @JsonProperty("query")
    public SqlQuery getQuery() {
        return query;
    }

    @JsonProperty("parameters")
    public Optional<Parameters> getParameters() {
        return parameters;
    }

    @JsonProperty("dialect")
    public SqlDialect getDialect() {
        return dialect;
    }

    @JsonProperty("fallbackBranchIds")
    public List<Branch> getFallbackBranchIds() {
        return fallbackBranchIds;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof SqlSharedQuery && equalTo((SqlSharedQuery) other));
    }

    private boolean equalTo(SqlSharedQuery other) {
        // Equal objects always have equal hashes, so when both sides have already cached a hash
        // and the two differ, the field comparisons are skipped. A zero on either side only means
        // not cached and falls through to the full check.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return query.equals(other.query)
                && parameters.equals(other.parameters)
                && dialect.equals(other.dialect)
                && fallbackBranchIds.equals(other.fallbackBranchIds);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            int hash = 1;
            // Standard 31-multiplier fold. With component hashes 1, 2, 3 and 4 it gives 32, 994,
            // 30817 and finally 955331, and larger values wrap on int overflow.
            hash = 31 * hash + query.hashCode();
            hash = 31 * hash + parameters.hashCode();
            hash = 31 * hash + dialect.hashCode();
            hash = 31 * hash + fallbackBranchIds.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // Prints the full query and parameter contents, which is why the method is marked @Unsafe.
        return "SqlSharedQuery{"
                + "query: " + query
                + ", parameters: " + parameters
                + ", dialect: " + dialect
                + ", fallbackBranchIds: " + fallbackBranchIds
                + "}";
    }

    private static void validateFields(
            SqlQuery query, Optional<Parameters> parameters, SqlDialect dialect,
            List<Branch> fallbackBranchIds) {
        // Starts as null so the usual case, where nothing is missing, allocates no list.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, query, "query");
        missingFields = addFieldIfMissing(missingFields, parameters, "parameters");
        missingFields = addFieldIfMissing(missingFields, dialect, "dialect");
        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");
        // Only query and dialect can actually be null here, because the builder gives parameters
        // and fallbackBranchIds non-null defaults. A JSON payload without "query", for example,
        // fails here with missingFields [query].
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    @Nullable
    private static List<String> addFieldIfMissing(
            @Nullable List<String> prev, Object fieldValue, String fieldName) {
        // Threads the list through successive calls. It returns prev unchanged when the value is
        // present; otherwise it creates the list on first need (capacity 4, one slot per field)
        // and appends the name, so names appear in check order.
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(4);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returns the first stage, so the compiler makes callers supply query and then dialect before
     * build() or the optional setters become reachable.
     */
    public static QueryStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * First stage. from() jumps straight to the full Builder because a copied instance already
     * carries every required field.
     */
    public interface QueryStageBuilder {
        /**
         * The query to execute.
         */
        DialectStageBuilder query(@Nonnull SqlQuery query);

        /**
         * Fill the builder with the values from the given type.
         */
        Builder from(SqlSharedQuery other);
    }

    public interface DialectStageBuilder {
        /**
         * The query dialect.
         */
        Completed_StageBuilder dialect(@Nonnull SqlDialect dialect);
    }

    /**
     * Final stage: the required fields are set, so the optional setters may be called in any
     * order, and repeatedly, before build().
     */
    public interface Completed_StageBuilder {
        /**
         * Returns an immutable instance of {@link SqlSharedQuery}.
         */
        @CheckReturnValue
        SqlSharedQuery build();

        /**
         * The parameters for the query.
         */
        Completed_StageBuilder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * The parameters for the query.
         */
        Completed_StageBuilder parameters(@Nonnull Parameters parameters);

        /**
         * Replaces the fallback branch ids.
         */
        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        /**
         * Appends to the fallback branch ids.
         */
        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        /**
         * Appends one fallback branch id.
         */
        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);
    }

    /**
     * Union of all stages with covariant returns, so a Builder obtained from from() can call any
     * setter in any order. DefaultBuilder implements every stage, and each stage interface only
     * narrows what the caller sees.
     */
    public interface Builder extends QueryStageBuilder, DialectStageBuilder, Completed_StageBuilder {
        @Override
        Builder query(@Nonnull SqlQuery query);

        @Override
        Builder from(SqlSharedQuery other);

        @Override
        Builder dialect(@Nonnull SqlDialect dialect);

        @Override
        @CheckReturnValue
        SqlSharedQuery build();

        @Override
        Builder parameters(@Nonnull Optional<Parameters> parameters);

        @Override
        Builder parameters(@Nonnull Parameters parameters);

        @Override
        Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder fallbackBranchIds(Branch fallbackBranchIds);
    }

    /**
     * ignoreUnknown makes Jackson drop JSON properties that have no setter here instead of
     * failing. The builder is single-use: every mutator and build() first calls checkNotBuilt.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements QueryStageBuilder, DialectStageBuilder, Completed_StageBuilder, Builder {
        @Nullable
        private SqlQuery query;

        private Optional<Parameters> parameters = Optional.empty();

        @Nullable
        private SqlDialect dialect;

        /**
         * Starts empty, so JSON that omits the array, or sends null for it, yields no fallback
         * branches.
         */
        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private DefaultBuilder() {}

        /**
         * Fill the builder with the values from the given type.
         */
        @Override
        public Builder from(SqlSharedQuery other) {
            // Copies through the public setters, so each value gets the same null checks. The
            // branch list is replaced rather than appended to, which drops any branches added
            // earlier on this builder.
            checkNotBuilt();
            query(other.getQuery());
            parameters(other.getParameters());
            dialect(other.getDialect());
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

        /**
         * The parameters for the query.
         */
        @Override
        @JsonSetter(value = "parameters", nulls = Nulls.SKIP)
        public Builder parameters(@Nonnull Optional<Parameters> parameters) {
            // With Nulls.SKIP on the JSON setter, an explicit null in the payload never reaches
            // this method and the empty default stays. Direct callers must pass Optional.empty()
            // rather than null.
            checkNotBuilt();
            this.parameters = Preconditions.checkNotNull(parameters, "parameters cannot be null");
            return this;
        }

        /**
         * The parameters for the query.
         */
        @Override
        public Builder parameters(@Nonnull Parameters parameters) {
            checkNotBuilt();
            // Convenience overload that wraps a present value; the null check runs first, so the
            // failure carries the named message.
            this.parameters = Optional.of(Preconditions.checkNotNull(parameters, "parameters cannot be null"));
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
         * Replaces the fallback branch ids.
         */
        @Override
        @JsonSetter(value = "fallbackBranchIds", nulls = Nulls.SKIP)
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            // Replaces the whole list rather than appending, so calling it after
            // addAllFallbackBranchIds discards those earlier entries.
            this.fallbackBranchIds = ConjureCollections.newList(Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Appends to the fallback branch ids.
         */
        @Override
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            // Appends to the current list in place and keeps the existing entries.
            ConjureCollections.addAll(this.fallbackBranchIds, Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Appends one fallback branch id.
         */
        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            checkNotBuilt();
            // Unlike the Iterable overload of the same name, this appends one element rather than
            // replacing the list.
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        /**
         * Returns an immutable instance of {@link SqlSharedQuery}.
         */
        @Override
        @CheckReturnValue
        public SqlSharedQuery build() {
            checkNotBuilt();
            // The flag is set before construction, so even when validateFields throws, this
            // builder cannot be reused. A second build() or any later setter fails in
            // checkNotBuilt.
            _buildInvoked = true;
            return new SqlSharedQuery(
                    query,
                    parameters,
                    dialect,
                    fallbackBranchIds);
        }

        @SuppressWarnings("VisibilityModifier")
        boolean _buildInvoked;

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
