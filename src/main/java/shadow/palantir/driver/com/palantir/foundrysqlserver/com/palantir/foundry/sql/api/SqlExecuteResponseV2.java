/*
 * Holds an immutable query response made of a status and two sets, the deprecated input resource
 * identifiers and the query inputs, mapped to the JSON properties "inputRids", "inputs" and
 * "status". builder() opens at the status stage, and after status the completed stage accepts any
 * mix of set replacements, bulk additions and single additions before build. DefaultBuilder is
 * also Jackson's deserialization builder, and because both sets start out empty there, leaving
 * them unset yields empty sets rather than an error. The constructor rejects null fields by name
 * and exposes the sets read-only, and the hash code is cached and used as a fast path in equals.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.internal.ConjureCollections;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@DoNotLog
@JsonDeserialize(
        builder = SqlExecuteResponseV2.DefaultBuilder.class
)
public final class SqlExecuteResponseV2 {
    private final Set<@Safe ResourceIdentifier> inputRids;
    private final Set<QueryInput> inputs;
    private final QueryStatusV2 status;
    /**
     * Cached hash; zero means not yet computed, so a true hash of 0 is recomputed on each call.
     */
    private int memoizedHashCode;

    private SqlExecuteResponseV2(Set<@Safe ResourceIdentifier> inputRids, Set<QueryInput> inputs, QueryStatusV2 status) {
        validateFields(inputRids, inputs, status);
        // The unmodifiable wrappers are views over the builder's own sets; the builder cannot
        // change them afterwards because build marks it finished and every builder method checks
        // that first.
        this.inputRids = Collections.unmodifiableSet(inputRids);
        this.inputs = Collections.unmodifiableSet(inputs);
        this.status = status;
    }

    @Deprecated
    @JsonProperty("inputRids")
    @Safe
    public Set<@Safe ResourceIdentifier> getInputRids() {
        return this.inputRids;
    }

    @JsonProperty("inputs")
    public Set<QueryInput> getInputs() {
        return this.inputs;
    }

    @JsonProperty("status")
    public QueryStatusV2 getStatus() {
        return this.status;
    }

    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof SqlExecuteResponseV2 && this.equalTo((SqlExecuteResponseV2) other);
    }

    private boolean equalTo(SqlExecuteResponseV2 other) {
        // Distinct non-zero cached hashes prove inequality without comparing the sets; when
        // compared, Set.equals ignores element order.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        } else {
            return this.inputRids.equals(other.inputRids) && this.inputs.equals(other.inputs) && this.status.equals(other.status);
        }
    }

    public int hashCode() {
        int result = this.memoizedHashCode;
        if (result == 0) {
            int hash = 1;
            // With r, i and s the hashes of inputRids, inputs and status this yields 31 * (31 *
            // (31 + r) + i) + s, wrapping on int overflow; set hashes are sums of element hashes,
            // so insertion order does not matter.
            hash = hash * 31 + this.inputRids.hashCode();
            hash = hash * 31 + this.inputs.hashCode();
            hash = hash * 31 + this.status.hashCode();
            result = hash;
            this.memoizedHashCode = result;
        }

        return result;
    }

    @DoNotLog
    public String toString() {
        return "SqlExecuteResponseV2{inputRids: " + this.inputRids + ", inputs: " + this.inputs + ", status: " + this.status + "}";
    }

    public static SqlExecuteResponseV2 of(@Safe Set<@Safe ResourceIdentifier> inputRids, Set<QueryInput> inputs, QueryStatusV2 status) {
        // Status is set first because builder() returns the status stage, the only stage offering
        // it; the two set setters then replace the builder's empty defaults.
        return builder().status(status).inputRids(inputRids).inputs(inputs).build();
    }

    private static void validateFields(Set<@Safe ResourceIdentifier> inputRids, Set<QueryInput> inputs, QueryStatusV2 status) {
        List<String> missingFields = null;
        // Each null field is appended in declaration order, e.g. a builder that never received a
        // status reports ["status"].
        missingFields = addFieldIfMissing(missingFields, inputRids, "inputRids");
        missingFields = addFieldIfMissing(missingFields, inputs, "inputs");
        missingFields = addFieldIfMissing(missingFields, status, "status");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 3 matches the number of checked fields.
                missingFields = new ArrayList(3);
            }

            missingFields.add(fieldName);
            return missingFields;
        } else {
            return missingFields;
        }
    }

    public static SqlExecuteResponseV2.StatusStageBuilder builder() {
        return new SqlExecuteResponseV2.DefaultBuilder();
    }

    public interface Completed_StageBuilder {
        @Deprecated
        SqlExecuteResponseV2.Completed_StageBuilder inputRids(@Nonnull Iterable<@Safe ResourceIdentifier> inputRids);

        @Deprecated
        SqlExecuteResponseV2.Completed_StageBuilder addAllInputRids(@Nonnull Iterable<@Safe ResourceIdentifier> inputRids);

        @Deprecated
        SqlExecuteResponseV2.Completed_StageBuilder inputRids(@Safe ResourceIdentifier inputRids);

        SqlExecuteResponseV2.Completed_StageBuilder inputs(@Nonnull Iterable<QueryInput> inputs);

        SqlExecuteResponseV2.Completed_StageBuilder addAllInputs(@Nonnull Iterable<QueryInput> inputs);

        SqlExecuteResponseV2.Completed_StageBuilder inputs(QueryInput inputs);

        @CheckReturnValue
        SqlExecuteResponseV2 build();
    }

    public interface StatusStageBuilder {
        SqlExecuteResponseV2.Completed_StageBuilder status(@Nonnull QueryStatusV2 status);

        /**
         * Copying from an existing response is offered only before status is set, and it returns
         * the full Builder so every setter is then available.
         */
        SqlExecuteResponseV2.Builder from(SqlExecuteResponseV2 other);
    }

    public interface Builder extends SqlExecuteResponseV2.StatusStageBuilder, SqlExecuteResponseV2.Completed_StageBuilder {
        SqlExecuteResponseV2.Builder from(SqlExecuteResponseV2 other);

        @Deprecated
        SqlExecuteResponseV2.Builder inputRids(@Nonnull Iterable<@Safe ResourceIdentifier> inputRids);

        @Deprecated
        SqlExecuteResponseV2.Builder addAllInputRids(@Nonnull Iterable<@Safe ResourceIdentifier> inputRids);

        @Deprecated
        SqlExecuteResponseV2.Builder inputRids(@Safe ResourceIdentifier inputRids);

        SqlExecuteResponseV2.Builder inputs(@Nonnull Iterable<QueryInput> inputs);

        SqlExecuteResponseV2.Builder addAllInputs(@Nonnull Iterable<QueryInput> inputs);

        SqlExecuteResponseV2.Builder inputs(QueryInput inputs);

        SqlExecuteResponseV2.Builder status(@Nonnull QueryStatusV2 status);

        @CheckReturnValue
        SqlExecuteResponseV2 build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlExecuteResponseV2.Builder {
        private Set<@Safe ResourceIdentifier> inputRids;
        private Set<QueryInput> inputs;
        private QueryStatusV2 status;
        boolean _buildInvoked;

        private DefaultBuilder() {
            // Starting with empty sets means JSON that omits "inputRids" or "inputs", or sends
            // null for them (skipped by Nulls.SKIP), still builds with empty sets.
            this.inputRids = ConjureCollections.newSet();
            this.inputs = ConjureCollections.newSet();
        }

        public SqlExecuteResponseV2.Builder from(SqlExecuteResponseV2 other) {
            this.checkNotBuilt();
            // Uses the replacing setters, so anything added to this builder's sets before the copy
            // is discarded.
            this.inputRids(other.getInputRids());
            this.inputs(other.getInputs());
            this.status(other.getStatus());
            return this;
        }

        @Deprecated
        @JsonSetter(
                value = "inputRids",
                nulls = Nulls.SKIP
        )
        public SqlExecuteResponseV2.Builder inputRids(@Nonnull Iterable<@Safe ResourceIdentifier> inputRids) {
            this.checkNotBuilt();
            // Replaces the whole set, dropping earlier additions, whereas addAllInputRids merges
            // into the current set and the single-element overload adds one.
            this.inputRids = ConjureCollections.newSet(Preconditions.checkNotNull(inputRids, "inputRids cannot be null"));
            return this;
        }

        @Deprecated
        public SqlExecuteResponseV2.Builder addAllInputRids(@Nonnull Iterable<@Safe ResourceIdentifier> inputRids) {
            this.checkNotBuilt();
            // Merges into the existing set, so elements already present are not duplicated under
            // set semantics.
            ConjureCollections.addAll(this.inputRids, Preconditions.checkNotNull(inputRids, "inputRids cannot be null"));
            return this;
        }

        @Deprecated
        public SqlExecuteResponseV2.Builder inputRids(@Safe ResourceIdentifier inputRids) {
            this.checkNotBuilt();
            this.inputRids.add(inputRids);
            return this;
        }

        @JsonSetter(
                value = "inputs",
                nulls = Nulls.SKIP
        )
        public SqlExecuteResponseV2.Builder inputs(@Nonnull Iterable<QueryInput> inputs) {
            this.checkNotBuilt();
            // Same replace-versus-add split as for inputRids: this overload swaps in a new set
            // built from the argument.
            this.inputs = ConjureCollections.newSet(Preconditions.checkNotNull(inputs, "inputs cannot be null"));
            return this;
        }

        public SqlExecuteResponseV2.Builder addAllInputs(@Nonnull Iterable<QueryInput> inputs) {
            this.checkNotBuilt();
            ConjureCollections.addAll(this.inputs, Preconditions.checkNotNull(inputs, "inputs cannot be null"));
            return this;
        }

        public SqlExecuteResponseV2.Builder inputs(QueryInput inputs) {
            this.checkNotBuilt();
            this.inputs.add(inputs);
            return this;
        }

        @JsonSetter("status")
        public SqlExecuteResponseV2.Builder status(@Nonnull QueryStatusV2 status) {
            this.checkNotBuilt();
            // Status is the only non-collection field; null is rejected here rather than at build.
            this.status = Preconditions.checkNotNull(status, "status cannot be null");
            return this;
        }

        @CheckReturnValue
        public SqlExecuteResponseV2 build() {
            this.checkNotBuilt();
            // The flag is raised before the constructor runs, so even if validation throws, this
            // builder stays finished and cannot be retried.
            this._buildInvoked = true;
            return new SqlExecuteResponseV2(this.inputRids, this.inputs, this.status);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
