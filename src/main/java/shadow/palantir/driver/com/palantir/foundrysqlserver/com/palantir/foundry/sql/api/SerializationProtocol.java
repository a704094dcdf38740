/*
 * Represents the serialization format for query results as an open set. Five known constants are
 * predefined, and any other string becomes a fresh UNKNOWN instance that keeps that string, so
 * unrecognized wire values parse instead of failing. Jackson reads values through valueOf, which
 * ignores case, and writes them through toString. Callers branch with accept and a Visitor. A
 * Visitor can be assembled by a staged VisitorBuilder that demands a handler for every known
 * variant plus either an unknown handler or throwOnUnknown.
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
public final class SerializationProtocol {

    /**
     * Serializes query results as JSON, row by row.
     */
    public static final SerializationProtocol ROW_ITERATING_JSON =
            new SerializationProtocol(Value.ROW_ITERATING_JSON, "ROW_ITERATING_JSON");

    /**
     * Serializes query results as Apache Arrow.
     */
    public static final SerializationProtocol ARROW = new SerializationProtocol(Value.ARROW, "ARROW");

    /**
     * Serializes query results as Apache Arrow, version 1.
     */
    public static final SerializationProtocol ARROW_V1 = new SerializationProtocol(Value.ARROW_V1, "ARROW_V1");

    /**
     * This protocol serializes query results as a CSV file.
     */
    public static final SerializationProtocol CSV = new SerializationProtocol(Value.CSV, "CSV");

    /**
     * CSV results for PowerBI REST consumers.
     */
    public static final SerializationProtocol CSV_POWERBI_REST =
            new SerializationProtocol(Value.CSV_POWERBI_REST, "CSV_POWERBI_REST");

    /**
     * value selects the variant, and string is the wire form. Every instance's string is
     * upper-case, because valueOf upper-cases unknown input and the constants use their names.
     */
    private final Value value;
    private final String string;

    /**
     * Private, so instances come only from the constants and from valueOf.
     */
    private SerializationProtocol(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    /**
     * Returns UNKNOWN for unrecognized strings, so a switch on the result needs a branch for that
     * case.
     */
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
        // Known variants are shared singletons from valueOf, so identity decides for them. Unknown
        // instances compare by string, so two valueOf("parquet") results are distinct objects that
        // are still equal.
        if (this == other) {
            return true;
        }
        return this.value == Value.UNKNOWN
                && other instanceof SerializationProtocol
                && this.string.equals(((SerializationProtocol) other).string);
    }

    @Override
    public int hashCode() {
        // Based on the string, so equal unknown instances hash alike.
        return this.string.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static SerializationProtocol valueOf(@Nonnull @Safe String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Locale.ROOT keeps the upper-casing free of locale-specific rules, such as Turkish dotted
        // and dotless i. For example, "arrow_v1" maps to the ARROW_V1 constant, and "json" becomes
        // an UNKNOWN holding "JSON".
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "ROW_ITERATING_JSON":
                return ROW_ITERATING_JSON;
            case "ARROW":
                return ARROW;
            case "ARROW_V1":
                return ARROW_V1;
            case "CSV":
                return CSV;
            case "CSV_POWERBI_REST":
                return CSV_POWERBI_REST;
            default:
                // Allocates a new instance on each call, so callers must compare unknown values
                // with equals, not ==.
                return new SerializationProtocol(Value.UNKNOWN, upperCasedValue);
        }
    }

    public <T> T accept(Visitor<T> visitor) {
        // Dispatches on value. UNKNOWN reaches the default branch, which passes the preserved
        // upper-case string to visitUnknown.
        switch (this.value) {
            case ROW_ITERATING_JSON:
                return visitor.visitRowIteratingJson();
            case ARROW:
                return visitor.visitArrow();
            case ARROW_V1:
                return visitor.visitArrowV1();
            case CSV:
                return visitor.visitCsv();
            case CSV_POWERBI_REST:
                return visitor.visitCsvPowerbiRest();
            default:
                return visitor.visitUnknown(this.string);
        }
    }

    /**
     * Static fields initialize in textual order, so this list must stay below the constants.
     * Placed above them, it would capture nulls. It holds only the five known constants and never
     * includes unknowns.
     */
    private static final List<SerializationProtocol> values = Collections.unmodifiableList(Arrays.asList(
            ROW_ITERATING_JSON, ARROW, ARROW_V1, CSV, CSV_POWERBI_REST));

    public static List<SerializationProtocol> values() {
        return values;
    }

    public enum Value {
        ROW_ITERATING_JSON,
        ARROW,
        ARROW_V1,
        CSV,
        CSV_POWERBI_REST,
        UNKNOWN
    }

    /**
     * One method per variant. visitUnknown receives the upper-cased string an unknown instance was
     * parsed from.
     */
    public interface Visitor<T> {
        T visitRowIteratingJson();

        T visitArrow();

        T visitArrowV1();

        T visitCsv();

        T visitCsvPowerbiRest();

        T visitUnknown(@Safe String unknownType);

        static <T> RowIteratingJsonStageVisitorBuilder<T> builder() {
            return new VisitorBuilder<>();
        }
    }

    /**
     * One object implements every stage. Each setter returns this, typed as the next stage, which
     * fixes the call order: rowIteratingJson, arrow, arrowV1, csv, csvPowerbiRest, then
     * visitUnknown or throwOnUnknown, then build.
     */
    private static final class VisitorBuilder<T>
            implements RowIteratingJsonStageVisitorBuilder<T>,
                    ArrowStageVisitorBuilder<T>,
                    ArrowV1StageVisitorBuilder<T>,
                    CsvStageVisitorBuilder<T>,
                    CsvPowerbiRestStageVisitorBuilder<T>,
                    UnknownStageVisitorBuilder<T>,
                    Completed_StageVisitorBuilder<T> {
        private Supplier<T> rowIteratingJsonVisitor;
        private Supplier<T> arrowVisitor;
        private Supplier<T> arrowV1Visitor;
        private Supplier<T> csvVisitor;
        private Supplier<T> csvPowerbiRestVisitor;
        private Function<@Safe String, T> unknownVisitor;

        @Override
        public ArrowStageVisitorBuilder<T> visitRowIteratingJson(@Nonnull Supplier<T> rowIteratingJsonVisitor) {
            // Null handlers are rejected at registration, so the built visitor never holds a null
            // for a handler set through these methods.
            Preconditions.checkNotNull(rowIteratingJsonVisitor, "rowIteratingJsonVisitor cannot be null");
            this.rowIteratingJsonVisitor = rowIteratingJsonVisitor;
            return this;
        }

        @Override
        public ArrowV1StageVisitorBuilder<T> visitArrow(@Nonnull Supplier<T> arrowVisitor) {
            Preconditions.checkNotNull(arrowVisitor, "arrowVisitor cannot be null");
            this.arrowVisitor = arrowVisitor;
            return this;
        }

        @Override
        public CsvStageVisitorBuilder<T> visitArrowV1(@Nonnull Supplier<T> arrowV1Visitor) {
            Preconditions.checkNotNull(arrowV1Visitor, "arrowV1Visitor cannot be null");
            this.arrowV1Visitor = arrowV1Visitor;
            return this;
        }

        @Override
        public CsvPowerbiRestStageVisitorBuilder<T> visitCsv(@Nonnull Supplier<T> csvVisitor) {
            Preconditions.checkNotNull(csvVisitor, "csvVisitor cannot be null");
            this.csvVisitor = csvVisitor;
            return this;
        }

        @Override
        public UnknownStageVisitorBuilder<T> visitCsvPowerbiRest(@Nonnull Supplier<T> csvPowerbiRestVisitor) {
            Preconditions.checkNotNull(csvPowerbiRestVisitor, "csvPowerbiRestVisitor cannot be null");
            this.csvPowerbiRestVisitor = csvPowerbiRestVisitor;
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor) {
            Preconditions.checkNotNull(unknownVisitor, "unknownVisitor cannot be null");
            // Stores a lambda that forwards to the caller's function. The result is the same
            // whichever way the final stage was chosen.
            this.unknownVisitor = unknownType -> {
                return unknownVisitor.apply(unknownType);
            };
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> throwOnUnknown() {
            // With this choice, visiting an unknown value throws a SafeIllegalArgumentException
            // that carries the unrecognized string.
            this.unknownVisitor = unknownType -> {
                throw new SafeIllegalArgumentException(
                        "Unknown variant of the 'SerializationProtocol' union",
                        SafeArg.of("unknownType", unknownType));
            };
            return this;
        }

        @Override
        public Visitor<T> build() {
            // Copies the handlers into effectively final locals so the anonymous class can capture
            // them. The built visitor keeps these handlers even if the builder's fields change
            // later.
            Supplier<T> rowIteratingJsonVisitor = this.rowIteratingJsonVisitor;
            Supplier<T> arrowVisitor = this.arrowVisitor;
            Supplier<T> arrowV1Visitor = this.arrowV1Visitor;
            Supplier<T> csvVisitor = this.csvVisitor;
            Supplier<T> csvPowerbiRestVisitor = this.csvPowerbiRestVisitor;
            Function<@Safe String, T> unknownVisitor = this.unknownVisitor;
            return new Visitor<T>() {

                @Override
                public T visitRowIteratingJson() {
                    return rowIteratingJsonVisitor.get();
                }

                @Override
                public T visitArrow() {
                    return arrowVisitor.get();
                }

                @Override
                public T visitArrowV1() {
                    return arrowV1Visitor.get();
                }

                @Override
                public T visitCsv() {
                    return csvVisitor.get();
                }

                @Override
                public T visitCsvPowerbiRest() {
                    return csvPowerbiRestVisitor.get();
                }

                @Override
                public T visitUnknown(@Safe String unknownType) {
                    return unknownVisitor.apply(unknownType);
                }
            };
        }
    }

    /**
     * Each stage interface exposes exactly one handler setter that returns the next stage, so a
     * skipped variant is a compile error.
     */
    public interface RowIteratingJsonStageVisitorBuilder<T> {
        ArrowStageVisitorBuilder<T> visitRowIteratingJson(@Nonnull Supplier<T> rowIteratingJsonVisitor);
    }

    public interface ArrowStageVisitorBuilder<T> {
        ArrowV1StageVisitorBuilder<T> visitArrow(@Nonnull Supplier<T> arrowVisitor);
    }

    public interface ArrowV1StageVisitorBuilder<T> {
        CsvStageVisitorBuilder<T> visitArrowV1(@Nonnull Supplier<T> arrowV1Visitor);
    }

    public interface CsvStageVisitorBuilder<T> {
        CsvPowerbiRestStageVisitorBuilder<T> visitCsv(@Nonnull Supplier<T> csvVisitor);
    }

    public interface CsvPowerbiRestStageVisitorBuilder<T> {
        UnknownStageVisitorBuilder<T> visitCsvPowerbiRest(@Nonnull Supplier<T> csvPowerbiRestVisitor);
    }

    /**
     * The last handler stage offers two options: supply a function for unknown strings, or choose
     * to throw on them.
     */
    public interface UnknownStageVisitorBuilder<T> {
        Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor);

        Completed_StageVisitorBuilder<T> throwOnUnknown();
    }

    public interface Completed_StageVisitorBuilder<T> {
        Visitor<T> build();
    }
}
