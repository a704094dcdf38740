/*
 * Holds an immutable request carrying a user-supplied string, a dataset id, a branch and an
 * optional model name, mapped to the JSON properties "userInput", "datasetRid", "branchId" and
 * "modelApiName". builder() enforces the order userInput, datasetRid, branchId, and only then
 * offers the optional model name and build; DefaultBuilder is also the builder Jackson uses to
 * read JSON. The model name defaults to an empty Optional, while a missing required value surfaces
 * as a named-field error from the constructor. Equality compares all four fields, with a cached
 * hash code as a shortcut.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.DatasetRid;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.ModelApiName;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@JsonDeserialize(
        builder = SqlGenerateRequest.DefaultBuilder.class
)
@Unsafe
public final class SqlGenerateRequest {
    private final String userInput;
    private final DatasetRid datasetRid;
    private final Branch branchId;
    /**
     * Never null once built: the builder starts it as Optional.empty() and both of its setters
     * reject null.
     */
    private final Optional<ModelApiName> modelApiName;
    /**
     * Cached hash; zero means not yet computed, so a true hash of 0 is recomputed on each call.
     */
    private int memoizedHashCode;

    private SqlGenerateRequest(String userInput, DatasetRid datasetRid, Branch branchId, Optional<ModelApiName> modelApiName) {
        validateFields(userInput, datasetRid, branchId, modelApiName);
        this.userInput = userInput;
        this.datasetRid = datasetRid;
        this.branchId = branchId;
        this.modelApiName = modelApiName;
    }

    @JsonProperty("userInput")
    @Unsafe
    public String getUserInput() {
        return this.userInput;
    }

    @JsonProperty("datasetRid")
    public DatasetRid getDatasetRid() {
        return this.datasetRid;
    }

    @JsonProperty("branchId")
    public Branch getBranchId() {
        return this.branchId;
    }

    @JsonProperty("modelApiName")
    public Optional<ModelApiName> getModelApiName() {
        return this.modelApiName;
    }

    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof SqlGenerateRequest && this.equalTo((SqlGenerateRequest) other);
    }

    private boolean equalTo(SqlGenerateRequest other) {
        // Different non-zero cached hashes prove inequality before any string comparison is done.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        } else {
            // Optional.equals treats two empty Optionals as equal, so requests without a model
            // name compare on the other three fields alone.
            return this.userInput.equals(other.userInput) && this.datasetRid.equals(other.datasetRid) && this.branchId.equals(other.branchId) && this.modelApiName.equals(other.modelApiName);
        }
    }

    public int hashCode() {
        int result = this.memoizedHashCode;
        if (result == 0) {
            // Folds the four field hashes with multiplier 31 into 31^4 + 31^3*u + 31^2*d + 31*b +
            // m, where an empty Optional contributes m = 0; int overflow wraps.
            int hash = 1;
            hash *= 31;
            hash += this.userInput.hashCode();
            hash *= 31;
            hash += this.datasetRid.hashCode();
            hash *= 31;
            hash += this.branchId.hashCode();
            hash *= 31;
            hash += this.modelApiName.hashCode();
            result = hash;
            this.memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    public String toString() {
        // The output contains the raw userInput, which carries an @Unsafe marking.
        return "SqlGenerateRequest{userInput: " + this.userInput + ", datasetRid: " + this.datasetRid + ", branchId: " + this.branchId + ", modelApiName: " + this.modelApiName + "}";
    }

    private static void validateFields(String userInput, DatasetRid datasetRid, Branch branchId, Optional<ModelApiName> modelApiName) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, userInput, "userInput");
        missingFields = addFieldIfMissing(missingFields, datasetRid, "datasetRid");
        missingFields = addFieldIfMissing(missingFields, branchId, "branchId");
        // modelApiName is checked too, but through the builder it always holds at least an empty
        // Optional, so in practice only the three required fields can be reported, e.g.
        // ["datasetRid", "branchId"] when both are absent from JSON.
        missingFields = addFieldIfMissing(missingFields, modelApiName, "modelApiName");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 4 matches the number of checked fields.
                missingFields = new ArrayList(4);
            }

            missingFields.add(fieldName);
            return missingFields;
        } else {
            return missingFields;
        }
    }

    public static SqlGenerateRequest.UserInputStageBuilder builder() {
        return new SqlGenerateRequest.DefaultBuilder();
    }

    public interface Completed_StageBuilder {
        Completed_StageBuilder modelApiName(@Nonnull Optional<ModelApiName> modelApiName);

        Completed_StageBuilder modelApiName(@Nonnull ModelApiName modelApiName);

        @CheckReturnValue
        SqlGenerateRequest build();
    }

    public interface BranchIdStageBuilder {
        SqlGenerateRequest.Completed_StageBuilder branchId(@Nonnull Branch branchId);
    }

    public interface DatasetRidStageBuilder {
        SqlGenerateRequest.BranchIdStageBuilder datasetRid(@Nonnull DatasetRid datasetRid);
    }

    public interface UserInputStageBuilder {
        SqlGenerateRequest.DatasetRidStageBuilder userInput(@Nonnull @Unsafe String userInput);

        /**
         * Offered only at the first stage; copying fills every field and returns the full Builder,
         * so the remaining stages can then be skipped or revisited in any order.
         */
        SqlGenerateRequest.Builder from(SqlGenerateRequest other);
    }

    public interface Builder extends SqlGenerateRequest.UserInputStageBuilder, SqlGenerateRequest.DatasetRidStageBuilder, SqlGenerateRequest.BranchIdStageBuilder, SqlGenerateRequest.Completed_StageBuilder {
        SqlGenerateRequest.Builder from(SqlGenerateRequest other);

        SqlGenerateRequest.Builder userInput(@Nonnull @Unsafe String userInput);

        SqlGenerateRequest.Builder datasetRid(@Nonnull DatasetRid datasetRid);

        SqlGenerateRequest.Builder branchId(@Nonnull Branch branchId);

        SqlGenerateRequest.Builder modelApiName(@Nonnull Optional<ModelApiName> modelApiName);

        SqlGenerateRequest.Builder modelApiName(@Nonnull ModelApiName modelApiName);

        @CheckReturnValue
        SqlGenerateRequest build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlGenerateRequest.Builder {
        @Unsafe
        private String userInput;
        private DatasetRid datasetRid;
        private Branch branchId;
        private Optional<ModelApiName> modelApiName;
        boolean _buildInvoked;

        private DefaultBuilder() {
            // The empty default lets JSON omit modelApiName, and Nulls.SKIP on its setter means an
            // explicit JSON null also leaves it empty.
            this.modelApiName = Optional.empty();
        }

        public SqlGenerateRequest.Builder from(SqlGenerateRequest other) {
            this.checkNotBuilt();
            this.userInput(other.getUserInput());
            this.datasetRid(other.getDatasetRid());
            this.branchId(other.getBranchId());
            // Calls the Optional overload, so an empty model name is copied as empty instead of
            // being unwrapped.
            this.modelApiName(other.getModelApiName());
            return this;
        }

        @JsonSetter("userInput")
        public SqlGenerateRequest.Builder userInput(@Nonnull @Unsafe String userInput) {
            this.checkNotBuilt();
            this.userInput = Preconditions.checkNotNull(userInput, "userInput cannot be null");
            return this;
        }

        @JsonSetter("datasetRid")
        public SqlGenerateRequest.Builder datasetRid(@Nonnull DatasetRid datasetRid) {
            this.checkNotBuilt();
            this.datasetRid = Preconditions.checkNotNull(datasetRid, "datasetRid cannot be null");
            return this;
        }

        @JsonSetter("branchId")
        public SqlGenerateRequest.Builder branchId(@Nonnull Branch branchId) {
            this.checkNotBuilt();
            this.branchId = Preconditions.checkNotNull(branchId, "branchId cannot be null");
            return this;
        }

        @JsonSetter(
                value = "modelApiName",
                nulls = Nulls.SKIP
        )
        public SqlGenerateRequest.Builder modelApiName(@Nonnull Optional<ModelApiName> modelApiName) {
            this.checkNotBuilt();
            // Replaces the value outright, so passing Optional.empty() clears a model name set
            // earlier; the overload below wraps a plain value with Optional.of.
            this.modelApiName = Preconditions.checkNotNull(modelApiName, "modelApiName cannot be null");
            return this;
        }

        public SqlGenerateRequest.Builder modelApiName(@Nonnull ModelApiName modelApiName) {
            this.checkNotBuilt();
            this.modelApiName = Optional.of(Preconditions.checkNotNull(modelApiName, "modelApiName cannot be null"));
            return this;
        }

        @CheckReturnValue
        public SqlGenerateRequest build() {
            this.checkNotBuilt();
            // The flag is set before the constructor's validation, so a build that throws for
            // missing fields still leaves this builder unusable.
            this._buildInvoked = true;
            return new SqlGenerateRequest(this.userInput, this.datasetRid, this.branchId, this.modelApiName);
        }

        private void checkNotBuilt() {
            // Guards every builder method, so after build any further setter, from or build call
            // throws an IllegalStateException.
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
