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
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * Marked unsafe as a whole because the error message may hold arbitrary text. Jackson builds
 * instances through DefaultBuilder, where an absent failureReason is caught at build time.
 */
@Unsafe
@JsonDeserialize(builder = FailedQueryStatus.DefaultBuilder.class)
public final class FailedQueryStatus {
    private final Optional<String> errorMessage;
    private final FailureReason failureReason;
    /**
     * Zero means not yet computed. A value whose real hash is zero is recomputed on every call.
     * Concurrent callers may each compute it, but they always store the same number.
     */
    private int memoizedHashCode;

    private FailedQueryStatus(
            Optional<String> errorMessage,
            FailureReason failureReason) {
        // Runs before assignment, so no instance with a null field can exist. This includes
        // instances Jackson creates through DefaultBuilder, which bypasses the staged interfaces.
        validateFields(errorMessage, failureReason);
        this.errorMessage = errorMessage;
        this.failureReason = failureReason;
    }

    /**
     * The error message of the failed query. Marked unsafe.
     */
    @JsonProperty("errorMessage")
    @Unsafe
    public Optional<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * A categorization of the error from which the query failed.
     */
    @JsonProperty("failureReason")
    public FailureReason getFailureReason() {
        return failureReason;
    }

    /**
     * This instance is equal to all instances of {@code FailedQueryStatus} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code other}
     */
    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || other instanceof FailedQueryStatus
                && equalTo((FailedQueryStatus) other);
    }

    private boolean equalTo(FailedQueryStatus other) {
        // Shortcut: if both hashes are cached and differ, the values cannot be equal, so the field
        // comparison is skipped. A zero on either side means uncached and falls through to the
        // full check.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0
                && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return errorMessage.equals(other.errorMessage)
                && failureReason.equals(other.failureReason);
    }

    /**
     * Computes a hash code from attributes: {@code errorMessage}, {@code failureReason}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = memoizedHashCode;
        if (h == 0) {
            h = 1;
            h = 31 * h + errorMessage.hashCode();
            h = 31 * h + failureReason.hashCode();
            memoizedHashCode = h;
        }
        return h;
    }

    /**
     * Prints the immutable value {@code FailedQueryStatus} with attribute values.
     * @return A string representation of the value
     */
    @Override
    @Unsafe
    public String toString() {
        // Includes the raw error message, which is why this method is marked unsafe.
        return "FailedQueryStatus{"
            + "errorMessage: " + errorMessage
            + ", failureReason: " + failureReason
            + "}";
    }

    /**
     * Constructs a new instance of {@code FailedQueryStatus}.
     *
     * @param errorMessage The error message of the failed query.
     * @param failureReason A categorization of the error from which the query failed.
     * @return An immutable instance of FailedQueryStatus
     */
    public static FailedQueryStatus of(@Unsafe String errorMessage, FailureReason failureReason) {
        // Optional.of throws on a null errorMessage. For a status without a message, use the
        // builder and leave errorMessage unset.
        return builder()
                .failureReason(failureReason)
                .errorMessage(Optional.of(errorMessage))
                .build();
    }

    /**
     * Collects every missing field before throwing, so one exception names all of them, e.g.
     * [errorMessage, failureReason]. errorMessage is null here only if passed so directly, since
     * the builder defaults it to empty and rejects null.
     */
    private static void validateFields(
            Optional<String> errorMessage,
            FailureReason failureReason) {
        // Stays null unless a field is missing, so a valid instance allocates no list.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, errorMessage, "errorMessage");
        missingFields = addFieldIfMissing(missingFields, failureReason, "failureReason");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Sized for the two fields checked.
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Creates a builder for {@link FailedQueryStatus FailedQueryStatus}.
     * <pre>
     * FailedQueryStatus.builder()
     *    .failureReason(FailureReason) // required {@link FailedQueryStatus#getFailureReason() failureReason}
     *    .errorMessage(Optional&lt;&#64;Unsafe String&gt;) // optional {@link FailedQueryStatus#getErrorMessage() errorMessage}
     *    .build();
     * </pre>
     * @return A new FailedQueryStatus builder
     */
    public static FailureReasonStageBuilder builder() {
        // Returns the first stage, so build() can only be reached at compile time after
        // failureReason is set.
        return new DefaultBuilder();
    }

    /**
     * Builds instances of type {@link FailedQueryStatus FailedQueryStatus}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    public interface Builder extends
            FailedQueryStatus.FailureReasonStageBuilder,
            FailedQueryStatus.Completed_StageBuilder {
        /**
         * Fills the builder with attribute values from the provided {@code FailedQueryStatus} instance.
         * @param instance The instance from which to copy values
         */
        @Override
        Builder from(FailedQueryStatus instance);

        /**
         * Initializes the value for the {@link FailedQueryStatus#getFailureReason() failureReason} attribute.
         * @param failureReason A categorization of the error from which the query failed.
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        Builder failureReason(@Nonnull FailureReason failureReason);

        /**
         * @return {@code this} builder for use in a chained invocation
         * @see FailedQueryStatus#getErrorMessage() errorMessage
         */
        @Override
        Builder errorMessage(@Nonnull Optional<@Unsafe String> errorMessage);

        /**
         * @return {@code this} builder for use in a chained invocation
         * @see FailedQueryStatus#getErrorMessage() errorMessage
         */
        @Override
        Builder errorMessage(@Nonnull @Unsafe String errorMessage);

        /**
         * Builds a new {@link FailedQueryStatus FailedQueryStatus}.
         * @return An immutable instance of FailedQueryStatus
         */
        @Override
        @CheckReturnValue
        FailedQueryStatus build();
    }

    /** {@link FailedQueryStatus#getFailureReason() failureReason} */
    public interface FailureReasonStageBuilder {

        /**
         * {@link FailedQueryStatus#getFailureReason() failureReason}
         * @return {@code this} builder for use in a chained invocation
         */
        Completed_StageBuilder failureReason(@Nonnull FailureReason failureReason);

        /**
         * Copy all parameters of {@link FailedQueryStatus FailedQueryStatus}.
         * {@code from} instance parameter fills builder parameters.
         * @param from an instance of FailedQueryStatus that is used to fill builder parameters
         * @return {@code this} builder for use in a chained invocation
         */
        Builder from(FailedQueryStatus from);
    }

    public interface Completed_StageBuilder {

        /**
         * Builds a new {@link FailedQueryStatus FailedQueryStatus}.
         * @return An immutable instance of FailedQueryStatus
         */
        @CheckReturnValue
        FailedQueryStatus build();

        /**
         * {@link FailedQueryStatus#getErrorMessage() errorMessage}
         * @return {@code this} builder for use in a chained invocation
         */
        Completed_StageBuilder errorMessage(@Nonnull Optional<@Unsafe String> errorMessage);

        /**
         * {@link FailedQueryStatus#getErrorMessage() errorMessage}
         * @return {@code this} builder for use in a chained invocation
         */
        Completed_StageBuilder errorMessage(@Nonnull @Unsafe String errorMessage);
    }

    /**
     * Unknown JSON properties are ignored, so payloads with extra fields still deserialize.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder
            implements Builder {
        /**
         * Makes the builder single-use: once build() has run, every setter and build() throw.
         */
        boolean _buildInvoked;
        /**
         * Defaults to empty, so an errorMessage that is absent from JSON or never set on the
         * builder is valid.
         */
        private Optional<@Unsafe String> errorMessage = Optional.empty();
        private FailureReason failureReason;

        private DefaultBuilder() {}

        /**
         * Fills the builder with attribute values from the provided {@code FailedQueryStatus} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @Override
        public Builder from(FailedQueryStatus instance) {
            checkNotBuilt();
            // Goes through the setters, so the used-builder check and null checks apply as for
            // direct calls.
            errorMessage(instance.getErrorMessage());
            failureReason(instance.getFailureReason());
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON null leaves the empty default in place instead of reaching the
         * null check below.
         */
        @JsonSetter(value = "errorMessage", nulls = Nulls.SKIP)
        @Override
        public Builder errorMessage(@Nonnull Optional<@Unsafe String> errorMessage) {
            checkNotBuilt();
            this.errorMessage = Preconditions.checkNotNull(errorMessage, "errorMessage cannot be null");
            return this;
        }

        @Override
        public Builder errorMessage(@Nonnull @Unsafe String errorMessage) {
            checkNotBuilt();
            this.errorMessage = Optional.of(Preconditions.checkNotNull(errorMessage, "errorMessage cannot be null"));
            return this;
        }

        @JsonSetter("failureReason")
        @Override
        public Builder failureReason(@Nonnull FailureReason failureReason) {
            checkNotBuilt();
            this.failureReason = Preconditions.checkNotNull(failureReason, "failureReason cannot be null");
            return this;
        }

        /**
         * Builds a new {@link FailedQueryStatus FailedQueryStatus}.
         * @return An immutable instance of FailedQueryStatus
         */
        @Override
        @CheckReturnValue
        public FailedQueryStatus build() {
            checkNotBuilt();
            // Set before the constructor validates, so the builder stays marked as used even when
            // build() throws.
            _buildInvoked = true;
            return new FailedQueryStatus(errorMessage, failureReason);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
