/*
 * Immutable request to execute a SQL query. It has a required query, dialect and serialization
 * protocol; optional parameters, timeout and useFurnace flag; and a fallback branch list that
 * defaults to empty. Instances come only from DefaultBuilder, used either in code through
 * builder() or by Jackson through @JsonDeserialize; the staged interfaces require query, dialect
 * and protocol before build becomes reachable. The constructor re-checks every field for null and
 * reports all missing names at once. Equality compares every field, and the hash code is computed
 * lazily and cached.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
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
@JsonDeserialize(builder = SqlExecuteRequest.DefaultBuilder.class)
public final class SqlExecuteRequest {
    private final SqlQuery query;

    private final SqlDialect dialect;

    private final SerializationProtocol serializationProtocol;

    private final Optional<Parameters> parameters;

    /**
     * Wrapped unmodifiable in the constructor; may be empty but is never null.
     */
    private final List<Branch> fallbackBranchIds;

    private final Optional<TimeoutInMillis> timeout;

    private final Optional<Boolean> useFurnace;

    /**
     * Lazily cached hash; 0 means not yet computed, so a hash that happens to be 0 is recomputed
     * on every call.
     */
    private int memoizedHashCode;

    private SqlExecuteRequest(
            SqlQuery query,
            SqlDialect dialect,
            SerializationProtocol serializationProtocol,
            Optional<Parameters> parameters,
            List<Branch> fallbackBranchIds,
            Optional<TimeoutInMillis> timeout,
            Optional<Boolean> useFurnace) {
        // Validation runs before any assignment, so a request with a null field is never
        // constructed.
        validateFields(query, dialect, serializationProtocol, parameters, fallbackBranchIds, timeout, useFurnace);
        this.query = query;
        this.dialect = dialect;
        this.serializationProtocol = serializationProtocol;
        this.parameters = parameters;
        // Wraps the builder's list; the builder marks itself built first, and its setters then
        // refuse to run, so nothing mutates this list through the builder afterwards.
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
        this.timeout = timeout;
        this.useFurnace = useFurnace;
    }

    @JsonProperty("query")
    public SqlQuery getQuery() {
        return query;
    }

    @JsonProperty("dialect")
    public SqlDialect getDialect() {
        return dialect;
    }

    @JsonProperty("serializationProtocol")
    public SerializationProtocol getSerializationProtocol() {
        return serializationProtocol;
    }

    @JsonProperty("parameters")
    public Optional<Parameters> getParameters() {
        return parameters;
    }

    @JsonProperty("fallbackBranchIds")
    public List<Branch> getFallbackBranchIds() {
        return fallbackBranchIds;
    }

    @JsonProperty("timeout")
    public Optional<TimeoutInMillis> getTimeout() {
        return timeout;
    }

    @JsonProperty("useFurnace")
    @Safe
    public Optional<Boolean> getUseFurnace() {
        return useFurnace;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof SqlExecuteRequest && equalTo((SqlExecuteRequest) other));
    }

    private boolean equalTo(SqlExecuteRequest other) {
        // Cached hashes act as a shortcut only when both sides have computed one: differing hashes
        // prove inequality, while equal or uncomputed hashes fall through to the field comparison.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return query.equals(other.query)
                && dialect.equals(other.dialect)
                && serializationProtocol.equals(other.serializationProtocol)
                && parameters.equals(other.parameters)
                && fallbackBranchIds.equals(other.fallbackBranchIds)
                && timeout.equals(other.timeout)
                && useFurnace.equals(other.useFurnace);
    }

    @Override
    public int hashCode() {
        // Reading the field once into a local means a concurrent store by another thread cannot
        // change the value this call returns.
        int result = memoizedHashCode;
        if (result == 0) {
            // Standard 31-based polynomial over the fields in declaration order; reordering these
            // lines changes every hash value.
            int h = 1;
            h = 31 * h + query.hashCode();
            h = 31 * h + dialect.hashCode();
            h = 31 * h + serializationProtocol.hashCode();
            h = 31 * h + parameters.hashCode();
            h = 31 * h + fallbackBranchIds.hashCode();
            h = 31 * h + timeout.hashCode();
            h = 31 * h + useFurnace.hashCode();
            result = h;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // Includes every field, the query and parameters among them, which is why the method is
        // marked @Unsafe for logging.
        return "SqlExecuteRequest{" + "query: " + query + ", dialect: " + dialect + ", "
                + "serializationProtocol: " + serializationProtocol + ", parameters: " + parameters + ", "
                + "fallbackBranchIds: " + fallbackBranchIds + ", timeout: " + timeout + ", useFurnace: " + useFurnace + "}";
    }

    private static void validateFields(
            SqlQuery query,
            SqlDialect dialect,
            SerializationProtocol serializationProtocol,
            Optional<Parameters> parameters,
            List<Branch> fallbackBranchIds,
            Optional<TimeoutInMillis> timeout,
            Optional<Boolean> useFurnace) {
        // The list stays null until the first missing field, so a valid request allocates nothing
        // here.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, query, "query");
        missingFields = addFieldIfMissing(missingFields, dialect, "dialect");
        missingFields = addFieldIfMissing(missingFields, serializationProtocol, "serializationProtocol");
        // The builder defaults the optional and list fields and rejects nulls in their setters, so
        // these checks can fail only for a constructor call that bypasses the builder; in practice
        // the required fields are what get reported.
        missingFields = addFieldIfMissing(missingFields, parameters, "parameters");
        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");
        missingFields = addFieldIfMissing(missingFields, timeout, "timeout");
        missingFields = addFieldIfMissing(missingFields, useFurnace, "useFurnace");
        if (missingFields != null) {
            // All missing names are reported together; e.g. JSON containing only a query fails
            // with missingFields [dialect, serializationProtocol].
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 7 matches the number of checked fields, so the list never has to grow.
                missingFields = new ArrayList<>(7);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returned typed as the first stage, so only query or from can be called first.
     */
    public static QueryStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface QueryStageBuilder {
        DialectStageBuilder query(@Nonnull SqlQuery query);

        /**
         * Copies every field of an existing request and skips straight to the fully typed Builder,
         * bypassing the stage order.
         */
        Builder from(SqlExecuteRequest other);
    }

    public interface DialectStageBuilder {
        SerializationProtocolStageBuilder dialect(@Nonnull SqlDialect dialect);
    }

    public interface SerializationProtocolStageBuilder {
        Completed_StageBuilder serializationProtocol(@Nonnull SerializationProtocol serializationProtocol);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlExecuteRequest build();

        Completed_StageBuilder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * Optional field; setter has the same effect as {@link Completed_StageBuilder#parameters(Optional)}.
         */
        Completed_StageBuilder parameters(@Nonnull Parameters parameters);

        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);

        Completed_StageBuilder timeout(@Nonnull Optional<TimeoutInMillis> timeout);

        /**
         * Optional field; setter has the same effect as {@link Completed_StageBuilder#timeout(Optional)}.
         */
        Completed_StageBuilder timeout(@Nonnull TimeoutInMillis timeout);

        Completed_StageBuilder useFurnace(@Nonnull Optional<@Safe Boolean> useFurnace);

        /**
         * Optional field; setter has the same effect as {@link Completed_StageBuilder#useFurnace(Optional)}.
         */
        Completed_StageBuilder useFurnace(@Safe boolean useFurnace);
    }

    /**
     * Merges all stage interfaces and narrows each return type to Builder, so from() and Jackson
     * can set fields in any order; build then relies on validateFields to catch required fields
     * left unset.
     */
    public interface Builder extends QueryStageBuilder, DialectStageBuilder, SerializationProtocolStageBuilder, Completed_StageBuilder {
        @Override
        Builder query(@Nonnull SqlQuery query);

        @Override
        Builder from(SqlExecuteRequest other);

        @Override
        Builder dialect(@Nonnull SqlDialect dialect);

        @Override
        Builder serializationProtocol(@Nonnull SerializationProtocol serializationProtocol);

        @Override
        @CheckReturnValue
        SqlExecuteRequest build();

        @Override
        Builder parameters(@Nonnull Optional<Parameters> parameters);

        /**
         * Optional field; setter has the same effect as {@link Completed_StageBuilder#parameters(Optional)}.
         */
        @Override
        Builder parameters(@Nonnull Parameters parameters);

        @Override
        Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder fallbackBranchIds(Branch fallbackBranchIds);

        @Override
        Builder timeout(@Nonnull Optional<TimeoutInMillis> timeout);

        /**
         * Optional field; setter has the same effect as {@link Completed_StageBuilder#timeout(Optional)}.
         */
        @Override
        Builder timeout(@Nonnull TimeoutInMillis timeout);

        @Override
        Builder useFurnace(@Nonnull Optional<@Safe Boolean> useFurnace);

        /**
         * Optional field; setter has the same effect as {@link Completed_StageBuilder#useFurnace(Optional)}.
         */
        @Override
        Builder useFurnace(@Safe boolean useFurnace);
    }

    /**
     * Unknown JSON properties are ignored, so payloads with extra fields still deserialize.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        /**
         * Set by build and checked by every setter, so a builder yields at most one request and
         * cannot alter the list that request holds.
         */
        boolean _buildInvoked;

        private SqlQuery query;

        private SqlDialect dialect;

        private SerializationProtocol serializationProtocol;

        private Optional<Parameters> parameters = Optional.empty();

        /**
         * Starts empty, so a request built without fallback branches gets an empty list rather
         * than null.
         */
        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private Optional<TimeoutInMillis> timeout = Optional.empty();

        private Optional<@Safe Boolean> useFurnace = Optional.empty();

        private DefaultBuilder() {}

        @Override
        public Builder from(SqlExecuteRequest other) {
            // Setters are reused so each copied value gets the same null checks; fallbackBranchIds
            // replaces rather than appends, so any branches added earlier are dropped.
            checkNotBuilt();
            query(other.getQuery());
            dialect(other.getDialect());
            serializationProtocol(other.getSerializationProtocol());
            parameters(other.getParameters());
            fallbackBranchIds(other.getFallbackBranchIds());
            timeout(other.getTimeout());
            useFurnace(other.getUseFurnace());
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

        @Override
        @JsonSetter("serializationProtocol")
        public Builder serializationProtocol(@Nonnull SerializationProtocol serializationProtocol) {
            checkNotBuilt();
            this.serializationProtocol =
                    Preconditions.checkNotNull(serializationProtocol, "serializationProtocol cannot be null");
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson ignore an explicit JSON null, leaving the Optional.empty()
         * default instead of invoking this setter with null.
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

        @Override
        public Builder parameters(@Nonnull Parameters parameters) {
            checkNotBuilt();
            this.parameters = Optional.of(Preconditions.checkNotNull(parameters, "parameters cannot be null"));
            return this;
        }

        @Override
        @JsonSetter(
                value = "fallbackBranchIds",
                nulls = Nulls.SKIP)
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            // Replaces any branches set so far; addAllFallbackBranchIds and the single-branch
            // overload append to the current list instead.
            this.fallbackBranchIds =
                    ConjureCollections.newList(Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        @Override
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            ConjureCollections.addAll(
                    this.fallbackBranchIds,
                    Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            checkNotBuilt();
            // Appends one branch after those from earlier calls.
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        @Override
        @JsonSetter(
                value = "timeout",
                nulls = Nulls.SKIP)
        public Builder timeout(@Nonnull Optional<TimeoutInMillis> timeout) {
            checkNotBuilt();
            this.timeout = Preconditions.checkNotNull(timeout, "timeout cannot be null");
            return this;
        }

        @Override
        public Builder timeout(@Nonnull TimeoutInMillis timeout) {
            checkNotBuilt();
            this.timeout = Optional.of(Preconditions.checkNotNull(timeout, "timeout cannot be null"));
            return this;
        }

        @Override
        @JsonSetter(
                value = "useFurnace",
                nulls = Nulls.SKIP)
        public Builder useFurnace(@Nonnull Optional<@Safe Boolean> useFurnace) {
            checkNotBuilt();
            this.useFurnace = Preconditions.checkNotNull(useFurnace, "useFurnace cannot be null");
            return this;
        }

        @Override
        public Builder useFurnace(@Safe boolean useFurnace) {
            checkNotBuilt();
            // Autoboxes the primitive, so this overload always stores a present value; the
            // Optional overload is the way to clear it.
            this.useFurnace = Optional.of(useFurnace);
            return this;
        }

        @Override
        @CheckReturnValue
        public SqlExecuteRequest build() {
            checkNotBuilt();
            // The flag is set before the constructor validates, so a build that throws for missing
            // fields still locks the builder, and a second build fails with the state error
            // instead of retrying.
            _buildInvoked = true;
            return new SqlExecuteRequest(query, dialect, serializationProtocol, parameters, fallbackBranchIds, timeout, useFurnace);
        }

        private void checkNotBuilt() {
            // Fails with an illegal-state exception once build has run, whether or not that build
            // succeeded.
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
