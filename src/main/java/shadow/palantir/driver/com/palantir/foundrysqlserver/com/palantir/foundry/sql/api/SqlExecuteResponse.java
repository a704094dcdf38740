/*
 * Holds an immutable pair of a query id and a query status, read and written as JSON under the
 * properties "queryId" and "status". Instances come only from the staged builder: builder()
 * returns the query-id stage, whose queryId call leads to the status stage and then to build, so
 * both values must be set and in that order. Jackson deserializes through the same DefaultBuilder.
 * The private constructor re-checks both values and fails with the names of any that are null, and
 * the hash code is cached on first use and also consulted by equals.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@JsonDeserialize(
        builder = SqlExecuteResponse.DefaultBuilder.class
)
@Unsafe
public final class SqlExecuteResponse {
    private final QueryId queryId;
    private final QueryStatus status;
    /**
     * Cached hash code where 0 means not yet computed, so an object whose real hash is 0
     * recomputes it on every call.
     */
    private int memoizedHashCode;

    private SqlExecuteResponse(QueryId queryId, QueryStatus status) {
        validateFields(queryId, status);
        this.queryId = queryId;
        this.status = status;
    }

    @JsonProperty("queryId")
    public QueryId getQueryId() {
        return this.queryId;
    }

    @JsonProperty("status")
    public QueryStatus getStatus() {
        return this.status;
    }

    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof SqlExecuteResponse && this.equalTo((SqlExecuteResponse) other);
    }

    private boolean equalTo(SqlExecuteResponse other) {
        // Cached hashes are trusted only when both are non-zero; if they then differ the objects
        // cannot be equal, so the field comparison is skipped.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        } else {
            return this.queryId.equals(other.queryId) && this.status.equals(other.status);
        }
    }

    public int hashCode() {
        int result = this.memoizedHashCode;
        if (result == 0) {
            // Standard multiplier-31 fold: the result is 31 * (31 * 1 + q) + s, i.e. 961 + 31q + s
            // for the queryId and status hashes, with int overflow wrapping silently.
            int hash = 1;
            hash *= 31;
            hash += this.queryId.hashCode();
            hash *= 31;
            hash += this.status.hashCode();
            result = hash;
            this.memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    public String toString() {
        return "SqlExecuteResponse{queryId: " + this.queryId + ", status: " + this.status + "}";
    }

    public static SqlExecuteResponse of(QueryId queryId, QueryStatus status) {
        // Goes through the staged builder, so null arguments are rejected by the setters before
        // the constructor check is reached.
        return builder().queryId(queryId).status(status).build();
    }

    private static void validateFields(QueryId queryId, QueryStatus status) {
        // The list is created lazily, so it stays null and nothing is thrown when every field is
        // present; with both fields null the exception carries ["queryId", "status"] in
        // declaration order.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, queryId, "queryId");
        missingFields = addFieldIfMissing(missingFields, status, "status");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 2 matches the number of checked fields.
                missingFields = new ArrayList(2);
            }

            missingFields.add(fieldName);
            return missingFields;
        } else {
            return missingFields;
        }
    }

    public static SqlExecuteResponse.QueryIdStageBuilder builder() {
        return new SqlExecuteResponse.DefaultBuilder();
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlExecuteResponse build();
    }

    public interface StatusStageBuilder {
        SqlExecuteResponse.Completed_StageBuilder status(@Nonnull QueryStatus status);
    }

    public interface QueryIdStageBuilder {
        SqlExecuteResponse.StatusStageBuilder queryId(@Nonnull QueryId queryId);

        /**
         * Offered only on the first stage; it returns the full Builder, so after copying an
         * existing response any setter or build may follow in any order.
         */
        SqlExecuteResponse.Builder from(SqlExecuteResponse other);
    }

    public interface Builder extends SqlExecuteResponse.QueryIdStageBuilder, SqlExecuteResponse.StatusStageBuilder, SqlExecuteResponse.Completed_StageBuilder {
        SqlExecuteResponse.Builder from(SqlExecuteResponse other);

        SqlExecuteResponse.Builder queryId(@Nonnull QueryId queryId);

        SqlExecuteResponse.Builder status(@Nonnull QueryStatus status);

        @CheckReturnValue
        SqlExecuteResponse build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlExecuteResponse.Builder {
        private QueryId queryId;
        private QueryStatus status;
        /**
         * Set once build runs; from then on every method of this builder fails its state check, so
         * one builder yields at most one response.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {
        }

        public SqlExecuteResponse.Builder from(SqlExecuteResponse other) {
            this.checkNotBuilt();
            this.queryId(other.getQueryId());
            this.status(other.getStatus());
            return this;
        }

        @JsonSetter("queryId")
        public SqlExecuteResponse.Builder queryId(@Nonnull QueryId queryId) {
            this.checkNotBuilt();
            // Null is rejected here with an exception rather than being left for build to report.
            this.queryId = Preconditions.checkNotNull(queryId, "queryId cannot be null");
            return this;
        }

        @JsonSetter("status")
        public SqlExecuteResponse.Builder status(@Nonnull QueryStatus status) {
            this.checkNotBuilt();
            this.status = Preconditions.checkNotNull(status, "status cannot be null");
            return this;
        }

        @CheckReturnValue
        public SqlExecuteResponse build() {
            this.checkNotBuilt();
            this._buildInvoked = true;
            return new SqlExecuteResponse(this.queryId, this.status);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
