// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe;

/** An argument that is unsafe to log. */
public final class UnsafeArg<T> extends Arg<T> {
    private UnsafeArg(String name, T value) {
        super(name, value);
    }

    public static <T> UnsafeArg<T> of(String name, T value) {
        return new UnsafeArg<>(name, value);
    }
}
