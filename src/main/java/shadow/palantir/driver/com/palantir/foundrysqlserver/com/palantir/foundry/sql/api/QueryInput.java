/*
 * Immutable pair naming what a query reads: a dataset ResourceIdentifier and a Branch, mapped to
 * and from JSON by Jackson through DefaultBuilder. Construction always runs validateFields, so
 * both fields are non-null in every instance. The staged builder interfaces require rid, then
 * branch, before build() becomes reachable. Equality compares both fields, and hashing caches its
 * result in memoizedHashCode.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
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
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * The input to a query: a dataset rid and a branch.
 */
@Unsafe
@JsonDeserialize(builder = QueryInput.DefaultBuilder.class)
public final class QueryInput {
    private final ResourceIdentifier rid;

    private final Branch branch;

    /**
     * Zero stands for not yet computed, so a real hash of zero is simply recomputed on each call.
     */
    private int memoizedHashCode;

    private QueryInput(ResourceIdentifier rid, Branch branch) {
        validateFields(rid, branch);
        this.rid = rid;
        this.branch = branch;
    }

    /**
     * Rid of the dataset to be queried.
     */
    @JsonProperty("rid")
    @Safe
    public ResourceIdentifier getRid() {
        return rid;
    }

    /**
     * Branch of the dataset to be queried.
     */
    @JsonProperty("branch")
    public Branch getBranch() {
        return branch;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof QueryInput && equalTo((QueryInput) other));
    }

    private boolean equalTo(QueryInput other) {
        // short circuit if memoized hashCodes are not equal
        if (this.memoizedHashCode != 0
                && other.memoizedHashCode != 0
                && this.memoizedHashCode != other.memoizedHashCode) {
            // Taken only when both hashes are already cached and differ; equal or uncached hashes
            // fall through to the field comparison.
            return false;
        }
        return rid.equals(other.rid) && branch.equals(other.branch);
    }

    @Override
    public int hashCode() {
        int h = memoizedHashCode;
        if (h == 0) {
            // Seeded at 1 and folded with 31 per field; e.g. a rid hash of 2 and a branch hash of
            // 3 give (1*31+2)*31+3 = 1026.
            h = 1;
            h = h * 31 + rid.hashCode();
            h = h * 31 + branch.hashCode();
            memoizedHashCode = h;
        }
        return h;
    }

    @Override
    @Unsafe
    public String toString() {
        return "QueryInput{" + "rid: " + rid + ", branch: " + branch + "}";
    }

    /**
     * Goes through the staged builder. A null argument fails in the matching setter's null check
     * before build() is reached.
     */
    public static QueryInput of(@Safe ResourceIdentifier rid, Branch branch) {
        return QueryInput.builder().rid(rid).branch(branch).build();
    }

    private static void validateFields(ResourceIdentifier rid, Branch branch) {
        // Allocated lazily, only once a field is found missing.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, rid, "rid");
        missingFields = addFieldIfMissing(missingFields, branch, "branch");
        if (missingFields != null) {
            // Lists every absent field together; e.g. both null yields missingFields [rid,
            // branch].
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static RidStageBuilder builder() {
        return new QueryInput.DefaultBuilder();
    }

    /**
     * First stage. Only rid or a copy via from() is available, so branch must follow rid and
     * build() comes last.
     */
    public interface RidStageBuilder {
        BranchStageBuilder rid(@Nonnull @Safe ResourceIdentifier rid);

        QueryInput.Builder from(QueryInput other);
    }

    public interface BranchStageBuilder {
        Completed_StageBuilder branch(@Nonnull Branch branch);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        QueryInput build();
    }

    /**
     * Full builder type combining all stages. from() returns it, so copied values can be
     * overridden in any order before build().
     */
    public interface Builder extends RidStageBuilder, BranchStageBuilder, Completed_StageBuilder {
        @Override
        Builder rid(@Nonnull @Safe ResourceIdentifier rid);

        @Override
        Builder from(QueryInput other);

        @Override
        Builder branch(@Nonnull Branch branch);

        @Override
        @CheckReturnValue
        QueryInput build();
    }

    /**
     * Unknown JSON properties are ignored rather than failing deserialization.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        @Safe
        private ResourceIdentifier rid;

        private Branch branch;

        /**
         * Set once build() runs. Every setter and from() refuse to proceed after that, so each
         * builder yields at most one QueryInput.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        @Override
        public Builder from(QueryInput other) {
            checkNotBuilt();
            // Uses the setters, so the copied values pass the same null and built-state checks.
            rid(other.getRid());
            branch(other.getBranch());
            return this;
        }

        /**
         * Rid of the dataset to be queried.
         * <p>
         * Initializes the value for the {@link QueryInput#getRid() rid} attribute.
         */
        @Override
        @JsonSetter("rid")
        public Builder rid(@Nonnull @Safe ResourceIdentifier rid) {
            checkNotBuilt();
            // Rejects null immediately; a rid never set stays null and is reported by
            // validateFields during build().
            this.rid = Preconditions.checkNotNull(rid, "rid cannot be null");
            return this;
        }

        /**
         * Branch of the dataset to be queried.
         * <p>
         * Initializes the value for the {@link QueryInput#getBranch() branch} attribute.
         */
        @Override
        @JsonSetter("branch")
        public Builder branch(@Nonnull Branch branch) {
            checkNotBuilt();
            this.branch = Preconditions.checkNotNull(branch, "branch cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public QueryInput build() {
            checkNotBuilt();
            _buildInvoked = true;
            // The flag is set before the constructor validates, so a failed build still locks this
            // builder.
            return new QueryInput(rid, branch);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
