/*
 * Runs SQL against a remote query service and turns its answer into a row iterator for the driver.
 * query first calls executeQuery to submit the statement, then calls getResults. getResults polls
 * the status until the query is ready, then opens the result stream, either reloadable by stream
 * token or as a single download. It wraps the stream for asynchronous closing and read-delay
 * checks, deserializes it into a streaming table, and names and converts its columns. Rows are
 * produced lazily through LatitudeDriverRow with the shared timezone converter, inside an iterator
 * that turns read errors into driver exceptions. Closing that iterator closes the stream. A
 * scheduled pool owned by this manager serves all result streams and is shut down by close.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.api.SqlQueryServiceRetryableDriverClient;
import com.palantir.foundry.sql.collection.utils.AsyncCloseInputStream;
import com.palantir.foundry.sql.collection.utils.ReadDelayInputStream;
import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.exception.ExceptionUtils;
import com.palantir.foundry.sql.driver.exception.UncheckedSqlException;
import com.palantir.foundry.sql.driver.logging.Args;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.results.LatitudeDriverRow;
import com.palantir.foundry.sql.driver.schema.SchemaConverter;
import com.palantir.foundry.sql.driver.schema.TimezoneConverter;
import com.palantir.foundry.sql.query.QueryTelemetry;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;

import java.io.InputStream;
import java.sql.SQLException;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Supplier;

import latitude.api.results.LatitudeResult;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.base.Stopwatch;
import shadow.palantir.driver.com.google.common.base.Ticker;
import shadow.palantir.driver.com.google.common.collect.Iterables;
import shadow.palantir.driver.com.google.common.io.CountingInputStream;
import shadow.palantir.driver.com.google.common.util.concurrent.ListeningScheduledExecutorService;
import shadow.palantir.driver.com.google.common.util.concurrent.MoreExecutors;
import shadow.palantir.driver.com.google.common.util.concurrent.ThreadFactoryBuilder;
import shadow.palantir.driver.com.palantir.contour.ipc.LatitudeResultDeserializer;
import shadow.palantir.driver.com.palantir.contour.ipc.LatitudeResultWrapper;
import shadow.palantir.driver.com.palantir.contour.ipc.StreamingTableLatitudeResult;
import shadow.palantir.driver.com.palantir.dialogue.Response;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CanceledQueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.FailedQueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ReadyQueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.RunningQueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDescribeRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlExecuteRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlExecuteResponse;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQuery;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceAsync;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TimeoutInMillis;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tracing.DeferredTracer;
import shadow.palantir.driver.com.palantir.tracing.Tracer;
import shadow.palantir.driver.one.util.streamex.StreamEx;
import shadow.palantir.driver.org.apache.commons.io.IOUtils;
import shadow.palantir.driver.org.apache.commons.io.input.AutoCloseInputStream;

public final class DefaultQueryManager implements QueryManager {
    private static final Logger log = DriverLoggerFactory.getLogger(DefaultQueryManager.class);

    private final ConnectionDetails connection;
    private final SqlQueryServiceBlocking queryService;
    private final SqlQueryServiceAsync queryServiceAsync;
    private final SqlQueryServiceRetryableDriverClient queryServiceRetryable;
    private final RemoteLogger remoteLogger;
    /**
     * Shared by every result stream this manager opens, for closing them off the caller's thread.
     * close() shuts it down.
     */
    private final ListeningScheduledExecutorService resultCloseExecutor;
    /**
     * Handed to each LatitudeDriverRow so that timestamp values are placed in one zone, UTC or the
     * JVM default, for all rows.
     */
    private final TimezoneConverter timezoneConverter;

    public DefaultQueryManager(
            ConnectionDetails connection,
            SqlQueryServiceBlocking queryService,
            SqlQueryServiceAsync queryServiceAsync,
            SqlQueryServiceRetryableDriverClient queryServiceRetryable,
            RemoteLogger remoteLogger,
            TimezoneConverter timezoneConverter) {
        // Eight daemon threads, so that pending asynchronous closes cannot keep the JVM from
        // exiting.
        this(
                connection,
                queryService,
                queryServiceAsync,
                queryServiceRetryable,
                remoteLogger,
                MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(
                        8, new ThreadFactoryBuilder().setDaemon(true).build())),
                timezoneConverter);
    }

    /**
     * Lets tests supply their own executor instead of the eight-thread pool.
     */
    @VisibleForTesting
    DefaultQueryManager(
            ConnectionDetails connection,
            SqlQueryServiceBlocking queryService,
            SqlQueryServiceAsync queryServiceAsync,
            SqlQueryServiceRetryableDriverClient queryServiceRetryable,
            RemoteLogger remoteLogger,
            ListeningScheduledExecutorService resultCloseExecutor,
            TimezoneConverter timezoneConverter) {
        this.connection = connection;
        this.queryService = queryService;
        this.queryServiceAsync = queryServiceAsync;
        this.queryServiceRetryable = queryServiceRetryable;
        this.remoteLogger = remoteLogger;
        this.resultCloseExecutor = resultCloseExecutor;
        this.timezoneConverter = timezoneConverter;
    }

    @Override
    public List<FoundryFieldSchema> describeQuery(
            Supplier<AuthHeader> authHeader, String query, SqlDialect sqlDialect, Parameters inputParameters) {

        log.info(
                "Connection {} - Describing query. Parameters: {} Query: {}",
                Args.connectionId(connection.id()),
                UnsafeArg.of("parameters", inputParameters),
                UnsafeArg.of("query", query));

        // Describe asks only for the result schema. No timeout or serialization protocol is sent,
        // unlike the execute request.
        SqlDescribeRequest describeRequest = SqlDescribeRequest.builder()
                .query(SqlQuery.of(query))
                .dialect(sqlDialect)
                .parameters(Optional.of(inputParameters))
                .fallbackBranchIds(connection.fallbackBranchIds())
                .build();

        // The schema passes through the same SchemaConverter as query results at getResults, so
        // described types match the column types a later query reports. The supplier is called for
        // each request, so a refreshed token can be used.
        return SchemaConverter.INSTANCE.toFriendlySchema(
                queryService.describe(authHeader.get(), describeRequest).getSchema());
    }

    @Override
    public QueryResult query(
            Supplier<AuthHeader> authHeader,
            String query,
            SqlDialect sqlDialect,
            Parameters inputParameters,
            QueryTelemetry _telemetry)
            throws SQLException {
        // Two steps: submit the statement, then block in getResults until the rows can be
        // streamed. The statement is not resubmitted if polling fails.
        ExecutedQuery executedQuery = executeQuery(authHeader, query, sqlDialect, inputParameters);
        return getResults(authHeader, executedQuery);
    }

    @VisibleForTesting
    ExecutedQuery executeQuery(
            Supplier<AuthHeader> authHeader, String query, SqlDialect sqlDialect, Parameters inputParameters) {

        log.info(
                "Connection {} - Executing query. Parameters: {} Query: {}",
                Args.connectionId(connection.id()),
                UnsafeArg.of("parameters", inputParameters),
                UnsafeArg.of("query", query));

        // Only used to log how long the execute call took.
        Stopwatch stopwatch = Stopwatch.createStarted();

        // The serialization protocol, fallback branch ids and optional timeout all come from the
        // connection settings. The timeout is sent only when queryTimeoutMillis is present.
        SqlExecuteRequest executeRequest = SqlExecuteRequest.builder()
                .query(SqlQuery.of(query))
                .dialect(sqlDialect)
                .serializationProtocol(connection.serializationProtocol())
                .parameters(Optional.of(inputParameters))
                .fallbackBranchIds(connection.fallbackBranchIds())
                .timeout(connection.queryTimeoutMillis().map(TimeoutInMillis::of))
                .build();

        SqlExecuteResponse response = queryService.execute(authHeader.get(), executeRequest);

        log.info(
                "Query executed: {}. Took: {}",
                Args.queryId(response.getQueryId()),
                SafeArg.of("time", stopwatch.stop()));

        // The status returned by execute seeds polling in getResults, so a query that is already
        // ready needs no getStatus call.
        return ExecutedQuery.of(response.getQueryId(), response.getStatus());
    }

    @VisibleForTesting
    QueryResult getResults(Supplier<AuthHeader> authHeader, ExecutedQuery query) throws SQLException {
        log.info("Connection {} - Getting query results: {}", Args.connectionId(connection.id()), Args.queryId(
                query.queryId()));
        Stopwatch readyStopwatch = Stopwatch.createStarted();
        // Polling starts from the status the execute call reported, not from a fresh request.
        QueryStatus status = query.initialStatus();
        // Poll the query status until the results are ready
        while (true) {
            SimpleStatus simpleStatus;
            try {
                // Canceled, failed and unknown statuses throw an UncheckedSqlException inside the
                // visitor. It is converted here into the checked SQLException this method
                // declares, which ends polling.
                simpleStatus = status.accept(StatusSimplifier.INSTANCE);
            } catch (UncheckedSqlException e) {
                log.error("Executing query failed", e);
                throw e.toSqlException();
            }
            // The break under READY leaves only the switch, which is why a second break follows to
            // leave the loop. Running and any other simplified value fetch a new status and loop
            // again. Nothing in this loop pauses between getStatus calls.
            switch (simpleStatus) {
                case READY:
                    break;
                case AWAITING_RESULT:
                default:
                    status = queryService
                            .getStatus(authHeader.get(), query.queryId())
                            .getStatus();
                    continue;
            }
            break;
        }
        log.info(
                "Connection {} - Query results ready: {}. Took: {}",
                Args.connectionId(connection.id()),
                Args.queryId(query.queryId()),
                SafeArg.of("duration", readyStopwatch.stop()));

        Stopwatch fetchStopwatch = Stopwatch.createStarted();
        // Kept outside the try so the catch block can close whatever stream was opened. It is
        // still null if the failure came before opening.
        InputStream resultStream = null;
        // A trace id must already be set on this thread, otherwise this throws. The id is captured
        // both in the stream wrapper and in the error-handling iterator.
        Preconditions.checkState(Tracer.hasTraceId(), "Statement trace has not been set");
        Function<InputStream, InputStream> networkStreamWrapper =
                networkStreamWrapper(resultCloseExecutor, connection.failOnReadDelay(), Tracer.getTraceId());
        try {
            // With reloadable streams, ReloadingResultStream is given a loader that can re-request
            // results from the retryable client with a stream token. Otherwise a single getResults
            // response is wrapped once.
            if (connection.reloadableStreams()) {
                resultStream = new ReloadingResultStream(
                        resultStreamLoader(authHeader, query.queryId(), networkStreamWrapper),
                        query.queryId(),
                        new DeferredTracer());
            } else {
                resultStream = networkStreamWrapper.apply(queryService.getResults(authHeader.get(), query.queryId()));
            }
            // AutoCloseInputStream closes the chain when the end of the data is reached. The
            // counting layer records bytes consumed, which are used for the log below and for the
            // error iterator's byte count.
            CountingInputStream countingResultStream = new CountingInputStream(new AutoCloseInputStream(resultStream));
            log.info(
                    "Connection {} - Got result stream for {}. Took: {} Total time from opening: {} s",
                    Args.connectionId(connection.id()),
                    Args.queryId(query.queryId()),
                    SafeArg.of("duration", fetchStopwatch.stop()),
                    SafeArg.of(
                            "timeSincePrepare",
                            ((query.executeTime().until(Instant.now(), ChronoUnit.MILLIS)) / 1000F)));
            // The deserializer must yield a streaming table result. Any other result kind throws a
            // SafeIllegalStateException from the visitor and lands in the catch below.
            StreamingTableLatitudeResult latitudeResult =
                    LatitudeResultDeserializer.INSTANCE.deserialize(countingResultStream).accept(
                            AsStreamingTableLatitudeResult.INSTANCE);
            // The byte count logged here is only what has been read so far, since rows are
            // iterated later.
            log.info(
                    "Connection {} - Deserialized result stream: {}. Starting to fetch {} rows",
                    Args.connectionId(connection.id()),
                    Args.queryId(query.queryId()),
                    SafeArg.of("rowCount", latitudeResult.getRowCount()),
                    SafeArg.of("byteCount", countingResultStream.getCount()));

            // Column names and types are paired by position, and each name overwrites the name in
            // its type schema. For example, columns [a, b] with types [STRING, LONG] give a:STRING
            // and b:LONG.
            List<FoundryFieldSchema> columnTypesWithNames = StreamEx.zip(
                            latitudeResult.getColumns(), latitudeResult.getColumnTypes(), (name, columnType) -> FoundryFieldSchema
                                    .builder()
                                    .from(columnType)
                                    .name(name)
                                    .build())
                    .toImmutableList();

            // The same list is reported as the result's column types and given to every row, so
            // row decoding and metadata agree. LocalDate-tagged strings become DATE in both.
            List<FoundryFieldSchema> friendlySchema =
                    SchemaConverter.INSTANCE.toFriendlySchema(columnTypesWithNames);
            // Iterables.transform is lazy, so each row is wrapped only as the caller advances the
            // iterator.
            Iterator<DriverRow> rowIterator = Iterables.transform(
                            latitudeResult::rowIterator, row -> (DriverRow) new LatitudeDriverRow(friendlySchema, row,
                                    timezoneConverter))
                    .iterator();
            // Read failures during iteration are translated here, with the trace id, connection,
            // query id, remote logger and byte count available for the error report.
            Iterator<DriverRow> errorHandlingRowIterator = new FriendlyExceptionResultIterator<>(
                    rowIterator,
                    Tracer.getTraceId(),
                    connection,
                    query.queryId(),
                    remoteLogger,
                    countingResultStream::getCount);
            // On success the caller owns the stream: closing the returned iterator quietly closes
            // the counting stream and everything under it.
            return QueryResult.builder()
                    .queryId(query.queryId())
                    .rowCount(latitudeResult.getRowCount())
                    .columnTypes(friendlySchema)
                    .rowIterator(AutoCloseableIterator.wrap(
                            errorHandlingRowIterator, () -> IOUtils.closeQuietly(countingResultStream)))
                    .build();
        } catch (Throwable e) {
            // Any failure while opening or deserializing, checked or not, closes the stream and is
            // rethrown unchecked, so no stream is left open when nothing is returned.
            log.error(
                    "Connection {} - Error fetching results: {}", Args.connectionId(connection.id()), Args.queryId(
                            query.queryId()), e);
            IOUtils.closeQuietly(resultStream);
            throw ExceptionUtils.throwUnchecked(e);
        }
    }

    @Override
    public void cancel(Supplier<AuthHeader> authHeader, QueryId queryId) {
        log.info("Connection {} - Cancelling query: {}", Args.connectionId(connection.id()), Args.queryId(queryId));

        // The asynchronous service is called and its result is not awaited, so this returns
        // without knowing whether the cancel took effect.
        queryServiceAsync.cancel(authHeader.get(), queryId);
    }

    @Override
    public void close() {
        // Stops the shared close pool from taking new tasks. Streams still open rely on it for
        // their asynchronous close.
        resultCloseExecutor.shutdown();
    }

    private Function<Optional<StreamToken>, StreamResponse> resultStreamLoader(
            Supplier<AuthHeader> authHeader,
            QueryId queryId,
            Function<InputStream, InputStream> streamWrapper) {
        // Each load passes the serialized stream token when one is present, and wraps the new
        // response's stream with the same wrapper as the first, so reloaded streams keep the
        // read-delay and async-close behaviour.
        return streamToken -> {
            Response response = queryServiceRetryable.getResults(
                    authHeader.get(), queryId, streamToken.map(StreamToken::serialize));
            return StreamResponse.of(response, streamWrapper);
        };
    }

    private Function<InputStream, InputStream> networkStreamWrapper(
            ListeningScheduledExecutorService streamCloseExecutor,
            Optional<Duration> failOnReadDelay,
            String traceId) {
        // The inner layer closes the network stream on the shared executor. The outer layer checks
        // read delays against the optional failOnReadDelay using the system ticker, reporting
        // through the remote logger under the given trace id.
        return in -> new ReadDelayInputStream(
                new AsyncCloseInputStream(in, streamCloseExecutor),
                failOnReadDelay,
                Ticker.systemTicker(),
                remoteLogger,
                traceId);
    }

    /**
     * The polling loop only needs two outcomes. Terminal failure states are signalled by
     * exceptions rather than by values.
     */
    private enum SimpleStatus {
        AWAITING_RESULT,
        READY
    }

    /**
     * Maps the service's statuses onto the polling states: ready becomes READY and running becomes
     * AWAITING_RESULT. Canceled, failed and unrecognised statuses throw, which ends polling with
     * an error.
     */
    private enum StatusSimplifier implements QueryStatus.Visitor<SimpleStatus> {
        INSTANCE;

        @Override
        public SimpleStatus visitCanceled(CanceledQueryStatus _canceledQueryStatus) {
            throw new UncheckedSqlException("Executing query failed. Statement was already cancelled");
        }

        @Override
        public SimpleStatus visitFailed(FailedQueryStatus failedQueryStatus) {
            // For a failure with reason R and no error message, the text reads "Executing query
            // failed. R - " with nothing after the dash.
            String message = String.format(
                    "Executing query failed. %s - %s",
                    failedQueryStatus.getFailureReason(), failedQueryStatus.getErrorMessage().orElse(""));
            throw new UncheckedSqlException(message);
        }

        @Override
        public SimpleStatus visitReady(ReadyQueryStatus _readyQueryStatus) {
            return SimpleStatus.READY;
        }

        @Override
        public SimpleStatus visitRunning(RunningQueryStatus _runningQueryStatus) {
            return SimpleStatus.AWAITING_RESULT;
        }

        @Override
        public SimpleStatus visitUnknown(String _status) {
            throw new UncheckedSqlException("Executing query failed. Statement was in unknown state");
        }
    }

    /**
     * Accepts only the streaming table form of a deserialized result, because getResults needs its
     * row count, columns and row iterator.
     */
    private enum AsStreamingTableLatitudeResult implements LatitudeResultWrapper.Visitor<StreamingTableLatitudeResult> {
        INSTANCE;

        @Override
        public StreamingTableLatitudeResult visitLatitudeResult(LatitudeResult _latitudeResult) {
            throw new SafeIllegalStateException(
                    "Deserialized result was not an instance of StreamingTableLatitudeResult");
        }

        @Override
        public StreamingTableLatitudeResult visitStreamingTableLatitudeResult(
                StreamingTableLatitudeResult streamingTableLatitudeResult) {
            return streamingTableLatitudeResult;
        }
    }
}
