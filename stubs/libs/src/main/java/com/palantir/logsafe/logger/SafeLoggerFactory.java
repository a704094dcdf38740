// Stand-in for an unavailable library (logsafe): only the members this driver calls.
package com.palantir.logsafe.logger;

import org.slf4j.LoggerFactory;

/** Makes a {@link SafeLogger} over slf4j. */
public final class SafeLoggerFactory {
    private SafeLoggerFactory() {}

    public static SafeLogger get(Class<?> clazz) {
        return new SafeLogger(LoggerFactory.getLogger(clazz));
    }
}
