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
 * Open enum. Known names map to shared constants, and any other string becomes a new UNKNOWN
 * instance keeping its upper-cased text, so unrecognised values deserialize instead of failing.
 */
@Safe
@Immutable
public final class CatalogMode {

    public static final CatalogMode ONTOLOGY = new CatalogMode(Value.ONTOLOGY, "ONTOLOGY");
    public static final CatalogMode TABULAR = new CatalogMode(Value.TABULAR, "TABULAR");

    /**
     * Holds only the known constants; UNKNOWN instances never appear here.
     */
    private static final List<CatalogMode> values = Collections.unmodifiableList(Arrays.asList(
            ONTOLOGY,
            TABULAR));

    private final Value value;
    private final String string;

    private CatalogMode(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value get() {
        return this.value;
    }

    @JsonValue
    @Override
    public String toString() {
        return this.string;
    }

    /**
     * Returns true if this enum type is both unknown (i.e. previously unknown to this version of the software) and
     * is referring to the same type as another instance. This normally only returns
     * true in (de)serialization scenarios.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // Known constants are singletons, so identity is enough for them. Two UNKNOWN instances
        // compare by text: valueOf("foo") equals valueOf("FOO"), since both store "FOO".
        return this == other
                || (value == Value.UNKNOWN && other instanceof CatalogMode && string.equals(((CatalogMode) other).string));
    }

    @Override
    public int hashCode() {
        // Hashes the text so equal UNKNOWN instances hash alike, matching equals.
        return string.hashCode();
    }

    /**
     * Returns an instance of {@link CatalogMode}
     * If the value is previously unknown to this library, an unknown instance for this value is returned.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static CatalogMode valueOf(@Nonnull @Safe String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Locale.ROOT keeps the mapping independent of the default locale. Matching is
        // case-insensitive: "tabular" returns TABULAR.
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "ONTOLOGY":
                return ONTOLOGY;
            case "TABULAR":
                return TABULAR;
            default:
                // Not cached. Each call creates a new object, so compare unknown values with
                // equals, not ==.
                return new CatalogMode(Value.UNKNOWN, upperCasedValue);
        }
    }

    /**
     * Accepts a {@link Visitor}, calling the matching {@code visit} method for this
     * {@link CatalogMode}.
     */
    public <T> T accept(Visitor<T> visitor) {
        switch (value) {
            case ONTOLOGY:
                return visitor.visitOntology();
            case TABULAR:
                return visitor.visitTabular();
            default:
                // Only Value.UNKNOWN reaches here, and the handler receives the stored upper-cased
                // text.
                return visitor.visitUnknown(string);
        }
    }

    /**
     * Returns an immutable list of all possible values of CatalogMode.
     */
    public static List<CatalogMode> values() {
        return values;
    }

    public enum Value {
        ONTOLOGY,
        TABULAR,
        UNKNOWN
    }

    public interface Visitor<T> {

        /**
         * Callback for when {@link CatalogMode} is equal to {@link CatalogMode#ONTOLOGY}.
         */
        T visitOntology();

        /**
         * Callback for when {@link CatalogMode} is equal to {@link CatalogMode#TABULAR}.
         */
        T visitTabular();

        /**
         * Callback for when {@link CatalogMode} is an unknown CatalogMode.
         * <p>
         * <b> Implementations should not call {@link CatalogMode#valueOf(String)} with
         * {@code unknownType}, as the returned instance will also be unknown.</b>
         *
         * @param unknownType the unknown {@link CatalogMode} type
         */
        T visitUnknown(String unknownType);

        /**
         * Returns a {@link OntologyStageVisitorBuilder} for building a Visitor implementation.
         * <p>
         * Example of usage:
         * {@code typeIs.accept(Visitor.<SafeLoggable>builder()
         *          .visitOntology(visitor::visitOntology)
         *          .visitTabular(visitor::visitTabular)
         *          .visitUnknown(visitor::visitUnknown)
         *          .build());}
         * <p>
         */
        static <T> OntologyStageVisitorBuilder<T> builder() {
            return new VisitorBuilder<>();
        }
    }

    /**
     * Staged builder. Each stage interface exposes only the next setter, so build() is reachable
     * only after the ontology, tabular and unknown handlers are all set.
     */
    private static final class VisitorBuilder<T> implements
            OntologyStageVisitorBuilder<T>,
            TabularStageVisitorBuilder<T>,
            UnknownStageVisitorBuilder<T>,
            Completed_StageVisitorBuilder<T> {

        private Supplier<T> ontologyVisitor;
        private Supplier<T> tabularVisitor;
        private Function<@Safe String, T> unknownVisitor;

        @Override
        public TabularStageVisitorBuilder<T> visitOntology(
                @Nonnull Supplier<T> ontologyVisitor) {
            Preconditions.checkNotNull(ontologyVisitor, "ontologyVisitor cannot be null");
            this.ontologyVisitor = ontologyVisitor;
            return this;
        }

        @Override
        public UnknownStageVisitorBuilder<T> visitTabular(
                @Nonnull Supplier<T> tabularVisitor) {
            Preconditions.checkNotNull(tabularVisitor, "tabularVisitor cannot be null");
            this.tabularVisitor = tabularVisitor;
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> visitUnknown(
                @Nonnull Function<@Safe String, T> unknownVisitor) {
            Preconditions.checkNotNull(unknownVisitor, "unknownVisitor cannot be null");
            this.unknownVisitor = unknownType -> unknownVisitor.apply(unknownType);
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> throwOnUnknown() {
            // With this choice, visiting an unknown value throws and names its text instead of
            // returning a result.
            this.unknownVisitor = unknownType -> {
                throw new SafeIllegalArgumentException("Unknown variant of the 'CatalogMode' union",
                        SafeArg.of("unknownType", unknownType));
            };
            return this;
        }

        @Override
        public Visitor<T> build() {
            // Copied into locals so the built visitor keeps the handlers set at this moment; later
            // calls on an earlier stage reference do not change it.
            Supplier<T> ontologyVisitor = this.ontologyVisitor;
            Supplier<T> tabularVisitor = this.tabularVisitor;
            Function<@Safe String, T> unknownVisitor = this.unknownVisitor;
            return new Visitor<T>() {
                @Override
                public T visitOntology() {
                    return ontologyVisitor.get();
                }

                @Override
                public T visitTabular() {
                    return tabularVisitor.get();
                }

                @Override
                public T visitUnknown(String unknownType) {
                    return unknownVisitor.apply(unknownType);
                }
            };
        }
    }

    public interface OntologyStageVisitorBuilder<T> {
        TabularStageVisitorBuilder<T> visitOntology(
                @Nonnull Supplier<T> ontologyVisitor);
    }

    public interface TabularStageVisitorBuilder<T> {
        UnknownStageVisitorBuilder<T> visitTabular(
                @Nonnull Supplier<T> tabularVisitor);
    }

    public interface UnknownStageVisitorBuilder<T> {
        Completed_StageVisitorBuilder<T> visitUnknown(
                @Nonnull Function<@Safe String, T> unknownVisitor);

        Completed_StageVisitorBuilder<T> throwOnUnknown();
    }

    public interface Completed_StageVisitorBuilder<T> {
        Visitor<T> build();
    }
}
