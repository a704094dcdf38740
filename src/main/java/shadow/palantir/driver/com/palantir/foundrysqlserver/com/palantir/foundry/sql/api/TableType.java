/*
 * Turns table type strings into TableType values, mapping any casing of TABLE to one shared
 * constant and every other string to a new UNKNOWN instance. Jackson reads through valueOf and
 * writes the stored upper-cased text through toString, so an unknown value written back comes out
 * upper-cased.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.google.errorprone.annotations.Immutable;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * Open enum of table types. Any other string becomes a new UNKNOWN instance keeping its
 * upper-cased text, so unrecognised values deserialize instead of failing.
 */
@Safe
@Immutable
public final class TableType {

    public static final TableType TABLE = new TableType(Value.TABLE, "TABLE");

    private final Value value;
    private final String string;

    private TableType(Value value, String string) {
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

    @Override
    public boolean equals(@Nullable Object other) {
        // The shared TABLE constant equals only itself, while UNKNOWN instances compare by text,
        // so two calls to valueOf("view") give distinct objects that are equal and both hold
        // "VIEW".
        return this == other
                || (value == Value.UNKNOWN && other instanceof TableType && string.equals(((TableType) other).string));
    }

    @Override
    public int hashCode() {
        // Hashing by text keeps equal UNKNOWN instances consistent with equals.
        return string.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static TableType valueOf(@Nonnull @Safe String value) {
        Preconditions.checkNotNull(value, "value cannot be null");
        // Locale.ROOT keeps the case mapping independent of the default locale; "table" and
        // "Table" both become "TABLE" and return the shared constant.
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        switch (upperCasedValue) {
            case "TABLE":
                return TABLE;
            default:
                return new TableType(Value.UNKNOWN, upperCasedValue);
        }
    }

    public enum Value {
        TABLE,
        UNKNOWN
    }
}
