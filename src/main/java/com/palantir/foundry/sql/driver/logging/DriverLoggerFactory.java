/*
 * Hands out slf4j loggers and controls whether driver log records are written to a file. Records
 * from loggers under the driver's package reach one JUL root logger, which starts switched off and
 * without parent handlers. initFileLogging attaches a size-capped file handler with a custom
 * formatter and lowers the level to FINE. disableFileLogging removes the handler and switches
 * logging off again. Both methods are synchronized on the class and use logDirectory as the record
 * of the current state.
 */
package com.palantir.foundry.sql.driver.logging;

import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Arrays;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.slf4j.LoggerFactory;
import org.slf4j.helpers.MessageFormatter;

import shadow.palantir.driver.com.google.common.base.Throwables;
import shadow.palantir.driver.com.google.common.collect.Iterables;

public final class DriverLoggerFactory {

    /**
     * Byte limit per log file passed to FileHandler, which is 50,000,000 bytes.
     */
    private static final int FIFTY_MB = 50000000;
    /**
     * With a single file generation, reaching the size limit makes FileHandler start that same
     * file over instead of keeping older copies.
     */
    private static final int MAX_FILE_COUNT = 1;

    /**
     * Null means file logging is off; otherwise it holds the directory whose handler is attached.
     */
    private static Path logDirectory = null;

    private static final Logger ROOT_DRIVER_JUL_LOGGER = Logger.getLogger("com.palantir.foundry.sql");

    static {
        // Keeps driver records out of the host application's JUL handlers, and off entirely until
        // file logging is enabled.
        ROOT_DRIVER_JUL_LOGGER.setUseParentHandlers(false);
        ROOT_DRIVER_JUL_LOGGER.setLevel(Level.OFF);
    }

    /**
     * Retrieves an {@link org.slf4j.Logger} instance.
     *
     * <p>In native image code the default slf4j logger factory is used; otherwise a {@link DelegatingLogger} is
     * returned.
     */
    public static org.slf4j.Logger getLogger(Class<?> clazz) {
        if (GraalLogUtils.inNativeImageCode()) {
            return LoggerFactory.getLogger(clazz);
        } else {
            return new DelegatingLogger(clazz);
        }
    }

    public static synchronized void initFileLogging(Path newLogDirectory) {
        // Calling again with the current directory does nothing; a null argument throws
        // NullPointerException.
        if (!newLogDirectory.equals(logDirectory)) {
            // logDirectory changes before the file is opened. After an IOException, the old
            // handler is already gone and a later call with the same directory does nothing.
            logDirectory = newLogDirectory;
            clearHandlers();

            try {
                Path logFile = newLogDirectory.resolve("FoundrySqlJdbc.log");
                // Append mode continues an existing log file instead of truncating it when logging
                // is enabled again.
                FileHandler fileHandler = new FileHandler(logFile.toString(), FIFTY_MB, MAX_FILE_COUNT, true);
                fileHandler.setFormatter(new LogFormatter());
                ROOT_DRIVER_JUL_LOGGER.addHandler(fileHandler);
                ROOT_DRIVER_JUL_LOGGER.setLevel(Level.FINE);
            } catch (IOException e) {
                throw new SafeRuntimeException(e);
            }
        }
    }

    public static synchronized void disableFileLogging() {
        if (logDirectory != null) {
            logDirectory = null;
            clearHandlers();
            ROOT_DRIVER_JUL_LOGGER.setLevel(Level.OFF);
        }
    }

    private static void clearHandlers() {
        // getHandlers returns an array, so removing handlers inside the loop does not disturb the
        // iteration; closing a handler releases its file.
        for (Handler handler : ROOT_DRIVER_JUL_LOGGER.getHandlers()) {
            ROOT_DRIVER_JUL_LOGGER.removeHandler(handler);
            handler.close();
        }
    }

    private DriverLoggerFactory() {}

    private static final class LogFormatter extends SimpleFormatter {
        @Override
        @Unsafe
        public String format(LogRecord lr) {
            Throwable maybeThrowable = lr.getThrown();
            // slf4j-style calls can pass the throwable as the last parameter instead of through
            // setThrown, so it is taken from there to print the stack trace.
            if (maybeThrowable == null
                    && lr.getParameters().length > 0
                    && Iterables.getLast(Arrays.asList(lr.getParameters())) instanceof Throwable) {
                maybeThrowable = (Throwable) Iterables.getLast(Arrays.asList(lr.getParameters()));
            }
            // Prints the instant padded to 23 characters, the level padded to 6, the logger name,
            // and the message with {} placeholders filled from the parameters. Any stack trace
            // follows on the next lines.
            return String.format(
                    "%-23s %-6s %s - %s%s %n",
                    Instant.ofEpochMilli(lr.getMillis()),
                    lr.getLevel().getName(),
                    lr.getLoggerName(),
                    MessageFormatter.arrayFormat(lr.getMessage(), lr.getParameters())
                            .getMessage(),
                    maybeThrowable != null ? "\n" + Throwables.getStackTraceAsString(maybeThrowable) : "");
        }
    }
}
