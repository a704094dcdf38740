/*
 * Represents a SQL dialect as an open set: three fixed constants for ANSI, ODBC and SPARK, plus
 * any other string, which valueOf wraps as an UNKNOWN value holding the upper-cased text. Jackson
 * reads it through valueOf and writes it through toString, so an unrecognised dialect round-trips
 * as its upper-cased name instead of failing. Callers branch on it with accept. They pass a
 * Visitor either written by hand or assembled through the staged builder. The builder forces
 * handlers for ANSI, ODBC and SPARK in that order, then a choice between a handler for unknown
 * values and throwing.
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
public final class SqlDialect {

    public static final SqlDialect ANSI = new SqlDialect(Value.ANSI, "ANSI");

    public static final SqlDialect ODBC = new SqlDialect(Value.ODBC, "ODBC");

    public static final SqlDialect SPARK = new SqlDialect(Value.SPARK, "SPARK");

    /**
     * Holds only the three known constants; UNKNOWN instances are never added, and callers cannot
     * modify the list.
     */
    private static final List<SqlDialect> values =
            Collections.unmodifiableList(Arrays.asList(ANSI, ODBC, SPARK));

    /**
     * Which variant this is; UNKNOWN for any string valueOf did not recognise.
     */
    private final Value value;

    /**
     * Serialized form: the literal name for the constants, the upper-cased input for unknown
     * values.
     */
    private final String string;

    private SqlDialect(Value value, String string) {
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
        // Known constants are singletons, so identity suffices and a constant equals only itself;
        // two UNKNOWN instances are equal when their upper-cased strings match, e.g.
        // valueOf("mysql") and valueOf("MySQL") both hold "MYSQL" and compare equal.
        return this == other
                || (value == Value.UNKNOWN
                        && other instanceof SqlDialect
                        && string.equals(((SqlDialect) other).string));
    }

    @Override
    public int hashCode() {
        // Hashing by the string stays consistent with equals, since equal unknown values share the
        // same string.
        return string.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static SqlDialect valueOf(@Safe @Nonnull String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Upper-casing with Locale.ROOT makes matching case-insensitive and independent of the
        // default locale, so "spark" returns the SPARK singleton.
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "ANSI":
                return ANSI;
            case "ODBC":
                return ODBC;
            case "SPARK":
                return SPARK;
            default:
        }
        // Any unmatched string yields a fresh UNKNOWN instance rather than an error, so
        // deserialization accepts dialects this code does not know.
        return new SqlDialect(Value.UNKNOWN, upperCasedValue);
    }

    public <T> T accept(Visitor<T> visitor) {
        // UNKNOWN falls through the switch to visitUnknown, which receives the upper-cased string.
        switch (value) {
            case ANSI:
                return visitor.visitAnsi();
            case ODBC:
                return visitor.visitOdbc();
            case SPARK:
                return visitor.visitSpark();
            default:
        }
        return visitor.visitUnknown(string);
    }

    public static List<SqlDialect> values() {
        return values;
    }

    public enum Value {
        ANSI,
        ODBC,
        SPARK,
        /**
         * An unknown value; valueOf returns it for strings that match none of the known variants.
         */
        UNKNOWN
    }

    public interface Visitor<T> {
        T visitAnsi();

        T visitOdbc();

        T visitSpark();

        /**
         * Called for an unknown value, i.e. one that matches none of the known variants.
         */
        T visitUnknown(String unknownType);

        /**
         * Starts the staged builder, whose stage types let handlers be supplied only in the order
         * ansi, odbc, spark, unknown.
         */
        static <T> AnsiStageVisitorBuilder<T> builder() {
            return new VisitorBuilder<>();
        }
    }

    public interface AnsiStageVisitorBuilder<T> {
        OdbcStageVisitorBuilder<T> visitAnsi(@Nonnull Supplier<T> ansiVisitor);
    }

    public interface OdbcStageVisitorBuilder<T> {
        SparkStageVisitorBuilder<T> visitOdbc(@Nonnull Supplier<T> odbcVisitor);
    }

    public interface SparkStageVisitorBuilder<T> {
        UnknownStageVisitorBuilder<T> visitSpark(@Nonnull Supplier<T> sparkVisitor);
    }

    public interface UnknownStageVisitorBuilder<T> {
        /**
         * Handles an unknown value, i.e. one that matches none of the known variants.
         */
        Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor);

        /**
         * Alternative to visitUnknown: the built visitor throws for unknown values instead of
         * returning a result.
         */
        Completed_StageVisitorBuilder<T> throwOnUnknown();
    }

    public interface Completed_StageVisitorBuilder<T> {
        Visitor<T> build();
    }

    /**
     * One mutable object implements every stage interface; each setter stores its handler and
     * returns this typed as the next stage, so the compiler ensures all handlers are set before
     * build is reachable.
     */
    private static final class VisitorBuilder<T>
            implements AnsiStageVisitorBuilder<T>,
                    OdbcStageVisitorBuilder<T>,
                    SparkStageVisitorBuilder<T>,
                    UnknownStageVisitorBuilder<T>,
                    Completed_StageVisitorBuilder<T> {
        private Supplier<T> ansiVisitor;

        private Supplier<T> odbcVisitor;

        private Supplier<T> sparkVisitor;

        private Function<@Safe String, T> unknownVisitor;

        @Override
        public OdbcStageVisitorBuilder<T> visitAnsi(@Nonnull Supplier<T> ansiVisitor) {
            Preconditions.checkNotNull(ansiVisitor, "ansiVisitor cannot be null");
            this.ansiVisitor = ansiVisitor;
            return this;
        }

        @Override
        public SparkStageVisitorBuilder<T> visitOdbc(@Nonnull Supplier<T> odbcVisitor) {
            Preconditions.checkNotNull(odbcVisitor, "odbcVisitor cannot be null");
            this.odbcVisitor = odbcVisitor;
            return this;
        }

        @Override
        public UnknownStageVisitorBuilder<T> visitSpark(@Nonnull Supplier<T> sparkVisitor) {
            Preconditions.checkNotNull(sparkVisitor, "sparkVisitor cannot be null");
            this.sparkVisitor = sparkVisitor;
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor) {
            Preconditions.checkNotNull(unknownVisitor, "unknownVisitor cannot be null");
            this.unknownVisitor = _unknownType -> unknownVisitor.apply(_unknownType);
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> throwOnUnknown() {
            this.unknownVisitor =
                    _unknownType -> {
                        // SafeArg puts the unknown string among the exception's loggable
                        // arguments.
                        throw new SafeIllegalArgumentException(
                                "Unknown variant of the 'SqlDialect' union", SafeArg.of("unknownType", _unknownType));
                    };
            return this;
        }

        @Override
        public Visitor<T> build() {
            // Copying the fields into locals freezes the handlers into the returned visitor, so
            // later setter calls on the same builder do not change an already built visitor.
            Supplier<T> ansiVisitor = this.ansiVisitor;
            Supplier<T> odbcVisitor = this.odbcVisitor;
            Supplier<T> sparkVisitor = this.sparkVisitor;
            Function<@Safe String, T> unknownVisitor = this.unknownVisitor;
            return new Visitor<T>() {
                @Override
                public T visitAnsi() {
                    return ansiVisitor.get();
                }

                @Override
                public T visitOdbc() {
                    return odbcVisitor.get();
                }

                @Override
                public T visitSpark() {
                    return sparkVisitor.get();
                }

                @Override
                public T visitUnknown(String _unknownType) {
                    return unknownVisitor.apply(_unknownType);
                }
            };
        }
    }
}
