/*
 * Models the parameters of a query as a tagged union with two known shapes: an ordered list of
 * positional values, or a mapping keyed by name. The outer class holds one wrapper, Jackson picks
 * the wrapper from the "type" field, and callers read the contents only through accept with a
 * Visitor. An unrecognized type name is read into a wrapper that keeps its fields and reports just
 * the name to visitUnknown.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import java.util.LinkedHashMap;
import java.util.List;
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
 * The parameters bound to a query: unnamed ones by position, or named ones by name. On the wire {"type": "<variant>", "<variant>": <value>}; a variant this version does
 * not know is kept and visited as unknown.
 */
@DoNotLog
public final class Parameters {
    /**
     * The wrapper chosen at construction, fixed for the life of the instance.
     */
    private final Base value;

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private Parameters(Base value) {
        this.value = value;
    }

    @JsonValue
    private Base getValue() {
        return value;
    }

    /**
     * Keeps the list reference as given. Equality later compares the lists element by element in
     * order, so [a, b] and [b, a] are different parameters.
     */
    public static Parameters unnamedParameters(List<ParameterValue> value) {
        return new Parameters(new UnnamedParametersWrapper(value));
    }

    /**
     * A null mapping throws from the wrapper's not-null check, and so does a null list passed to
     * the factory above.
     */
    public static Parameters namedParameters(ParameterMapping value) {
        return new Parameters(new NamedParametersWrapper(value));
    }

    /**
     * Calls exactly one of the three visitor methods, chosen by the wrapper's class, and returns
     * its result.
     */
    public <T> T accept(Visitor<T> visitor) {
        return value.accept(visitor);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof Parameters && value.equals(((Parameters) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Parameters{value: " + value + '}';
    }

    /**
     * A variant added later needs a method here, a wrapper class, a factory and an entry in Base's
     * subtype list.
     */
    public interface Visitor<T> {
        T visitUnnamedParameters(List<ParameterValue> value);

        T visitNamedParameters(ParameterMapping value);

        T visitUnknown(@Safe String unknownType);
    }

    /**
     * On read, this selects the wrapper by the "type" name and keeps that property visible for
     * UnknownWrapper's constructor. Names not listed fall back to UnknownWrapper, and extra fields
     * beside a known variant's payload are ignored.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.EXISTING_PROPERTY,
            property = "type",
            visible = true,
            defaultImpl = UnknownWrapper.class)
    @JsonSubTypes({
        @JsonSubTypes.Type(UnnamedParametersWrapper.class),
        @JsonSubTypes.Type(NamedParametersWrapper.class)
    })
    @JsonIgnoreProperties(ignoreUnknown = true)
    private interface Base {
        <T> T accept(Visitor<T> visitor);
    }

    /**
     * Written as {"type": "unnamedParameters", "unnamedParameters": [...]}, where each element is
     * itself a tagged parameter value.
     */
    @JsonTypeName("unnamedParameters")
    private static final class UnnamedParametersWrapper implements Base {
        private final List<ParameterValue> value;

        /**
         * An empty list passes the check and stays a valid, empty set of positional parameters;
         * only null is rejected.
         */
        @JsonCreator
        private UnnamedParametersWrapper(@JsonProperty("unnamedParameters") @Nonnull List<ParameterValue> value) {
            Preconditions.checkNotNull(value, "unnamedParameters cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "unnamedParameters";
        }

        @JsonProperty("unnamedParameters")
        private List<ParameterValue> getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitUnnamedParameters(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof UnnamedParametersWrapper && value.equals(((UnnamedParametersWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "UnnamedParametersWrapper{value: " + value + '}';
        }
    }

    /**
     * Written as {"type": "namedParameters", "namedParameters": <mapping>} and compared through
     * ParameterMapping's own equals.
     */
    @JsonTypeName("namedParameters")
    private static final class NamedParametersWrapper implements Base {
        private final ParameterMapping value;

        @JsonCreator
        private NamedParametersWrapper(@JsonProperty("namedParameters") @Nonnull ParameterMapping value) {
            Preconditions.checkNotNull(value, "namedParameters cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "namedParameters";
        }

        @JsonProperty("namedParameters")
        private ParameterMapping getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitNamedParameters(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof NamedParametersWrapper && value.equals(((NamedParametersWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "NamedParametersWrapper{value: " + value + '}';
        }
    }

    /**
     * Keeps an unrecognized type name plus every other field, in read order, so the value can be
     * written back unchanged.
     */
    private static final class UnknownWrapper implements Base {
        private final String type;

        private final Map<String, Object> value = new LinkedHashMap<>();

        @JsonCreator
        private UnknownWrapper(@JsonProperty("type") @Nonnull String type) {
            Preconditions.checkNotNull(type, "type cannot be null");
            this.type = type;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return type;
        }

        @JsonAnyGetter
        private Map<String, Object> getValue() {
            return value;
        }

        /**
         * Stores each field not bound to the constructor; a repeated key overwrites its earlier
         * value.
         */
        @JsonAnySetter
        private void put(String key, Object val) {
            value.put(key, val);
        }

        /**
         * Only the type name reaches the visitor.
         */
        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitUnknown(type);
        }

        /**
         * Matches on type name and stored fields, and map equality ignores field order.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return this == other
                    || (other instanceof UnknownWrapper
                            && type.equals(((UnknownWrapper) other).type)
                            && value.equals(((UnknownWrapper) other).value));
        }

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
