/*
 * Models an open set of capability names as a value type: three known constants plus an UNKNOWN
 * form that keeps any other name. valueOf, which is also the Jackson creator, upper-cases its
 * input. It returns the shared constant for a known name and a new UNKNOWN instance for anything
 * else, and toString gives the stored name back for serialization. accept dispatches on the Value
 * enum to a Visitor. The staged VisitorBuilder requires a handler for each known case, then either
 * an unknown-name handler or throwOnUnknown, before build().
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

@Safe
@Immutable
public final class QueryCapability {
    /**
     * Known constants are singletons, so for them equality is identity.
     */
    public static final QueryCapability UNLIMITED_ROWS = new QueryCapability(Value.UNLIMITED_ROWS, "UNLIMITED_ROWS");

    public static final QueryCapability STREAM_ROW_OFFSET =
            new QueryCapability(Value.STREAM_ROW_OFFSET, "STREAM_ROW_OFFSET");

    public static final QueryCapability STREAM_ROW_LIMIT =
            new QueryCapability(Value.STREAM_ROW_LIMIT, "STREAM_ROW_LIMIT");

    /**
     * Lists only the three known constants; UNKNOWN instances never appear here.
     */
    private static final List<QueryCapability> values = Collections.unmodifiableList(Arrays.asList(
            UNLIMITED_ROWS,
            STREAM_ROW_OFFSET,
            STREAM_ROW_LIMIT));

    private final Value value;
    /**
     * Name used by toString and hashCode; for UNKNOWN values it is the upper-cased input.
     */
    private final String string;

    private QueryCapability(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value get() {
        return this.value;
    }

    @Override
    @JsonValue
    public String toString() {
        return this.string;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A known constant equals only itself, which holds because valueOf always returns the same
        // instance for it. An UNKNOWN value equals any instance holding the same string, so
        // valueOf("foo") and valueOf("FOO") both hold "FOO" and are equal.
        return this == other
                || (this.value == Value.UNKNOWN
                        && other instanceof QueryCapability
                        && this.string.equals(((QueryCapability) other).string));
    }

    @Override
    public int hashCode() {
        // Hashes only the name, which agrees with equals because equal instances share the same
        // string.
        return this.string.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static QueryCapability valueOf(@Nonnull @Safe String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Locale.ROOT keeps upper-casing independent of the default locale. Matching is therefore
        // case-insensitive: "stream_row_limit" becomes "STREAM_ROW_LIMIT" and returns the
        // STREAM_ROW_LIMIT constant.
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "UNLIMITED_ROWS":
                return UNLIMITED_ROWS;
            case "STREAM_ROW_OFFSET":
                return STREAM_ROW_OFFSET;
            case "STREAM_ROW_LIMIT":
                return STREAM_ROW_LIMIT;
            default:
                // A new instance on every call, so equality for unknown names relies on equals
                // rather than identity.
                return new QueryCapability(
                        Value.UNKNOWN,
                        upperCasedValue);
        }
    }

    public <T> T accept(Visitor<T> visitor) {
        switch (this.value) {
            case UNLIMITED_ROWS:
                return visitor.visitUnlimitedRows();
            case STREAM_ROW_OFFSET:
                return visitor.visitStreamRowOffset();
            case STREAM_ROW_LIMIT:
                return visitor.visitStreamRowLimit();
            // UNKNOWN passes the stored upper-cased name to the visitor. The default branch makes
            // the switch return on every path, so no return is needed after it.
            case UNKNOWN:
            default:
                return visitor.visitUnknown(this.string);
        }
    }

    public static List<QueryCapability> values() {
        return values;
    }

    public enum Value {
        UNLIMITED_ROWS,
        STREAM_ROW_OFFSET,
        STREAM_ROW_LIMIT,
        /** A value that is not one of the known capabilities. */
        UNKNOWN;
    }

    public interface Visitor<T> {
        T visitUnlimitedRows();

        T visitStreamRowOffset();

        T visitStreamRowLimit();

        T visitUnknown(String unknownType);

        /**
         * Entry point of the staged builder; the first stage accepts only the unlimited rows
         * handler.
         */
        static <T> UnlimitedRowsStageVisitorBuilder<T> builder() {
            return new VisitorBuilder<>();
        }
    }

    /**
     * One mutable object implements every stage interface. Each stage method returns this, typed
     * as the next stage, which fixes the call order: unlimited rows, stream row offset, stream row
     * limit, unknown, then build.
     */
    private static final class VisitorBuilder<T>
            implements UnlimitedRowsStageVisitorBuilder<T>,
                    StreamRowOffsetStageVisitorBuilder<T>,
                    StreamRowLimitStageVisitorBuilder<T>,
                    UnknownStageVisitorBuilder<T>,
                    Completed_StageVisitorBuilder<T> {
        private Supplier<T> unlimitedRowsVisitor;

        private Supplier<T> streamRowOffsetVisitor;

        private Supplier<T> streamRowLimitVisitor;

        private Function<@Safe String, T> unknownVisitor;

        @Override
        public StreamRowOffsetStageVisitorBuilder<T> visitUnlimitedRows(
                @Nonnull Supplier<T> unlimitedRowsVisitor) {
            Preconditions.checkNotNull(unlimitedRowsVisitor, "unlimitedRowsVisitor cannot be null");
            this.unlimitedRowsVisitor = unlimitedRowsVisitor;
            return this;
        }

        @Override
        public StreamRowLimitStageVisitorBuilder<T> visitStreamRowOffset(
                @Nonnull Supplier<T> streamRowOffsetVisitor) {
            Preconditions.checkNotNull(streamRowOffsetVisitor, "streamRowOffsetVisitor cannot be null");
            this.streamRowOffsetVisitor = streamRowOffsetVisitor;
            return this;
        }

        @Override
        public UnknownStageVisitorBuilder<T> visitStreamRowLimit(
                @Nonnull Supplier<T> streamRowLimitVisitor) {
            Preconditions.checkNotNull(streamRowLimitVisitor, "streamRowLimitVisitor cannot be null");
            this.streamRowLimitVisitor = streamRowLimitVisitor;
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor) {
            Preconditions.checkNotNull(unknownVisitor, "unknownVisitor cannot be null");
            this.unknownVisitor =
                    unknownType -> unknownVisitor.apply(unknownType);
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> throwOnUnknown() {
            // This handler throws SafeIllegalArgumentException carrying the unknown name, so
            // accept on an UNKNOWN value fails instead of returning a result.
            this.unknownVisitor = unknownType -> {
                throw new SafeIllegalArgumentException(
                        "Unknown variant of the 'QueryCapability' union",
                        SafeArg.of("unknownType", unknownType));
            };
            return this;
        }

        @Override
        public Visitor<T> build() {
            // Copied into locals so that the returned Visitor captures the handlers as they are at
            // build time; later calls on this builder do not change a visitor that is already
            // built.
            Supplier<T> unlimitedRowsVisitor = this.unlimitedRowsVisitor;
            Supplier<T> streamRowOffsetVisitor = this.streamRowOffsetVisitor;
            Supplier<T> streamRowLimitVisitor = this.streamRowLimitVisitor;
            Function<@Safe String, T> unknownVisitor = this.unknownVisitor;
            return new Visitor<T>() {
                @Override
                public T visitUnlimitedRows() {
                    return unlimitedRowsVisitor.get();
                }

                @Override
                public T visitStreamRowOffset() {
                    return streamRowOffsetVisitor.get();
                }

                @Override
                public T visitStreamRowLimit() {
                    return streamRowLimitVisitor.get();
                }

                @Override
                public T visitUnknown(String unknownType) {
                    return unknownVisitor.apply(unknownType);
                }
            };
        }
    }

    public interface UnlimitedRowsStageVisitorBuilder<T> {
        StreamRowOffsetStageVisitorBuilder<T> visitUnlimitedRows(
                @Nonnull Supplier<T> unlimitedRowsVisitor);
    }

    public interface StreamRowOffsetStageVisitorBuilder<T> {
        StreamRowLimitStageVisitorBuilder<T> visitStreamRowOffset(
                @Nonnull Supplier<T> streamRowOffsetVisitor);
    }

    public interface StreamRowLimitStageVisitorBuilder<T> {
        UnknownStageVisitorBuilder<T> visitStreamRowLimit(
                @Nonnull Supplier<T> streamRowLimitVisitor);
    }

    public interface UnknownStageVisitorBuilder<T> {
        Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor);

        Completed_StageVisitorBuilder<T> throwOnUnknown();
    }

    public interface Completed_StageVisitorBuilder<T> {
        Visitor<T> build();
    }
}
