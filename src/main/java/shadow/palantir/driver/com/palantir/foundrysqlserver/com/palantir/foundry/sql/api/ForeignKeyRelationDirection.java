/*
 * Models the relation direction as an open enum: two known constants plus any other string, which
 * is kept as an UNKNOWN instance instead of failing deserialization. Jackson reads through valueOf
 * and writes through toString, so the wire form is the upper-cased name. Callers branch with
 * accept() and a Visitor, which the staged VisitorBuilder assembles from two suppliers and either
 * a handler or a throw for unknown names.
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
 * Indicates if the relation is from primary key table to foreign key table or vice versa
 */
@Safe
@Immutable
public final class ForeignKeyRelationDirection {
    public static final ForeignKeyRelationDirection PRIMARY_TO_FOREIGN =
            new ForeignKeyRelationDirection(Value.PRIMARY_TO_FOREIGN, "PRIMARY_TO_FOREIGN");

    public static final ForeignKeyRelationDirection FOREIGN_TO_PRIMARY =
            new ForeignKeyRelationDirection(Value.FOREIGN_TO_PRIMARY, "FOREIGN_TO_PRIMARY");

    /**
     * Holds only the two known constants; unknown instances made by valueOf are never added.
     */
    private static final List<ForeignKeyRelationDirection> values = Collections.unmodifiableList(
            Arrays.asList(ForeignKeyRelationDirection.PRIMARY_TO_FOREIGN, ForeignKeyRelationDirection.FOREIGN_TO_PRIMARY));

    private final Value value;

    /**
     * Upper-cased name used as the JSON form, the hash input and, for unknown values, the equality
     * key.
     */
    private final String string;

    private ForeignKeyRelationDirection(Value value, String string) {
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
        // Known constants are singletons, so identity suffices for them; unknown instances are
        // fresh objects and compare by name instead. Example: two valueOf("sideways") calls give
        // distinct objects that are equal because both hold "SIDEWAYS". A known and an unknown
        // instance never share a name, since valueOf maps the known names to the constants.
        return this == other
                || (value == Value.UNKNOWN
                        && other instanceof ForeignKeyRelationDirection
                        && string.equals(((ForeignKeyRelationDirection) other).string));
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    /**
     * This method is used internally by Jackson for deserialization.
     * Users shouldn't normally call this method directly.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ForeignKeyRelationDirection valueOf(@Nonnull @Safe String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Locale.ROOT keeps upper-casing independent of the default locale, so matching ignores
        // case: "primary_to_foreign" returns the PRIMARY_TO_FOREIGN constant, while any other text
        // becomes a new UNKNOWN instance holding the upper-cased text, which toString later emits.
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "PRIMARY_TO_FOREIGN":
                return PRIMARY_TO_FOREIGN;
            case "FOREIGN_TO_PRIMARY":
                return FOREIGN_TO_PRIMARY;
            default:
                return new ForeignKeyRelationDirection(Value.UNKNOWN, upperCasedValue);
        }
    }

    public <T> T accept(Visitor<T> visitor) {
        // Dispatches on the Value tag; UNKNOWN falls to default and passes the stored name so the
        // visitor can see what was received.
        switch (value) {
            case PRIMARY_TO_FOREIGN:
                return visitor.visitPrimaryToForeign();
            case FOREIGN_TO_PRIMARY:
                return visitor.visitForeignToPrimary();
            default:
                return visitor.visitUnknown(string);
        }
    }

    public static List<ForeignKeyRelationDirection> values() {
        return values;
    }

    public enum Value {
        PRIMARY_TO_FOREIGN,
        FOREIGN_TO_PRIMARY,
        UNKNOWN
    }

    public interface Visitor<T> {
        T visitPrimaryToForeign();

        T visitForeignToPrimary();

        T visitUnknown(String unknownType);

        /**
         * Entry to the staged builder: the two known-value handlers come first, then a choice of
         * an unknown handler or throwOnUnknown, then build().
         */
        static <T> PrimaryToForeignStageVisitorBuilder<T> builder() {
            return new VisitorBuilder<>();
        }
    }

    public interface PrimaryToForeignStageVisitorBuilder<T> {
        ForeignToPrimaryStageVisitorBuilder<T> visitPrimaryToForeign(@Nonnull Supplier<T> primaryToForeignVisitor);
    }

    public interface ForeignToPrimaryStageVisitorBuilder<T> {
        UnknownStageVisitorBuilder<T> visitForeignToPrimary(@Nonnull Supplier<T> foreignToPrimaryVisitor);
    }

    public interface UnknownStageVisitorBuilder<T> {
        Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor);

        Completed_StageVisitorBuilder<T> throwOnUnknown();
    }

    public interface Completed_StageVisitorBuilder<T> {
        Visitor<T> build();
    }

    private static final class VisitorBuilder<T>
            implements PrimaryToForeignStageVisitorBuilder<T>,
                    ForeignToPrimaryStageVisitorBuilder<T>,
                    UnknownStageVisitorBuilder<T>,
                    Completed_StageVisitorBuilder<T> {
        private Supplier<T> primaryToForeignVisitor;

        private Supplier<T> foreignToPrimaryVisitor;

        private Function<@Safe String, T> unknownVisitor;

        /**
         * Each stage setter rejects null and returns this under the next stage's type, so the
         * order is enforced only at compile time.
         */
        @Override
        public ForeignToPrimaryStageVisitorBuilder<T> visitPrimaryToForeign(
                @Nonnull Supplier<T> primaryToForeignVisitor) {
            Preconditions.checkNotNull(primaryToForeignVisitor, "primaryToForeignVisitor cannot be null");
            this.primaryToForeignVisitor = primaryToForeignVisitor;
            return this;
        }

        @Override
        public UnknownStageVisitorBuilder<T> visitForeignToPrimary(@Nonnull Supplier<T> foreignToPrimaryVisitor) {
            Preconditions.checkNotNull(foreignToPrimaryVisitor, "foreignToPrimaryVisitor cannot be null");
            this.foreignToPrimaryVisitor = foreignToPrimaryVisitor;
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> visitUnknown(@Nonnull Function<@Safe String, T> unknownVisitor) {
            Preconditions.checkNotNull(unknownVisitor, "unknownVisitor cannot be null");
            this.unknownVisitor = unknownType -> unknownVisitor.apply(unknownType);
            return this;
        }

        @Override
        public Completed_StageVisitorBuilder<T> throwOnUnknown() {
            // Defers the failure to visit time: building succeeds, and only accept() on an UNKNOWN
            // value throws, carrying the unrecognised name.
            this.unknownVisitor = unknownType -> {
                throw new SafeIllegalArgumentException(
                        "Unknown variant of the 'ForeignKeyRelationDirection' union",
                        SafeArg.of("unknownType", unknownType));
            };
            return this;
        }

        @Override
        public Visitor<T> build() {
            // Copies the fields into locals so the returned visitor captures them; later calls on
            // this builder, which has no build guard, don't change a visitor already built.
            Supplier<T> primaryToForeignVisitor = this.primaryToForeignVisitor;
            Supplier<T> foreignToPrimaryVisitor = this.foreignToPrimaryVisitor;
            Function<@Safe String, T> unknownVisitor = this.unknownVisitor;
            return new Visitor<T>() {
                @java.lang.Override
                public T visitPrimaryToForeign() {
                    return primaryToForeignVisitor.get();
                }

                @java.lang.Override
                public T visitForeignToPrimary() {
                    return foreignToPrimaryVisitor.get();
                }

                @java.lang.Override
                public T visitUnknown(String unknownType) {
                    return unknownVisitor.apply(unknownType);
                }
            };
        }
    }
}
