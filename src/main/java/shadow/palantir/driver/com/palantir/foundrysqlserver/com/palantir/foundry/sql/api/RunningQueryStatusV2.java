/*
 * Holds one required query identifier as an immutable value. Callers create it with of(...) or a
 * staged builder, and Jackson deserializes JSON through DefaultBuilder, skipping unknown
 * properties. Both paths go through the private constructor, which rejects a missing queryId with
 * a SafeIllegalArgumentException naming the field. A builder can produce one object only: build
 * sets a flag, and every later setter or build call fails its state check.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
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

@DoNotLog
@JsonDeserialize(builder = RunningQueryStatusV2.DefaultBuilder.class)
public final class RunningQueryStatusV2 {
    private final QueryIdV2 queryId;

    /**
     * Private, so instances come only from DefaultBuilder.build. validateFields runs before the
     * field is assigned, so an object with a null queryId can never exist.
     */
    private RunningQueryStatusV2(QueryIdV2 queryId) {
        validateFields(queryId);
        this.queryId = queryId;
    }

    /**
     * The identifier of the running query.
     */
    @JsonProperty("queryId")
    public QueryIdV2 getQueryId() {
        return queryId;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A null argument fails the instanceof test and gives false. Otherwise equality rests
        // wholly on queryId.equals.
        return this == other
                || (other instanceof RunningQueryStatusV2 && equalTo((RunningQueryStatusV2) other));
    }

    private boolean equalTo(RunningQueryStatusV2 other) {
        return queryId.equals(other.queryId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equalTo, so equal objects hash alike. The value is
        // recomputed on every call, not cached.
        return queryId.hashCode();
    }

    @DoNotLog
    @Override
    public String toString() {
        // Prints queryId's own toString. The method carries DoNotLog like the class.
        return "RunningQueryStatusV2{" + "queryId: " + queryId + "}";
    }

    /**
     * A null argument is rejected by the builder's queryId setter before build is reached.
     */
    public static RunningQueryStatusV2 of(QueryIdV2 queryId) {
        return builder().queryId(queryId).build();
    }

    private static void validateFields(QueryIdV2 queryId) {
        // The list stays null unless a field is missing, so a valid object allocates nothing here.
        // With queryId null, the exception's missingFields argument is ["queryId"].
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, queryId, "queryId");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Returns prev unchanged for a non-null value. The list is created lazily, sized for the one
     * required field.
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

    /**
     * The returned type exposes only queryId or from, so build cannot be called before an
     * identifier is supplied.
     */
    public static QueryIdStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface QueryIdStageBuilder {
        Completed_StageBuilder queryId(@Nonnull QueryIdV2 queryId);

        Builder from(RunningQueryStatusV2 other);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        RunningQueryStatusV2 build();
    }

    /**
     * DefaultBuilder implements this merged interface, so each stage method returns the same
     * builder object.
     */
    public interface Builder extends QueryIdStageBuilder, Completed_StageBuilder {
        @Override
        Builder queryId(@Nonnull QueryIdV2 queryId);

        @Override
        Builder from(RunningQueryStatusV2 other);

        @Override
        @CheckReturnValue
        RunningQueryStatusV2 build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        /**
         * Set by build and checked by every mutator. After it is set, the builder throws on any
         * further use.
         */
        boolean _buildInvoked;

        private QueryIdV2 queryId;

        private DefaultBuilder() {}

        @Override
        public Builder from(RunningQueryStatusV2 other) {
            // Copies through the public setter, so the null check and the build check both apply.
            checkNotBuilt();
            queryId(other.getQueryId());
            return this;
        }

        /**
         * Initializes the value for the {@link RunningQueryStatusV2#getQueryId() queryId} attribute.
         */
        @JsonSetter(
                "queryId")
        @Override
        public Builder queryId(@Nonnull QueryIdV2 queryId) {
            checkNotBuilt();
            // A JSON null reaches this setter and is rejected here. A JSON object with no queryId
            // never calls it, and that case fails later in validateFields.
            this.queryId = Preconditions.checkNotNull(queryId, "queryId cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public RunningQueryStatusV2 build() {
            checkNotBuilt();
            // The flag is set before construction. If the constructor throws, the builder still
            // counts as used and cannot retry.
            _buildInvoked = true;
            return new RunningQueryStatusV2(queryId);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(
                    !_buildInvoked,
                    "Build has already been called");
        }
    }
}
