/*
 * RuntimeException that implements SafeLoggable by storing the compile-time constant template and
 * its arguments next to the rendered message passed to the superclass. When no message is given,
 * both the template and the Throwable message are empty and the argument list is empty.
 */
package com.palantir.logsafe.exceptions;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeLoggable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shadow.palantir.driver.com.google.errorprone.annotations.CompileTimeConstant;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class SafeRuntimeException extends RuntimeException implements SafeLoggable {
    private final String logMessage;
    private final List<Arg<?>> arguments;

    public SafeRuntimeException() {
        super("");
        this.logMessage = "";
        this.arguments = Collections.emptyList();
    }

    public SafeRuntimeException(@CompileTimeConstant String message, Arg<?>... arguments) {
        super(SafeExceptions.renderMessage(message, arguments));
        this.logMessage = message;
        // Arrays.asList keeps the caller's array as backing storage, and the unmodifiable wrapper
        // blocks writes only through the list itself.
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    public SafeRuntimeException(
            @CompileTimeConstant String message, @Nullable Throwable cause, Arg<?>... arguments) {
        // The cause may be null, which leaves the exception without a cause, as with the
        // message-only constructor.
        super(SafeExceptions.renderMessage(message, arguments), cause);
        this.logMessage = message;
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    /**
     * The message stays empty here rather than being derived from the cause, unlike the
     * single-cause constructor of Throwable.
     */
    public SafeRuntimeException(@Nullable Throwable cause) {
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
