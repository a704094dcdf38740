/*
 * Holds the query produced by a generate call as an immutable value that Jackson reads through
 * DefaultBuilder and writes through the query getter. Construction always passes through the
 * builder: both of and builder lead to DefaultBuilder.build, which hands the stored field to the
 * private constructor, where validateFields rejects a null. The stage interfaces let callers reach
 * build only after query or from has been called. Jackson calls the concrete builder directly, so
 * it can reach build with the field never set and relies on the constructor check. Each builder
 * produces at most one object.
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
        builder = SqlGenerateResponse.DefaultBuilder.class
)
public final class SqlGenerateResponse {
    /**
     * Never null after construction, so equals, hashCode and toString below dereference it without
     * checks.
     */
    private final SqlQuery query;

    private SqlGenerateResponse(SqlQuery query) {
        validateFields(query);
        this.query = query;
    }

    @JsonProperty("query")
    public SqlQuery getQuery() {
        return this.query;
    }

    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof SqlGenerateResponse && this.equalTo((SqlGenerateResponse)other);
    }

    private boolean equalTo(SqlGenerateResponse other) {
        return this.query.equals(other.query);
    }

    public int hashCode() {
        return this.query.hashCode();
    }

    @Unsafe
    public String toString() {
        return "SqlGenerateResponse{query: " + this.query + "}";
    }

    public static SqlGenerateResponse of(SqlQuery query) {
        return builder().query(query).build();
    }

    private static void validateFields(SqlQuery query) {
        List<String> missingFields = null;
        // For a null query this turns the null list into a new list holding "query"; for a set
        // query the null list passes through unchanged.
        missingFields = addFieldIfMissing(missingFields, query, "query");
        // A null list means every required field was present.
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            // The list is allocated only on the first missing field, so the all-present case
            // allocates nothing.
            if (missingFields == null) {
                missingFields = new ArrayList<>(1);
            }

            missingFields.add(fieldName);
        }

        return missingFields;
    }

    public static SqlGenerateResponse.QueryStageBuilder builder() {
        return new SqlGenerateResponse.DefaultBuilder();
    }

    public interface QueryStageBuilder {
        /**
         * Returns the completed stage, which offers only build, so this path cannot set the field
         * twice.
         */
        SqlGenerateResponse.Completed_StageBuilder query(@Nonnull SqlQuery query);

        SqlGenerateResponse.Builder from(SqlGenerateResponse other);
    }

    /**
     * DefaultBuilder's own type: it narrows both stage return types to Builder so a caller holding
     * it can keep chaining.
     */
    public interface Builder extends SqlGenerateResponse.QueryStageBuilder, SqlGenerateResponse.Completed_StageBuilder {
        SqlGenerateResponse.Builder query(@Nonnull SqlQuery query);

        SqlGenerateResponse.Builder from(SqlGenerateResponse other);

        @CheckReturnValue
        SqlGenerateResponse build();
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlGenerateResponse build();
    }

    /**
     * Unknown JSON properties are dropped rather than failing deserialization.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlGenerateResponse.Builder {
        /**
         * Set by the first build; from then on every setter, from and build fail checkNotBuilt.
         */
        boolean _buildInvoked;
        private SqlQuery query;

        private DefaultBuilder() {
        }

        public SqlGenerateResponse.Builder from(SqlGenerateResponse other) {
            this.checkNotBuilt();
            this.query(other.getQuery());
            return this;
        }

        @JsonSetter("query")
        public SqlGenerateResponse.Builder query(@Nonnull SqlQuery query) {
            this.checkNotBuilt();
            // Null is rejected at set time, so validateFields only fires when the setter was never
            // called.
            this.query = Preconditions.checkNotNull(query, "query cannot be null");
            return this;
        }

        @CheckReturnValue
        public SqlGenerateResponse build() {
            this.checkNotBuilt();
            this._buildInvoked = true;
            return new SqlGenerateResponse(this.query);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
