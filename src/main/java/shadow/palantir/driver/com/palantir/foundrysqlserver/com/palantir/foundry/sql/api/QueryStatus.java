/*
 * Models the status of a query as a tagged union of four known states: running, ready, failed and
 * canceled, each carrying its own status object. The outer class holds one wrapper, picked by a
 * factory or, on read, by Jackson from the "type" field. Callers branch on the state only through
 * accept with a Visitor. The type is marked safe to log, and its toString includes the wrapped
 * status object. A state name with no registered wrapper is kept with its fields and reported
 * through visitUnknown.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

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
 * The status of a V1 query. On the wire {"type": "<variant>", "<variant>": <value>}; a variant this version does
 * not know is kept and visited as unknown.
 */
@Safe
public final class QueryStatus {
    /**
     * Set once by the constructor, so an instance never moves between states and a new state means
     * a new QueryStatus.
     */
    private final Base value;

    /**
     * Reached by the factories and by Jackson, which first deserializes the JSON object as a Base
     * and then wraps it.
     */
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private QueryStatus(Base value) {
        this.value = value;
    }

    /**
     * Writes the wrapper's fields as the whole JSON object, for example {"type": "ready", "ready":
     * {...}}.
     */
    @JsonValue
    private Base getValue() {
        return value;
    }

    /**
     * Each factory wraps a non-null status object; passing null throws from the wrapper's check
     * with a message naming the state, such as "running cannot be null".
     */
    public static QueryStatus running(RunningQueryStatus value) {
        return new QueryStatus(new RunningWrapper(value));
    }

    public static QueryStatus ready(ReadyQueryStatus value) {
        return new QueryStatus(new ReadyWrapper(value));
    }

    public static QueryStatus failed(FailedQueryStatus value) {
        return new QueryStatus(new FailedWrapper(value));
    }

    public static QueryStatus canceled(CanceledQueryStatus value) {
        return new QueryStatus(new CanceledWrapper(value));
    }

    /**
     * Dispatches to the one visit method that matches the held state and returns its result.
     * visitUnknown is reached only for states read from JSON, since no factory builds an unknown
     * wrapper.
     */
    public <T> T accept(Visitor<T> visitor) {
        return value.accept(visitor);
    }

    /**
     * Equal only when both hold the same state with equal status objects, so a running status and
     * a ready status never compare equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof QueryStatus && value.equals(((QueryStatus) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "QueryStatus{value: " + value + '}';
    }

    /**
     * A visitor must handle all four states plus visitUnknown, so a state added to this interface
     * breaks compilation of visitors that lack it.
     */
    public interface Visitor<T> {
        T visitRunning(RunningQueryStatus value);

        T visitReady(ReadyQueryStatus value);

        T visitFailed(FailedQueryStatus value);

        T visitCanceled(CanceledQueryStatus value);

        /**
         * Gets only the state's type name, which is marked safe to log; the other fields of an
         * unknown state are not passed.
         */
        T visitUnknown(@Safe String unknownType);
    }

    /**
     * On read, "type" picks the wrapper by name and stays visible for UnknownWrapper's
     * constructor. An unlisted name falls back to UnknownWrapper, and extra fields beside a known
     * state's payload are ignored.
     */
    @JsonTypeInfo(
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.EXISTING_PROPERTY,
            property = "type",
            visible = true,
            defaultImpl = UnknownWrapper.class)
    @JsonSubTypes({
        // Only these four wrappers can be chosen by name; leaving one out would make its state
        // read as unknown.
        @JsonSubTypes.Type(RunningWrapper.class),
        @JsonSubTypes.Type(ReadyWrapper.class),
        @JsonSubTypes.Type(FailedWrapper.class),
        @JsonSubTypes.Type(CanceledWrapper.class)
    })
    @JsonIgnoreProperties(ignoreUnknown = true)
    private interface Base {
        <T> T accept(Visitor<T> visitor);
    }

    /**
     * For example, {"type": "running", "running": {...}} reads into this wrapper, and accept then
     * calls visitRunning with the nested object.
     */
    @JsonTypeName("running")
    private static final class RunningWrapper implements Base {
        private final RunningQueryStatus value;

        @JsonCreator
        private RunningWrapper(@JsonProperty("running") @Nonnull RunningQueryStatus value) {
            Preconditions.checkNotNull(value, "running cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "running";
        }

        @JsonProperty("running")
        private RunningQueryStatus getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitRunning(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof RunningWrapper && value.equals(((RunningWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "RunningWrapper{value: " + value + '}';
        }
    }

    @JsonTypeName("ready")
    private static final class ReadyWrapper implements Base {
        private final ReadyQueryStatus value;

        @JsonCreator
        private ReadyWrapper(@JsonProperty("ready") @Nonnull ReadyQueryStatus value) {
            Preconditions.checkNotNull(value, "ready cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "ready";
        }

        @JsonProperty("ready")
        private ReadyQueryStatus getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitReady(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof ReadyWrapper && value.equals(((ReadyWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "ReadyWrapper{value: " + value + '}';
        }
    }

    /**
     * Keyed by "failed"; accept calls visitFailed, and the check rejects a null failed-status
     * object.
     */
    @JsonTypeName("failed")
    private static final class FailedWrapper implements Base {
        private final FailedQueryStatus value;

        @JsonCreator
        private FailedWrapper(@JsonProperty("failed") @Nonnull FailedQueryStatus value) {
            Preconditions.checkNotNull(value, "failed cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "failed";
        }

        @JsonProperty("failed")
        private FailedQueryStatus getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitFailed(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof FailedWrapper && value.equals(((FailedWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "FailedWrapper{value: " + value + '}';
        }
    }

    /**
     * Keyed by "canceled"; accept calls visitCanceled.
     */
    @JsonTypeName("canceled")
    private static final class CanceledWrapper implements Base {
        private final CanceledQueryStatus value;

        @JsonCreator
        private CanceledWrapper(@JsonProperty("canceled") @Nonnull CanceledQueryStatus value) {
            Preconditions.checkNotNull(value, "canceled cannot be null");
            this.value = value;
        }

        @JsonProperty(value = "type", index = 0)
        private String getType() {
            return "canceled";
        }

        @JsonProperty("canceled")
        private CanceledQueryStatus getValue() {
            return value;
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitCanceled(value);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            return this == other || (other instanceof CanceledWrapper && value.equals(((CanceledWrapper) other).value));
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "CanceledWrapper{value: " + value + '}';
        }
    }

    /**
     * The fallback for unlisted state names. It keeps the name and the remaining fields so the
     * status can be written back as received.
     */
    private static final class UnknownWrapper implements Base {
        private final String type;

        /**
         * Insertion-ordered, so extra fields are written back in their read order.
         */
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
         * Jackson calls this for each field not bound to the constructor; a repeated key
         * overwrites the earlier value.
         */
        @JsonAnySetter
        private void put(String key, Object val) {
            value.put(key, val);
        }

        @Override
        public <T> T accept(Visitor<T> visitor) {
            return visitor.visitUnknown(type);
        }

        /**
         * Two unknown states are equal when both the type name and the stored fields match, and
         * map equality ignores field order.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return this == other
                    || (other instanceof UnknownWrapper
                            && type.equals(((UnknownWrapper) other).type)
                            && value.equals(((UnknownWrapper) other).value));
        }

        /**
         * Hashes type and fields together to stay consistent with equals.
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
