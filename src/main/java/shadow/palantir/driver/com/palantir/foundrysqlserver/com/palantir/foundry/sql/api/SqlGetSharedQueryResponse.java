/*
 * Wraps one required SqlSharedQuery in an immutable value with value-based equality, serialized
 * through the sharedQuery getter and deserialized by Jackson through DefaultBuilder. Both of and a
 * hand-written builder chain end in DefaultBuilder.build, which passes its stored field to the
 * private constructor. The constructor's validateFields call is the final guard against a null
 * field. The stage interfaces only expose build once sharedQuery or from has been called, but
 * Jackson drives DefaultBuilder directly, so a JSON object without a sharedQuery key reaches the
 * constructor with null and fails there. A builder instance can produce at most one object.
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

@Unsafe
@JsonDeserialize(
        builder = SqlGetSharedQueryResponse.DefaultBuilder.class
)
public final class SqlGetSharedQueryResponse {
    /**
     * Guaranteed non-null by validateFields, which lets equals and hashCode delegate straight to
     * it.
     */
    private final SqlSharedQuery sharedQuery;

    private SqlGetSharedQueryResponse(SqlSharedQuery sharedQuery) {
        validateFields(sharedQuery);
        this.sharedQuery = sharedQuery;
    }

    @JsonProperty("sharedQuery")
    public SqlSharedQuery getSharedQuery() {
        return this.sharedQuery;
    }

    public boolean equals(@Nullable Object other) {
        // The instanceof test also returns false for null, so equalTo never sees a null argument.
        return this == other || other instanceof SqlGetSharedQueryResponse && this.equalTo((SqlGetSharedQueryResponse)other);
    }

    private boolean equalTo(SqlGetSharedQueryResponse other) {
        return this.sharedQuery.equals(other.sharedQuery);
    }

    public int hashCode() {
        return this.sharedQuery.hashCode();
    }

    @Unsafe
    public String toString() {
        return "SqlGetSharedQueryResponse{sharedQuery: " + this.sharedQuery + "}";
    }

    public static SqlGetSharedQueryResponse of(SqlSharedQuery sharedQuery) {
        // Goes through the builder, so a null argument fails in the setter's checkNotNull rather
        // than in validateFields.
        return builder().sharedQuery(sharedQuery).build();
    }

    private static void validateFields(SqlSharedQuery sharedQuery) {
        List<String> missingFields = null;
        // Example: JSON {} leaves sharedQuery null, so this returns the one-element list
        // ["sharedQuery"] and the exception below reports it.
        missingFields = addFieldIfMissing(missingFields, sharedQuery, "sharedQuery");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            // Lazy allocation keeps the no-missing-field case free of any list, and null is the
            // signal that nothing is missing.
            if (missingFields == null) {
                missingFields = new ArrayList<>(1);
            }

            missingFields.add(fieldName);
        }

        return missingFields;
    }

    /**
     * Typed as the first stage so the only calls available are sharedQuery or from; build appears
     * after one of them.
     */
    public static SqlGetSharedQueryResponse.SharedQueryStageBuilder builder() {
        return new SqlGetSharedQueryResponse.DefaultBuilder();
    }

    public interface SharedQueryStageBuilder {
        SqlGetSharedQueryResponse.Completed_StageBuilder sharedQuery(@Nonnull SqlSharedQuery sharedQuery);

        SqlGetSharedQueryResponse.Builder from(SqlGetSharedQueryResponse other);
    }

    /**
     * Merges both stages and narrows their returns to itself, which is how from can be followed by
     * another setter call or build.
     */
    public interface Builder extends SqlGetSharedQueryResponse.SharedQueryStageBuilder, SqlGetSharedQueryResponse.Completed_StageBuilder {
        SqlGetSharedQueryResponse.Builder sharedQuery(@Nonnull SqlSharedQuery sharedQuery);

        SqlGetSharedQueryResponse.Builder from(SqlGetSharedQueryResponse other);

        @CheckReturnValue
        SqlGetSharedQueryResponse build();
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlGetSharedQueryResponse build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlGetSharedQueryResponse.Builder {
        /**
         * Flips to true on the first build and never resets, making every later call on this
         * builder fail.
         */
        boolean _buildInvoked;
        private SqlSharedQuery sharedQuery;

        private DefaultBuilder() {
        }

        public SqlGetSharedQueryResponse.Builder from(SqlGetSharedQueryResponse other) {
            this.checkNotBuilt();
            // Routing through the setter applies the same not-built and non-null checks as a
            // direct call.
            this.sharedQuery(other.getSharedQuery());
            return this;
        }

        @JsonSetter("sharedQuery")
        public SqlGetSharedQueryResponse.Builder sharedQuery(@Nonnull SqlSharedQuery sharedQuery) {
            this.checkNotBuilt();
            this.sharedQuery = Preconditions.checkNotNull(sharedQuery, "sharedQuery cannot be null");
            return this;
        }

        @CheckReturnValue
        public SqlGetSharedQueryResponse build() {
            this.checkNotBuilt();
            this._buildInvoked = true;
            return new SqlGetSharedQueryResponse(this.sharedQuery);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
