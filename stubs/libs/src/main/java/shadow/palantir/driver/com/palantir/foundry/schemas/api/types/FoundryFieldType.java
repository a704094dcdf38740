// Stand-in for an unavailable library (schema types): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.schemas.api.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** Open enum of field types: any other string becomes an UNKNOWN instance keeping its upper-cased text. */
public final class FoundryFieldType {
    public static final FoundryFieldType BINARY = new FoundryFieldType(Value.BINARY, "BINARY");
    public static final FoundryFieldType BOOLEAN = new FoundryFieldType(Value.BOOLEAN, "BOOLEAN");
    public static final FoundryFieldType BYTE = new FoundryFieldType(Value.BYTE, "BYTE");
    public static final FoundryFieldType DATE = new FoundryFieldType(Value.DATE, "DATE");
    public static final FoundryFieldType DECIMAL = new FoundryFieldType(Value.DECIMAL, "DECIMAL");
    public static final FoundryFieldType DOUBLE = new FoundryFieldType(Value.DOUBLE, "DOUBLE");
    public static final FoundryFieldType FLOAT = new FoundryFieldType(Value.FLOAT, "FLOAT");
    public static final FoundryFieldType INTEGER = new FoundryFieldType(Value.INTEGER, "INTEGER");
    public static final FoundryFieldType LONG = new FoundryFieldType(Value.LONG, "LONG");
    public static final FoundryFieldType SHORT = new FoundryFieldType(Value.SHORT, "SHORT");
    public static final FoundryFieldType STRING = new FoundryFieldType(Value.STRING, "STRING");
    public static final FoundryFieldType TIMESTAMP = new FoundryFieldType(Value.TIMESTAMP, "TIMESTAMP");
    public static final FoundryFieldType ARRAY = new FoundryFieldType(Value.ARRAY, "ARRAY");
    public static final FoundryFieldType MAP = new FoundryFieldType(Value.MAP, "MAP");
    public static final FoundryFieldType STRUCT = new FoundryFieldType(Value.STRUCT, "STRUCT");

    private static final List<FoundryFieldType> values = Collections.unmodifiableList(Arrays.asList(
            BINARY,
            BOOLEAN,
            BYTE,
            DATE,
            DECIMAL,
            DOUBLE,
            FLOAT,
            INTEGER,
            LONG,
            SHORT,
            STRING,
            TIMESTAMP,
            ARRAY,
            MAP,
            STRUCT));

    private final Value value;
    private final String string;

    private FoundryFieldType(Value value, String string) {
        this.value = value;
        this.string = string;
    }

    public Value get() {
        return value;
    }

    @JsonValue
    @Override
    public String toString() {
        return string;
    }

    @Override
    public boolean equals(Object other) {
        return this == other
                || (value == Value.UNKNOWN && other instanceof FoundryFieldType
                        && string.equals(((FoundryFieldType) other).string));
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static FoundryFieldType valueOf(String value) {
        String upperCasedValue = value.toUpperCase(Locale.ROOT);
        for (FoundryFieldType known : values) {
            if (known.string.equals(upperCasedValue)) {
                return known;
            }
        }
        return new FoundryFieldType(Value.UNKNOWN, upperCasedValue);
    }

    public static List<FoundryFieldType> values() {
        return values;
    }

    public <T> T accept(Visitor<T> visitor) {
        switch (value) {
            case BINARY:
                return visitor.visitBinary();
            case BOOLEAN:
                return visitor.visitBoolean();
            case BYTE:
                return visitor.visitByte();
            case DATE:
                return visitor.visitDate();
            case DECIMAL:
                return visitor.visitDecimal();
            case DOUBLE:
                return visitor.visitDouble();
            case FLOAT:
                return visitor.visitFloat();
            case INTEGER:
                return visitor.visitInteger();
            case LONG:
                return visitor.visitLong();
            case SHORT:
                return visitor.visitShort();
            case STRING:
                return visitor.visitString();
            case TIMESTAMP:
                return visitor.visitTimestamp();
            case ARRAY:
                return visitor.visitArray();
            case MAP:
                return visitor.visitMap();
            case STRUCT:
                return visitor.visitStruct();
            default:
                return visitor.visitUnknown(string);
        }
    }

    public enum Value {
        BINARY,
        BOOLEAN,
        BYTE,
        DATE,
        DECIMAL,
        DOUBLE,
        FLOAT,
        INTEGER,
        LONG,
        SHORT,
        STRING,
        TIMESTAMP,
        ARRAY,
        MAP,
        STRUCT,
        UNKNOWN
    }

    public interface Visitor<T> {
        T visitBinary();

        T visitBoolean();

        T visitByte();

        T visitDate();

        T visitDecimal();

        T visitDouble();

        T visitFloat();

        T visitInteger();

        T visitLong();

        T visitShort();

        T visitString();

        T visitTimestamp();

        T visitArray();

        T visitMap();

        T visitStruct();

        T visitUnknown(String unknownType);
    }
}
