// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe;

import java.util.Objects;

/** A named value attached to a log line or an exception; safe or unsafe for logging. */
public abstract class Arg<T> {
    private final String name;
    private final T value;

    protected Arg(String name, T value) {
        this.name = Objects.requireNonNull(name, "name");
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final T getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        Arg<?> arg = (Arg<?>) other;
        return name.equals(arg.name) && Objects.equals(value, arg.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(name, value);
    }
}
