/*
 * IllegalArgumentException that keeps its message template and arguments apart for structured
 * logging. The Throwable message is the text rendered by SafeExceptions.renderMessage.
 * Constructors without a message use an empty template and an empty argument list.
 */
package com.palantir.logsafe.exceptions;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeLoggable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shadow.palantir.driver.com.google.errorprone.annotations.CompileTimeConstant;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class SafeIllegalArgumentException extends IllegalArgumentException implements SafeLoggable {
    private final String logMessage;
    private final List<Arg<?>> arguments;

    public SafeIllegalArgumentException() {
        super("");
        this.logMessage = "";
        this.arguments = Collections.emptyList();
    }

    public SafeIllegalArgumentException(@CompileTimeConstant String message, Arg<?>... arguments) {
        super(SafeExceptions.renderMessage(message, arguments));
        this.logMessage = message;
        // Arrays.asList wraps the varargs array without copying it, so the list is read-only, but
        // writes to an array passed explicitly still show through.
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    public SafeIllegalArgumentException(
            @CompileTimeConstant String message, @Nullable Throwable cause, Arg<?>... arguments) {
        super(SafeExceptions.renderMessage(message, arguments), cause);
        this.logMessage = message;
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    /**
     * The empty template here means getLogMessage returns "" even though a cause is attached.
     */
    public SafeIllegalArgumentException(@Nullable Throwable cause) {
        super("", cause);
        this.logMessage = "";
        this.arguments = Collections.emptyList();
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
