// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe;

/** An argument that is safe to log. */
public final class SafeArg<T> extends Arg<T> {
    private SafeArg(String name, T value) {
        super(name, value);
    }

    public static <T> SafeArg<T> of(String name, T value) {
        return new SafeArg<>(name, value);
    }
}
