/*
 * Wraps a result iterator to count the rows it hands out, time them from construction, and log
 * progress locally and to the remote logger. When the delegate reports no more rows, it logs a
 * summary. Any exception from hasNext or next is logged with the same figures and rethrown as a
 * runtime exception that carries the trace id.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.exception.ExceptionUtils;
import com.palantir.foundry.sql.driver.logging.Args;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.logsafe.SafeArg;

import java.time.Duration;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.base.Stopwatch;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogLevel;

public final class FriendlyExceptionResultIterator<T> implements Iterator<T> {
    private static final Logger log = DriverLoggerFactory.getLogger(FriendlyExceptionResultIterator.class);

    private final Iterator<T> delegate;
    private final String traceId;
    private final ConnectionDetails connection;
    private final QueryId queryId;
    private final RemoteLogger remoteLogger;
    private final Supplier<Long> bytesRead;

    /**
     * Started at construction, so every duration includes the wait before the first row is
     * requested.
     */
    private final Stopwatch stopwatch = Stopwatch.createStarted();
    /**
     * Counts rows returned by next. It rises only after the delegate succeeds, so on failure it
     * equals the number of rows actually delivered.
     */
    private int row = 0;

    public FriendlyExceptionResultIterator(Iterator<T> delegate, String traceId, ConnectionDetails connection, QueryId queryId,
                                           RemoteLogger remoteLogger, Supplier<Long> bytesRead) {
        this.delegate = delegate;
        this.traceId = traceId;
        this.connection = connection;
        this.queryId = queryId;
        this.remoteLogger = remoteLogger;
        this.bytesRead = bytesRead;
    }

    @Override
    public boolean hasNext() {
        try {
            boolean hasResult = delegate.hasNext();
            // Each call that returns false logs the summary again. Map.of rejects null values, so
            // bytesRead must supply a non-null count.
            if (!hasResult) {
                log.info("Connection {} - Finished consuming results: {} Row count: {}",
                        Args.connectionId(connection.id()), Args.queryId(queryId), SafeArg.of("loadedRows", row));
                remoteLogger.serviceLog(LogLevel.INFO, traceId, "Finished loading results",
                        Map.of("queryId", queryId,
                                "loadedRows", row,
                                "bytesRead", bytesRead.get(),
                                "timeTaken", currentDuration()));
            }
            return hasResult;
        } catch (Exception e) {
            throw handleError(e);
        }
    }

    @Override
    public T next() {
        try {
            T next = delegate.next();
            // The pre-increment makes row one-based here, so the log fires on rows 100000, 200000
            // and so on, and never on row 0.
            if (++row % 100_000 == 0) {
                log.info("Connection {} - Consuming results: {}, row {}, time {}",
                        Args.connectionId(connection.id()), Args.queryId(queryId),
                        SafeArg.of("row", row), SafeArg.of("time", currentDuration()));
            }

            return next;
        } catch (Exception e) {
            throw handleError(e);
        }
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw handleError(e) and the
     * compiler sees that the catch block cannot fall through.
     */
    public RuntimeException handleError(Exception error) {
        log.error("Error whilst loading results", error);

        remoteLogger.serviceLog(LogLevel.ERROR, traceId, "Error whilst loading results",
                Map.of("queryId", queryId,
                        "loadedRows", row,
                        "bytesRead", bytesRead.get(),
                        "timeTaken", currentDuration()));

        return ExceptionUtils.withDebugInfo(errorMessage(), error, traceId);
    }

    private String errorMessage() {
        // For example, 250 rows after 1500 ms gives "Loaded up to 250 rows in PT1.5S".
        return String.format("Error whilst loading results. Loaded up to %s rows in %s", row, currentDuration());
    }

    private Duration currentDuration() {
        // Drops sub-millisecond precision, so 1500.7 ms becomes PT1.5S.
        return Duration.ofMillis(stopwatch.elapsed().toMillis());
    }
}
