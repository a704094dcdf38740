/*
 * Holds a single required ApplicationId and serializes it as the JSON property applicationId.
 * Instances are made only through the staged builder. builder() returns a DefaultBuilder typed as
 * ApplicationIdStageBuilder, so a caller must set applicationId before build() becomes reachable.
 * Jackson deserializes through the same builder. Each builder may build only once, and the
 * constructor rejects a null applicationId by naming it in a missingFields list.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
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

@Safe
@JsonDeserialize(
        builder = QueryAttribution.DefaultBuilder.class)
public final class QueryAttribution {
    private final ApplicationId applicationId;

    private QueryAttribution(ApplicationId applicationId) {
        // validateFields is static and reads only its argument. It sees null when Jackson builds
        // from JSON that has no applicationId property, because the setter itself rejects null. It
        // then throws SafeIllegalArgumentException with missingFields [applicationId].
        this.validateFields(applicationId);
        this.applicationId = applicationId;
    }

    @JsonProperty("applicationId")
    public ApplicationId getApplicationId() {
        return this.applicationId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof QueryAttribution && this.equalTo((QueryAttribution) other));
    }

    private boolean equalTo(QueryAttribution other) {
        return this.applicationId.equals(other.applicationId);
    }

    @Override
    public int hashCode() {
        return this.applicationId.hashCode();
    }

    @Override
    @Safe
    public String toString() {
        return "QueryAttribution{" + "applicationId: " + this.applicationId + "}";
    }

    public static QueryAttribution of(ApplicationId applicationId) {
        return builder().applicationId(applicationId).build();
    }

    private static void validateFields(ApplicationId applicationId) {
        // Starts as null so that no list is allocated when every field is present;
        // addFieldIfMissing creates the list on the first missing field.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, applicationId, "applicationId");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Returns prev unchanged when fieldValue is non-null; otherwise it appends fieldName, creating
     * a one-slot list first if prev was null.
     */
    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(1);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static ApplicationIdStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface ApplicationIdStageBuilder {
        Completed_StageBuilder applicationId(@Nonnull ApplicationId applicationId);

        Builder from(QueryAttribution other);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        QueryAttribution build();
    }

    /**
     * Full builder type returned by from(), so a copied builder may build at once or have
     * applicationId overridden first.
     */
    public interface Builder extends ApplicationIdStageBuilder, Completed_StageBuilder {
        @Override
        Builder applicationId(@Nonnull ApplicationId applicationId);

        @Override
        Builder from(QueryAttribution other);

        @Override
        @CheckReturnValue
        QueryAttribution build();
    }

    /**
     * ignoreUnknown lets Jackson skip JSON properties other than applicationId instead of failing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        /**
         * Set by build() and checked by every setter and by build() itself, so a second build or a
         * setter call after building fails the state check.
         */
        boolean _buildInvoked;
        private ApplicationId applicationId;

        private DefaultBuilder() {}

        @Override
        public Builder from(QueryAttribution other) {
            this.checkNotBuilt();
            // Goes through the setter, so the copied value gets the same not-built and null
            // checks.
            this.applicationId(other.getApplicationId());
            return this;
        }

        @Override
        @JsonSetter("applicationId")
        public Builder applicationId(@Nonnull ApplicationId applicationId) {
            this.checkNotBuilt();
            this.applicationId = Preconditions.checkNotNull(applicationId, "applicationId cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public QueryAttribution build() {
            this.checkNotBuilt();
            this._buildInvoked = true;
            return new QueryAttribution(this.applicationId);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(
                    !this._buildInvoked,
                    "Build has already been called");
        }
    }
}
