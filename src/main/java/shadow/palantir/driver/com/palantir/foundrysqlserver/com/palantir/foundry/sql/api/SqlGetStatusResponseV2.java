/*
 * Holds one required QueryStatusV2 as an immutable response value, read from JSON through
 * DefaultBuilder and written through getStatus. Every construction path, of or the staged builder,
 * ends in DefaultBuilder.build invoking the private constructor, where validateFields throws if
 * status was never supplied. The stage interfaces hide build until status or from has run. Jackson
 * uses the builder class directly and so depends on that constructor check. The class and its
 * toString carry DoNotLog, marking the status content as something that must not be logged.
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
@JsonDeserialize(
        builder = SqlGetStatusResponseV2.DefaultBuilder.class
)
public final class SqlGetStatusResponseV2 {
    /**
     * Never null after the constructor returns, which equalTo and hashCode depend on.
     */
    private final QueryStatusV2 status;

    private SqlGetStatusResponseV2(QueryStatusV2 status) {
        validateFields(status);
        this.status = status;
    }

    @JsonProperty("status")
    public QueryStatusV2 getStatus() {
        return this.status;
    }

    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof SqlGetStatusResponseV2 && this.equalTo((SqlGetStatusResponseV2)other);
    }

    private boolean equalTo(SqlGetStatusResponseV2 other) {
        // Delegates to QueryStatusV2.equals, so two responses match exactly when their statuses
        // do.
        return this.status.equals(other.status);
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    @DoNotLog
    public String toString() {
        // Embeds the full status text, hence the DoNotLog marking on this method too.
        return "SqlGetStatusResponseV2{status: " + this.status + "}";
    }

    public static SqlGetStatusResponseV2 of(QueryStatusV2 status) {
        return builder().status(status).build();
    }

    private static void validateFields(QueryStatusV2 status) {
        List<String> missingFields = null;
        // With status null this yields ["status"]; with status set it stays null and no exception
        // follows.
        missingFields = addFieldIfMissing(missingFields, status, "status");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            // The first missing field creates the list; later ones would be appended to the same
            // list.
            if (missingFields == null) {
                missingFields = new ArrayList<>(1);
            }

            missingFields.add(fieldName);
        }

        return missingFields;
    }

    public static SqlGetStatusResponseV2.StatusStageBuilder builder() {
        return new SqlGetStatusResponseV2.DefaultBuilder();
    }

    public interface StatusStageBuilder {
        /**
         * Returning the completed stage limits the next call to build.
         */
        SqlGetStatusResponseV2.Completed_StageBuilder status(@Nonnull QueryStatusV2 status);

        SqlGetStatusResponseV2.Builder from(SqlGetStatusResponseV2 other);
    }

    public interface Builder extends SqlGetStatusResponseV2.StatusStageBuilder, SqlGetStatusResponseV2.Completed_StageBuilder {
        SqlGetStatusResponseV2.Builder status(@Nonnull QueryStatusV2 status);

        SqlGetStatusResponseV2.Builder from(SqlGetStatusResponseV2 other);

        @CheckReturnValue
        SqlGetStatusResponseV2 build();
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlGetStatusResponseV2 build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlGetStatusResponseV2.Builder {
        /**
         * Package-private and set once by build; checkNotBuilt reads it before every mutation and
         * before build.
         */
        boolean _buildInvoked;
        private QueryStatusV2 status;

        private DefaultBuilder() {
        }

        public SqlGetStatusResponseV2.Builder from(SqlGetStatusResponseV2 other) {
            this.checkNotBuilt();
            // Copies through the setter so the usual checks run; a null other fails on getStatus
            // before any state changes.
            this.status(other.getStatus());
            return this;
        }

        @JsonSetter("status")
        public SqlGetStatusResponseV2.Builder status(@Nonnull QueryStatusV2 status) {
            this.checkNotBuilt();
            this.status = Preconditions.checkNotNull(status, "status cannot be null");
            return this;
        }

        @CheckReturnValue
        public SqlGetStatusResponseV2 build() {
            this.checkNotBuilt();
            // Flagged before constructing, so a failed validation still consumes the builder and a
            // retry must start again from builder().
            this._buildInvoked = true;
            return new SqlGetStatusResponseV2(this.status);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
