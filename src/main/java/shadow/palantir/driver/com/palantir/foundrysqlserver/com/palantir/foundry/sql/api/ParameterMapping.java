/*
 * Wraps a map from parameter names to values as a value type that Jackson reads and writes as the
 * bare map, through the delegating creator of() and the @JsonValue getter. Equality and hashing
 * delegate to the map, and the hash is cached after its first use.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Unsafe;

import java.util.Collections;
import java.util.Map;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** A mapping between named parameters and their values. */
@Unsafe
public final class ParameterMapping {
    /**
     * Shared instance that empty() returns, backed by Collections.emptyMap().
     */
    private static final ParameterMapping EMPTY = new ParameterMapping();

    private final Map<ParameterName, ParameterValue> value;

    /**
     * Cached hash, where 0 means not yet computed; a map whose real hash is 0 is therefore
     * rehashed on every call.
     */
    private int memoizedHashCode;

    private ParameterMapping(@Nonnull Map<ParameterName, ParameterValue> value) {
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    private ParameterMapping() {
        this(Collections.emptyMap());
    }

    @JsonValue
    public Map<ParameterName, ParameterValue> get() {
        return value;
    }

    /** Returns a non-safe string representation of the underlying data. */
    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof ParameterMapping && equalTo((ParameterMapping) other));
    }

    private boolean equalTo(ParameterMapping other) {
        // Two cached hashes that differ prove inequality without comparing the maps; if either
        // cache is still 0, the full map comparison decides.
        if (memoizedHashCode != 0
                && other.memoizedHashCode != 0
                && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            result = value.hashCode();
            memoizedHashCode = result;
        }
        return result;
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ParameterMapping of(@Nonnull Map<ParameterName, ParameterValue> value) {
        return new ParameterMapping(value);
    }

    /** Returns a parameter mapping with no parameters. */
    public static ParameterMapping empty() {
        return EMPTY;
    }
}
