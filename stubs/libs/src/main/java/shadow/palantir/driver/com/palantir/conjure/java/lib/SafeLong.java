// Stand-in for an unavailable library (conjure lib): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.lib;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** A long limited to the range a JSON number holds exactly, +-(2^53 - 1). */
public final class SafeLong implements Comparable<SafeLong> {
    private static final long MAX = (1L << 53) - 1;

    private final long value;

    private SafeLong(long value) {
        if (value > MAX || value < -MAX) {
            // This stub throws a plain IllegalArgumentException for a value out of range, while
            // the library throws its safe-logging subclass of that exception, so a catch of
            // IllegalArgumentException handles both.
            throw new IllegalArgumentException("SafeLong value out of range: " + value);
        }
        this.value = value;
    }

    @JsonCreator
    public static SafeLong of(long value) {
        return new SafeLong(value);
    }

    @JsonValue
    public long longValue() {
        return value;
    }

    @Override
    public int compareTo(SafeLong other) {
        return Long.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SafeLong && value == ((SafeLong) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
