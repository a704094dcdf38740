/*
 * Holds one required SqlSharedQuery, written to and read from JSON under the key "sharedQuery".
 * Callers chain builder(), then sharedQuery(), then build(); the staged interfaces expose build()
 * only after sharedQuery has been given, and of() runs that chain in one call. Jackson instead
 * drives DefaultBuilder directly, so the constructor checks the field again. Each builder is
 * single-use: once build() runs, any later call on it throws.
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
        builder = SqlCreateSharedQueryRequest.DefaultBuilder.class)
public final class SqlCreateSharedQueryRequest {
    private final SqlSharedQuery sharedQuery;

    /**
     * Validation here catches input that skips the staged interfaces, such as JSON with no
     * "sharedQuery" key, which reaches build() with a null field.
     */
    private SqlCreateSharedQueryRequest(SqlSharedQuery sharedQuery) {
        validateFields(sharedQuery);
        this.sharedQuery = sharedQuery;
    }

    @JsonProperty("sharedQuery")
    public SqlSharedQuery getSharedQuery() {
        return sharedQuery;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof SqlCreateSharedQueryRequest && equalTo((SqlCreateSharedQueryRequest) other));
    }

    /**
     * Safe to dereference sharedQuery without a null check, because the constructor rejects null.
     */
    private boolean equalTo(SqlCreateSharedQueryRequest other) {
        return sharedQuery.equals(other.sharedQuery);
    }

    @Override
    public int hashCode() {
        return sharedQuery.hashCode();
    }

    @Override
    @Unsafe
    public String toString() {
        return "SqlCreateSharedQueryRequest{" + "sharedQuery: " + sharedQuery + "}";
    }

    public static SqlCreateSharedQueryRequest of(SqlSharedQuery sharedQuery) {
        return builder().sharedQuery(sharedQuery).build();
    }

    /**
     * Gathers the names of every null field and throws once, listing them all. Example: a null
     * sharedQuery produces missingFields ["sharedQuery"].
     */
    private static void validateFields(SqlSharedQuery sharedQuery) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, sharedQuery, "sharedQuery");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Creates the list only when the first null field is found. A null return therefore means
     * nothing is missing, which is what validateFields tests.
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

    public static SharedQueryStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * First stage of the builder chain: it offers only sharedQuery() or from(), so build() cannot
     * be reached at compile time until the field is set.
     */
    public interface SharedQueryStageBuilder {
        Completed_StageBuilder sharedQuery(@Nonnull SqlSharedQuery sharedQuery);

        Builder from(SqlCreateSharedQueryRequest value);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlCreateSharedQueryRequest build();
    }

    /**
     * A mutable builder for SqlCreateSharedQueryRequest.
     */
    public interface Builder extends SharedQueryStageBuilder, Completed_StageBuilder {
        @Override
        Builder sharedQuery(@Nonnull SqlSharedQuery sharedQuery);

        @Override
        Builder from(SqlCreateSharedQueryRequest value);

        @Override
        @CheckReturnValue
        SqlCreateSharedQueryRequest build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        /**
         * Set by build() and read by checkNotBuilt(), this makes every method throw once the
         * builder has produced an instance.
         */
        boolean _buildInvoked;

        private SqlSharedQuery sharedQuery;

        private DefaultBuilder() {}

        @Override
        public Builder from(SqlCreateSharedQueryRequest other) {
            checkNotBuilt();
            // Routes through the setter so the copied value gets the same null and not-built
            // checks as a direct call.
            return sharedQuery(other.getSharedQuery());
        }

        @Override
        @JsonSetter("sharedQuery")
        public Builder sharedQuery(@Nonnull SqlSharedQuery sharedQuery) {
            checkNotBuilt();
            this.sharedQuery = Preconditions.checkNotNull(sharedQuery, "sharedQuery cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public SqlCreateSharedQueryRequest build() {
            checkNotBuilt();
            // The flag is set before the constructor runs. If validation then throws, the builder
            // still counts as spent and cannot be retried.
            _buildInvoked = true;
            return new SqlCreateSharedQueryRequest(sharedQuery);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
