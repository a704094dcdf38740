/*
 * IllegalStateException carrying a constant log template plus its arguments through SafeLoggable.
 * The rendered message from SafeExceptions.renderMessage goes to the superclass. Constructors that
 * take no message fall back to an empty template and no arguments.
 */
package com.palantir.logsafe.exceptions;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeLoggable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import shadow.palantir.driver.com.google.errorprone.annotations.CompileTimeConstant;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class SafeIllegalStateException extends IllegalStateException implements SafeLoggable {
    private final String logMessage;
    private final List<Arg<?>> arguments;

    public SafeIllegalStateException() {
        super("");
        this.logMessage = "";
        this.arguments = Collections.emptyList();
    }

    /**
     * The template is kept unrendered in logMessage, while super receives the rendered form used
     * by getMessage.
     */
    public SafeIllegalStateException(@CompileTimeConstant String message, Arg<?>... arguments) {
        super(SafeExceptions.renderMessage(message, arguments));
        this.logMessage = message;
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    public SafeIllegalStateException(@CompileTimeConstant String message, @Nullable Throwable cause, Arg<?>... arguments) {
        super(SafeExceptions.renderMessage(message, arguments), cause);
        this.logMessage = message;
        // The list is an unmodifiable view backed by the varargs array, not a copy.
        this.arguments = Collections.unmodifiableList(Arrays.asList(arguments));
    }

    /**
     * Only the cause is set here, and the log message stays empty rather than taking the cause's
     * text.
     */
    public SafeIllegalStateException(@Nullable Throwable cause) {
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
