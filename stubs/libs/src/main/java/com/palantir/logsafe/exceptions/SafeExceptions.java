// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe.exceptions;

import com.palantir.logsafe.Arg;

/** Renders a safe message with its args as {@code message: {name=value, ...}}. */
public final class SafeExceptions {
    private SafeExceptions() {}

    public static String renderMessage(String message, Arg<?>... args) {
        if (args.length == 0) {
            return message;
        }
        StringBuilder builder = new StringBuilder(message).append(": {");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(args[i].getName()).append('=').append(args[i].getValue());
        }
        return builder.append('}').toString();
    }
}
