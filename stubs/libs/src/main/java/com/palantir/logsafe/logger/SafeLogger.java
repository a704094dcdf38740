// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe.logger;

import org.slf4j.Logger;

/** A logger taking safe and unsafe args; a trailing Throwable is logged as the cause. */
public final class SafeLogger {
    private final Logger delegate;

    SafeLogger(Logger delegate) {
        this.delegate = delegate;
    }

    public void warn(String message, Object... args) {
        delegate.warn(message, args);
    }
}
