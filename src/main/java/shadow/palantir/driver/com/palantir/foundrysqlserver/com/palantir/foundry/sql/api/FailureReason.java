/*
 * Models a failure category as an open set of string values: four shared constants plus any number
 * of UNKNOWN instances that keep the unrecognized text. valueOf is the JSON entry point and maps
 * text to a constant or a new UNKNOWN instance, while toString supplies the JSON form. accept
 * switches on the Value tag to call one Visitor method. The staged VisitorBuilder makes callers
 * give a handler for every known case, in a fixed order, and then choose how unknown text is
 * handled before build.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Supplier;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.google.errorprone.annotations.Immutable;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * A categorization of the error from which the query failed.
 */
@Safe
@Immutable
public final class FailureReason {
    // The service failed to start
    public static final FailureReason FAILED_TO_START = new FailureReason(Value.FAILED_TO_START, "FAILED_TO_START");
    // The query has failed during its execution
    public static final FailureReason FAILED_TO_EXECUTE = new FailureReason(Value.FAILED_TO_EXECUTE, "FAILED_TO_EXECUTE");
    // The specified job ID is not found
    public static final FailureReason JOB_NOT_FOUND = new FailureReason(Value.JOB_NOT_FOUND, "JOB_NOT_FOUND");
    // The query has timed out
    public static final FailureReason TIMED_OUT = new FailureReason(Value.TIMED_OUT, "TIMED_OUT");
    /**
     * Holds only the four known constants, in declaration order, and never any UNKNOWN instance
     * made by valueOf; the list cannot be modified.
     */
    private static final List<FailureReason> values = Collections.unmodifiableList(Arrays.asList(FAILED_TO_START, FAILED_TO_EXECUTE, JOB_NOT_FOUND, TIMED_OUT));

    /**
     * value is the tag that accept and equals switch on; string is the wire text, which for
     * UNKNOWN instances is the upper-cased input given to valueOf.
     */
    private final Value value;
    private final String string;

    private FailureReason(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value get() {
        return value;
    }

    @Override
    @JsonValue
    public String toString() {
        return string;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Known constants are equal only to themselves, because valueOf always returns the shared
        // instance for their text. UNKNOWN instances compare by string, so valueOf("foo") called
        // twice gives two distinct objects that are equal because both hold "FOO".
        return this == other
                || value == Value.UNKNOWN && other instanceof FailureReason
                && string.equals(((FailureReason) other).string);
    }

    @Override
    public int hashCode() {
        // Hashing the string agrees with equals: UNKNOWN instances that are equal hold the same
        // string, and each constant hashes its fixed text.
        return string.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static FailureReason valueOf(@Nonnull @Safe String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Locale.ROOT keeps upper-casing independent of the default locale, so the match against
        // the constant names is stable. For example, "timed_out" becomes "TIMED_OUT" and returns
        // the shared TIMED_OUT constant.
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "FAILED_TO_START":
                return FAILED_TO_START;
            case "FAILED_TO_EXECUTE":
                return FAILED_TO_EXECUTE;
            case "JOB_NOT_FOUND":
                return JOB_NOT_FOUND;
            case "TIMED_OUT":
                return TIMED_OUT;
        }
        // Any other text, such as "cancelled", yields a new UNKNOWN instance holding "CANCELLED".
        // Instances are not cached, so callers must compare with equals rather than ==.
        return new FailureReason(Value.UNKNOWN, upperCasedValue);
    }

    /**
     * Each known tag calls the matching no-argument visitor method. Only the unknown case receives
     * the string, so a visitor can still see the unrecognized text.
     */
    public <T> T accept(Visitor<T> visitor) {
        switch (value) {
            case FAILED_TO_START:
                return visitor.visitFailedToStart();
            case FAILED_TO_EXECUTE:
                return visitor.visitFailedToExecute();
            case JOB_NOT_FOUND:
                return visitor.visitJobNotFound();
            case TIMED_OUT:
                return visitor.visitTimedOut();
            case UNKNOWN:
            // Every Value constant has its own case, so default is reached only through the
            // UNKNOWN path.
            default:
                return visitor.visitUnknown(string);
        }
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<FailureReason> values() {
        return values;
    }

    public enum Value {
        FAILED_TO_START,
        FAILED_TO_EXECUTE,
        JOB_NOT_FOUND,
        TIMED_OUT,
        UNKNOWN
    }

    /**
     * An implementation must handle all four known categories plus visitUnknown, which receives
     * the upper-cased text of a value that valueOf did not recognize.
     */
    public interface Visitor<T> {
        T visitFailedToStart();

        T visitFailedToExecute();

        T visitJobNotFound();

        T visitTimedOut();

        T visitUnknown(String unknownType);

        /**
         * Starts the staged chain; the type returned at each step allows only the next handler to
         * be set.
         */
        static <T> FailureReason.FailedToStartStageVisitorBuilder<T> builder() {
            return new FailureReason.VisitorBuilder<>();
        }
    }

    /**
     * One object plays every stage. Each setter returns this, typed as the next stage, so the
     * compiler enforces the order failed-to-start, failed-to-execute, job-not-found, timed-out,
     * then unknown handling, then build.
     */
    private static final class VisitorBuilder<T>
            implements FailedToStartStageVisitorBuilder<T>,
                FailedToExecuteStageVisitorBuilder<T>,
                JobNotFoundStageVisitorBuilder<T>,
                TimedOutStageVisitorBuilder<T>,
                FailureReason.UnknownStageVisitorBuilder<T>,
                FailureReason.Completed_StageVisitorBuilder<T> {
        private Supplier<T> failedToStartVisitor;
        private Supplier<T> failedToExecuteVisitor;
        private Supplier<T> jobNotFoundVisitor;
        private Supplier<T> timedOutVisitor;
        private Function<@Safe String, T> unknownVisitor;

        @Override
        public FailureReason.FailedToExecuteStageVisitorBuilder<T> visitFailedToStart(@Nonnull Supplier<T> failedToStartVisitor) {
            Preconditions.checkNotNull(failedToStartVisitor, "failedToStartVisitor cannot be null");
            this.failedToStartVisitor = failedToStartVisitor;
            return this;
        }

        @Override
        public FailureReason.JobNotFoundStageVisitorBuilder<T> visitFailedToExecute(@Nonnull Supplier<T> failedToExecuteVisitor) {
            Preconditions.checkNotNull(failedToExecuteVisitor, "failedToExecuteVisitor cannot be null");
            this.failedToExecuteVisitor = failedToExecuteVisitor;
            return this;
        }

        @Override
        public FailureReason.TimedOutStageVisitorBuilder<T> visitJobNotFound(
                @Nonnull Supplier<T> jobNotFoundVisitor) {
            Preconditions.checkNotNull(jobNotFoundVisitor, "jobNotFoundVisitor cannot be null");
            this.jobNotFoundVisitor = jobNotFoundVisitor;
            return this;
        }

        @Override
        public FailureReason.UnknownStageVisitorBuilder<T> visitTimedOut(@Nonnull Supplier<T> timedOutVisitor) {
            Preconditions.checkNotNull(timedOutVisitor, "timedOutVisitor cannot be null");
            this.timedOutVisitor = timedOutVisitor;
            return this;
        }

        @Override
        public FailureReason.Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor) {
            Preconditions.checkNotNull(unknownVisitor, "unknownVisitor cannot be null");
            // The caller's function is stored behind a lambda, so the field has the same shape as
            // the one set by throwOnUnknown.
            this.unknownVisitor = unknownType -> unknownVisitor.apply(unknownType);
            return this;
        }

        @Override
        public FailureReason.Completed_StageVisitorBuilder<T> throwOnUnknown() {
            // The chosen handler throws a SafeIllegalArgumentException that carries the unknown
            // text as a safe argument, in place of returning a result.
            this.unknownVisitor = unknownType -> {
                throw new SafeIllegalArgumentException("Unknown variant of the 'FailureReason' union", SafeArg.of("unknownType", unknownType));
            };
            return this;
        }

        @Override
        public FailureReason.Visitor<T> build() {
            // Copying the fields into locals means the returned Visitor captures the handlers held
            // at build time, and is not linked to the builder's fields after that.
            final Supplier<T> failedToStartVisitor = this.failedToStartVisitor;
            final Supplier<T> failedToExecuteVisitor = this.failedToExecuteVisitor;
            final Supplier<T> jobNotFoundVisitor = this.jobNotFoundVisitor;
            final Supplier<T> timedOutVisitor = this.timedOutVisitor;
            final Function<@Safe String, T> unknownVisitor = this.unknownVisitor;
            return new Visitor<T>() {
                @Override
                public T visitFailedToStart() {
                    return failedToStartVisitor.get();
                }

                @Override
                public T visitFailedToExecute() {
                    return failedToExecuteVisitor.get();
                }

                @Override
                public T visitJobNotFound() {
                    return jobNotFoundVisitor.get();
                }

                @Override
                public T visitTimedOut() {
                    return timedOutVisitor.get();
                }

                @Override
                public T visitUnknown(String unknownType) {
                    return unknownVisitor.apply(unknownType);
                }
            };
        }
    }

    /**
     * Each stage interface below exposes exactly one method, and that method's return type is the
     * next stage.
     */
    public interface FailedToStartStageVisitorBuilder<T> {
        /**
         * The service failed to start
         * @return The next stage of the builder
         */
        FailureReason.FailedToExecuteStageVisitorBuilder<T> visitFailedToStart(
                @Nonnull Supplier<T> failedToStartVisitor);
    }

    public interface FailedToExecuteStageVisitorBuilder<T> {
        /**
         * The query has failed during its execution
         * @return The next stage of the builder
         */
        FailureReason.JobNotFoundStageVisitorBuilder<T> visitFailedToExecute(
                @Nonnull Supplier<T> failedToExecuteVisitor);
    }

    public interface JobNotFoundStageVisitorBuilder<T> {
        /**
         * The specified job ID is not found
         * @return The next stage of the builder
         */
        FailureReason.TimedOutStageVisitorBuilder<T> visitJobNotFound(@Nonnull Supplier<T> jobNotFoundVisitor);
    }

    public interface TimedOutStageVisitorBuilder<T> {
        /**
         * The query has timed out
         * @return The next stage of the builder
         */
        FailureReason.UnknownStageVisitorBuilder<T> visitTimedOut(@Nonnull Supplier<T> timedOutVisitor);
    }

    /**
     * The last handler stage offers two choices, a function that receives the unknown text or
     * throwOnUnknown. Both lead to the stage that can build.
     */
    public interface UnknownStageVisitorBuilder<T> {
        FailureReason.Completed_StageVisitorBuilder<T> visitUnknown(
                @Nonnull Function<@Safe String, T> unknownVisitor);

        FailureReason.Completed_StageVisitorBuilder<T> throwOnUnknown();
    }

    /**
     * Reached only after every handler has been set, so build never sees an unset handler when the
     * chain is followed through these types.
     */
    public interface Completed_StageVisitorBuilder<T> {
        FailureReason.Visitor<T> build();
    }
}
