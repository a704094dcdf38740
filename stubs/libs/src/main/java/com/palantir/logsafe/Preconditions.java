// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe;

import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;
import com.palantir.logsafe.exceptions.SafeExceptions;

/** Argument and state checks whose exceptions carry a safe message and args. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkArgument(boolean expression, String message, Arg<?>... args) {
        if (!expression) {
            throw new SafeIllegalArgumentException(message, args);
        }
    }

    public static void checkState(boolean expression, String message, Arg<?>... args) {
        if (!expression) {
            throw new SafeIllegalStateException(message, args);
        }
    }

    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "Expected non-null reference");
    }

    public static <T> T checkNotNull(T reference, String message, Arg<?>... args) {
        if (reference == null) {
            throw new NullPointerException(SafeExceptions.renderMessage(message, args));
        }
        return reference;
    }
}
