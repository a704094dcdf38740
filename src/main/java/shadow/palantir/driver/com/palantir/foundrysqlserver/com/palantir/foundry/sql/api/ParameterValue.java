/*
 * Models a tagged union holding one typed parameter value. The outer class holds exactly one
 * private wrapper, and each wrapper pairs a fixed type name with a single non-null payload; on
 * read, Jackson picks the wrapper from the "type" field. Callers build values with the static
 * factories and read them back only through accept with a Visitor, which calls exactly one visit
 * method for the held variant. Equality and hashing delegate to the wrapper, so they depend on
 * both the variant and the payload. A type name with no registered wrapper is read into an unknown
 * wrapper that keeps its fields for writing back.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAnyGetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAnySetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * One value bound to a query parameter. On the wire {"type": "<variant>", "<variant>": <value>}; a variant this version does
 * not know is kept and visited as unknown.
 */
@DoNotLog
public final class ParameterValue {
    /**
     * The one wrapper held, set only in the constructor, so the variant of an instance never
     * changes.
     */
    private final Base value;

    /**
     * Jackson deserializes the whole JSON object as a Base and hands it in here, so the dispatch
     * on "type" happens in Base and not in this class.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private ParameterValue(Base value) {
        this.value = value;
    }

    /**
     * Serialization writes the wrapper's own fields directly, with no extra layer for this outer
     * class, so reading and writing use the same shape.
     */
    @JsonValue
    private Base getValue() {
        return value;
    }

    /**
     * Each factory wraps its argument in the matching wrapper, and a null argument throws from
     * that wrapper's not-null check rather than producing an empty value.
     */
    public static ParameterValue string(String value) {
        return new ParameterValue(new StringWrapper(value));
    }

    /**
     * integer and longValue give different variants: integer(1) and longValue(1L) are not equal
     * because their wrappers are different classes, and they are written with "integer" and "long"
     * as type names.
     */
    public static ParameterValue integer(Integer value) {
        return new ParameterValue(new IntegerWrapper(value));
    }

    public static ParameterValue longValue(Long value) {
        return new ParameterValue(new LongWrapper(value));
    }

    /**
     * The payload is compared with Double.equals, so two NaN values are equal while 0.0 and -0.0
     * are not.
     */
    public static ParameterValue doubleValue(Double value) {
        return new ParameterValue(new DoubleWrapper(value));
    }

    public static ParameterValue floatValue(Float value) {
        return new ParameterValue(new FloatWrapper(value));
    }

    public static ParameterValue booleanValue(Boolean value) {
        return new ParameterValue(new BooleanWrapper(value));
    }

    /**
     * BigDecimal.equals counts scale, so decimal(new BigDecimal("1.0")) does not equal decimal(new
     * BigDecimal("1.00")), though the two numbers compare as equal.
     */
    public static ParameterValue decimal(BigDecimal value) {
        return new ParameterValue(new DecimalWrapper(value));
    }

    public static ParameterValue date(LocalDate value) {
        return new ParameterValue(new DateWrapper(value));
    }

    public static ParameterValue timestamp(OffsetDateTime value) {
        return new ParameterValue(new TimestampWrapper(value));
    }

    /**
     * The buffer is kept as passed. ByteBuffer equality and hash cover only its remaining bytes,
     * so moving its position after construction changes both.
     */
    public static ParameterValue binary(ByteBuffer value) {
        return new ParameterValue(new BinaryWrapper(value));
    }

    /**
     * Delegates to the wrapper, which calls the single visit method for its variant and returns
     * that method's result unchanged.
     */
    public <T> T accept(Visitor<T> visitor) {
        return value.accept(visitor);
    }

    /**
     * Two values are equal only when their wrappers are equal, which needs the same variant and an
     * equal payload.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof ParameterValue && value.equals(((ParameterValue) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * The text includes the raw payload, through the wrapper's toString.
     */
    @Override
    public String toString() {
        return "ParameterValue{value: " + value + '}';
    }

    /**
     * Has one method for each known variant plus visitUnknown. Adding a variant means adding a
     * method here, a wrapper, a factory and an entry in the subtype list on Base.
     */
    public interface Visitor<T> {
        T visitString(String value);

        T visitInteger(Integer value);

        T visitLong(Long value);

        T visitDouble(Double value);

        T visitFloat(Float value);

        T visitBoolean(Boolean value);

        T visitDecimal(BigDecimal value);

        T visitDate(LocalDate value);

        T visitTimestamp(OffsetDateTime value);

        T visitBinary(ByteBuffer value);

        /**
         * Receives only the unrecognized type name; the other fields of such a value stay in the
         * unknown wrapper and are not passed to the visitor.
         */
        T visitUnknown(@Safe String unknownType);
    }

    /**
     * On read, Jackson uses the "type" property to choose a wrapper by its type name. The property
     * stays visible so the unknown wrapper's constructor can receive it, any name not in the
     * subtype list falls back to UnknownWrapper, and extra fields beside a known variant's payload
     * are ignored.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.EXISTING_PROPERTY,
            property = "type",
            visible = true,
            defaultImpl = UnknownWrapper.class)
    @JsonSubTypes({
        // Only the wrappers listed here can be chosen by name on read; a wrapper left out would
        // have its values read as unknown.
        @JsonSubTypes.Type(StringWrapper.class),
        @JsonSubTypes.Type(IntegerWrapper.class),
        @JsonSubTypes.Type(LongWrapper.class),
        @JsonSubTypes.Type(DoubleWrapper.class),
        @JsonSubTypes.Type(FloatWrapper.class),
        @JsonSubTypes.Type(BooleanWrapper.class),
        @JsonSubTypes.Type(DecimalWrapper.class),
        @JsonSubTypes.Type(DateWrapper.class),
        @JsonSubTypes.Type(TimestampWrapper.class),
        @JsonSubTypes.Type(BinaryWrapper.class)
    })
    @JsonIgnoreProperties(ignoreUnknown = true)
    private interface Base {
        <T> T accept(Visitor<T> visitor);
    }

    /**
     * Shows the shape that every known wrapper shares: string("a") writes {"type": "string",
     * "string": "a"}, and that JSON reads back to an equal value.
     */
    @JsonTypeName("string")
    private static final class StringWrapper implements Base {
        private final String value;

        /**
         * Used both by the factory and by Jackson, which binds the "string" property here; a null
         * payload fails the check.
         */
        @JsonCreator
        private StringWrapper(@JsonProperty("string") @Nonnull String value) {
            Preconditions.checkNotNull(value, "string cannot be null");
            this.value = value;
        }

        /**
         * index 0 writes "type" before the payload field.
         */
        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "string";
        }

        @JsonProperty("string")
        private String getValue() {
            return value;
        }

        /**
         * Calls visitString only; each wrapper maps to exactly one visitor method.
         */
        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitString(value);
        }

        /**
         * The class check keeps a string wrapper from ever equaling another variant's wrapper,
         * whatever the payloads hold.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof StringWrapper && value.equals(((StringWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("integer")
    private static final class IntegerWrapper implements Base {
        private final Integer value;

        @JsonCreator
        private IntegerWrapper(@JsonProperty("integer") @Nonnull Integer value) {
            Preconditions.checkNotNull(value, "integer cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "integer";
        }

        @JsonProperty("integer")
        private Integer getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitInteger(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof IntegerWrapper && value.equals(((IntegerWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "IntegerWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("long")
    private static final class LongWrapper implements Base {
        private final Long value;

        @JsonCreator
        private LongWrapper(@JsonProperty("long") @Nonnull Long value) {
            Preconditions.checkNotNull(value, "long cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "long";
        }

        @JsonProperty("long")
        private Long getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitLong(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof LongWrapper && value.equals(((LongWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "LongWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("double")
    private static final class DoubleWrapper implements Base {
        private final Double value;

        @JsonCreator
        private DoubleWrapper(@JsonProperty("double") @Nonnull Double value) {
            Preconditions.checkNotNull(value, "double cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "double";
        }

        @JsonProperty("double")
        private Double getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitDouble(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof DoubleWrapper && value.equals(((DoubleWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "DoubleWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("float")
    private static final class FloatWrapper implements Base {
        private final Float value;

        @JsonCreator
        private FloatWrapper(@JsonProperty("float") @Nonnull Float value) {
            Preconditions.checkNotNull(value, "float cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "float";
        }

        @JsonProperty("float")
        private Float getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitFloat(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof FloatWrapper && value.equals(((FloatWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "FloatWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("boolean")
    private static final class BooleanWrapper implements Base {
        private final Boolean value;

        @JsonCreator
        private BooleanWrapper(@JsonProperty("boolean") @Nonnull Boolean value) {
            Preconditions.checkNotNull(value, "boolean cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "boolean";
        }

        @JsonProperty("boolean")
        private Boolean getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitBoolean(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof BooleanWrapper && value.equals(((BooleanWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "BooleanWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("decimal")
    private static final class DecimalWrapper implements Base {
        private final BigDecimal value;

        @JsonCreator
        private DecimalWrapper(@JsonProperty("decimal") @Nonnull BigDecimal value) {
            Preconditions.checkNotNull(value, "decimal cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "decimal";
        }

        @JsonProperty("decimal")
        private BigDecimal getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitDecimal(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof DecimalWrapper && value.equals(((DecimalWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "DecimalWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("date")
    private static final class DateWrapper implements Base {
        private final LocalDate value;

        @JsonCreator
        private DateWrapper(@JsonProperty("date") @Nonnull LocalDate value) {
            Preconditions.checkNotNull(value, "date cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "date";
        }

        @JsonProperty("date")
        private LocalDate getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitDate(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof DateWrapper && value.equals(((DateWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "DateWrapper{value: " + value + '}';
        }
    }

    /**
     * OffsetDateTime.equals compares both the local date-time and the offset, so the same instant
     * given at +00:00 and at +01:00 makes two unequal values.
     */
    @JsonTypeName("timestamp")
    private static final class TimestampWrapper implements Base {
        private final OffsetDateTime value;

        @JsonCreator
        private TimestampWrapper(@JsonProperty("timestamp") @Nonnull OffsetDateTime value) {
            Preconditions.checkNotNull(value, "timestamp cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "timestamp";
        }

        @JsonProperty("timestamp")
        private OffsetDateTime getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitTimestamp(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof TimestampWrapper && value.equals(((TimestampWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "TimestampWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("binary")
    private static final class BinaryWrapper implements Base {
        private final ByteBuffer value;

        @JsonCreator
        private BinaryWrapper(@JsonProperty("binary") @Nonnull ByteBuffer value) {
            Preconditions.checkNotNull(value, "binary cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "binary";
        }

        @JsonProperty("binary")
        private ByteBuffer getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitBinary(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof BinaryWrapper && value.equals(((BinaryWrapper) other).value));
        }

        /**
         * The hash is taken over the buffer's remaining bytes, so relative reads from the stored
         * buffer move its position and change this hash.
         */
        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "BinaryWrapper{value: " + value + '}';
        }
    }

    /**
     * Serves as the fallback for any type name not in the subtype list. It keeps the name and
     * every other field so the value can be written back in the same shape.
     */
    private static final class UnknownWrapper implements Base {
        private final String type;

        /**
         * Insertion-ordered, so the extra fields are written back in the order they were read.
         */
        private final Map<String, Object> value = new LinkedHashMap<>();

        /**
         * Jackson passes the "type" field here, which works because Base leaves that property
         * visible; a null type name fails the check.
         */
        @JsonCreator
        private UnknownWrapper(@JsonProperty("type") @Nonnull String type) {
            Preconditions.checkNotNull(type, "type cannot be null");
            this.type = type;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return type;
        }

        /**
         * Writes each stored field as a top-level property after "type", mirroring how they were
         * read.
         */
        @JsonAnyGetter
        private Map<String, Object> getValue() {
            return value;
        }

        /**
         * Jackson calls this for every field not bound to the constructor. A repeated key
         * overwrites the earlier value but keeps its first position.
         */
        @JsonAnySetter
        private void put(String key, Object val) {
            value.put(key, val);
        }

        /**
         * Passes only the type name to the visitor; the stored fields are reachable only by
         * writing the value back out.
         */
        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitUnknown(type);
        }

        /**
         * Equal only with the same type name and the same stored fields, compared as maps, so
         * field order does not matter for equality.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return this == other
                    || (other instanceof UnknownWrapper
                            && type.equals(((UnknownWrapper) other).type)
                            && value.equals(((UnknownWrapper) other).value));
        }

        /**
         * Combines type and fields so the hash agrees with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(type, value);
        }

        @Override
        public String toString() {
            return "UnknownWrapper{type: " + type + ", value: " + value + '}';
        }
    }
}
