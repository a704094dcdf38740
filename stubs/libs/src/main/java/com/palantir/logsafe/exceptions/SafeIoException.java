// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe.exceptions;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeLoggable;
import java.io.IOException;
import java.util.List;

/** An IOException with a safe message and args. */
public final class SafeIoException extends IOException implements SafeLoggable {
    private final String logMessage;
    private final List<Arg<?>> arguments;

    public SafeIoException(String message, Arg<?>... arguments) {
        this(message, null, arguments);
    }

    public SafeIoException(String message, Throwable cause, Arg<?>... arguments) {
        super(SafeExceptions.renderMessage(message, arguments), cause);
        this.logMessage = message;
        this.arguments = List.of(arguments);
    }

    @Override
    public String getLogMessage() {
        return logMessage;
    }

    @Override
    public List<Arg<?>> getArgs() {
        return arguments;
    }
}
