/*
 * Bridges slf4j calls to java.util.logging. Each level check and each logging call is translated
 * to the JUL level chosen by toJulLevel and forwarded to a JUL logger looked up by the class name.
 * Messages are not formatted here: the raw pattern and its arguments travel together in the
 * LogRecord.
 */
package com.palantir.foundry.sql.driver.logging;

import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;

/**
 * An slf4j logger that hands each call to the java.util.logging logger of the same name, with the
 * message pattern and its arguments kept apart for {@link DriverLoggerFactory}'s formatter.
 */
final class DelegatingLogger extends LegacyAbstractLogger {
    private final transient Logger delegate;

    DelegatingLogger(Class<?> clazz) {
        this.name = clazz.getName();
        this.delegate = Logger.getLogger(name);
    }

    /**
     * TRACE has no case of its own and falls to FINER, one step below DEBUG's FINE.
     */
    private static java.util.logging.Level toJulLevel(Level level) {
        switch (level) {
            case ERROR:
                return java.util.logging.Level.SEVERE;
            case WARN:
                return java.util.logging.Level.WARNING;
            case INFO:
                return java.util.logging.Level.INFO;
            case DEBUG:
                return java.util.logging.Level.FINE;
            default:
                return java.util.logging.Level.FINER;
        }
    }

    @Override
    public boolean isTraceEnabled() {
        return delegate.isLoggable(toJulLevel(Level.TRACE));
    }

    @Override
    public boolean isDebugEnabled() {
        return delegate.isLoggable(toJulLevel(Level.DEBUG));
    }

    @Override
    public boolean isInfoEnabled() {
        return delegate.isLoggable(toJulLevel(Level.INFO));
    }

    @Override
    public boolean isWarnEnabled() {
        return delegate.isLoggable(toJulLevel(Level.WARN));
    }

    @Override
    public boolean isErrorEnabled() {
        return delegate.isLoggable(toJulLevel(Level.ERROR));
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    @Override
    protected void handleNormalizedLoggingCall(
            Level level, Marker _marker, String messagePattern, Object[] arguments, Throwable throwable) {
        // The record holds the unformatted slf4j pattern, with placeholders such as {} left in
        // place.
        LogRecord record = new LogRecord(toJulLevel(level), messagePattern);
        record.setLoggerName(name);
        // A call without arguments still gets an empty array, so a formatter reading the
        // parameters never meets null.
        record.setParameters(arguments == null ? new Object[0] : arguments);
        record.setThrown(throwable);
        // The JUL logger applies its own level and filter to the record before its handlers see
        // it.
        delegate.log(record);
    }
}
