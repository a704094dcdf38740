/*
 * Carries a required QueryStatus as an immutable response value; Jackson writes it from getStatus
 * and reads it by feeding the status key to DefaultBuilder. Whichever entry point is used, of or
 * the staged builder, creation ends in DefaultBuilder.build calling the private constructor, which
 * throws SafeIllegalArgumentException if status is still null. When callers code against the
 * staged interfaces, status or from is a required step before build. Jackson uses the builder
 * directly and is covered by the constructor check instead. Builders are one-shot: a second build,
 * or any setter after the first build, is refused.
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
        builder = SqlGetStatusResponse.DefaultBuilder.class
)
public final class SqlGetStatusResponse {
    /**
     * Non-null once constructed; equals, hashCode and toString rely on that.
     */
    private final QueryStatus status;

    private SqlGetStatusResponse(QueryStatus status) {
        validateFields(status);
        this.status = status;
    }

    @JsonProperty("status")
    public QueryStatus getStatus() {
        return this.status;
    }

    public boolean equals(@Nullable Object other) {
        // Reference equality short-circuits; otherwise only another SqlGetStatusResponse with an
        // equal status matches.
        return this == other || other instanceof SqlGetStatusResponse && this.equalTo((SqlGetStatusResponse)other);
    }

    private boolean equalTo(SqlGetStatusResponse other) {
        return this.status.equals(other.status);
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    /**
     * The output embeds the status value, and the annotation flags the string as unsafe data for
     * logging.
     */
    @Unsafe
    public String toString() {
        return "SqlGetStatusResponse{status: " + this.status + "}";
    }

    public static SqlGetStatusResponse of(QueryStatus status) {
        return builder().status(status).build();
    }

    private static void validateFields(QueryStatus status) {
        List<String> missingFields = null;
        // Returns null when status is present and a new list ["status"] when it is null.
        missingFields = addFieldIfMissing(missingFields, status, "status");
        if (missingFields != null) {
            // Reached only when build runs with the field unset, since the setter itself refuses
            // null.
            throw new SafeIllegalArgumentException("Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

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
     * Hands back the full DefaultBuilder but typed as the first stage, hiding build until status
     * or from is called.
     */
    public static SqlGetStatusResponse.StatusStageBuilder builder() {
        return new SqlGetStatusResponse.DefaultBuilder();
    }

    public interface StatusStageBuilder {
        SqlGetStatusResponse.Completed_StageBuilder status(@Nonnull QueryStatus status);

        SqlGetStatusResponse.Builder from(SqlGetStatusResponse other);
    }

    public interface Builder extends SqlGetStatusResponse.StatusStageBuilder, SqlGetStatusResponse.Completed_StageBuilder {
        SqlGetStatusResponse.Builder status(@Nonnull QueryStatus status);

        SqlGetStatusResponse.Builder from(SqlGetStatusResponse other);

        @CheckReturnValue
        SqlGetStatusResponse build();
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SqlGetStatusResponse build();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements SqlGetStatusResponse.Builder {
        boolean _buildInvoked;
        private QueryStatus status;

        private DefaultBuilder() {
        }

        public SqlGetStatusResponse.Builder from(SqlGetStatusResponse other) {
            this.checkNotBuilt();
            this.status(other.getStatus());
            return this;
        }

        @JsonSetter("status")
        public SqlGetStatusResponse.Builder status(@Nonnull QueryStatus status) {
            this.checkNotBuilt();
            // A second setter call simply overwrites the earlier value before build.
            this.status = Preconditions.checkNotNull(status, "status cannot be null");
            return this;
        }

        @CheckReturnValue
        public SqlGetStatusResponse build() {
            this.checkNotBuilt();
            // Set before construction, so even when the constructor throws for a missing field
            // this builder stays unusable.
            this._buildInvoked = true;
            return new SqlGetStatusResponse(this.status);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!this._buildInvoked, "Build has already been called");
        }
    }
}
