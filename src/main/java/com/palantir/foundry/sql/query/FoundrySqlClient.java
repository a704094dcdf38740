/*
 * Submits a query, polls the server until its status turns ready, and wraps the resulting tickets
 * in a row iterator. execute builds an Arrow request from the client's fixed settings and loops on
 * a status visitor, which records each running query id and stops on ready. It then creates a
 * per-query child of the shared root allocator. The downloader, decoder and child allocator are
 * handed to a TicketResultIterator, which owns them from then on; the client owns only the root
 * allocator, released by close.
 */
package com.palantir.foundry.sql.query;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.statement.DriverExecutors;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;

import java.sql.SQLException;
import java.time.ZoneId;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.base.Stopwatch;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CanceledQueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.FailedQueryStatus;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryIdV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryStatusV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ReadyQueryStatusV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.RunningQueryStatusV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SerializationProtocol;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlExecuteRequestV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQuery;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceV2Blocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.memory.BufferAllocator;
import shadow.palantir.driver.org.apache.arrow.memory.RootAllocator;

/**
 * Runs queries through the V2 query API: executes the query, polls its status until it is ready,
 * then reads the rows of its tickets as Arrow streams.
 */
public final class FoundrySqlClient implements AutoCloseable {
    private static final Logger log = DriverLoggerFactory.getLogger(FoundrySqlClient.class);

    /**
     * Called again for every server request, so each execute and each status poll uses the header
     * current at that moment.
     */
    private final Supplier<AuthHeader> authHeader;
    private final SqlQueryServiceV2Blocking client;
    private final SqlDialect dialect;
    private final List<Branch> fallbackBranchIds;
    /**
     * Sent inverted as disableArrowCompression and also given to the downloader, so the request
     * and the download agree.
     */
    private final boolean compress;
    private final Optional<Integer> streamsToBuffer;
    private final Optional<Integer> maxStreamSizeToBuffer;
    /**
     * Only passed on to each TicketResultIterator, which reopens a failed ticket from the row it
     * had reached.
     */
    private final boolean retryStreamsOnError;
    /**
     * Used only by the TicketDecoder built for each query.
     */
    private final ZoneId zoneId;
    /** Each query reads through a child of this allocator, closed with the query's results. */
    private final BufferAllocator allocator = new RootAllocator();

    public FoundrySqlClient(
            Supplier<AuthHeader> authHeader,
            SqlQueryServiceV2Blocking client,
            SqlDialect dialect,
            List<Branch> fallbackBranchIds,
            boolean compress,
            Optional<Integer> streamsToBuffer,
            Optional<Integer> maxStreamSizeToBuffer,
            boolean retryStreamsOnError,
            ZoneId zoneId) {
        this.authHeader = authHeader;
        this.client = client;
        this.dialect = dialect;
        this.fallbackBranchIds = fallbackBranchIds;
        this.compress = compress;
        this.streamsToBuffer = streamsToBuffer;
        this.maxStreamSizeToBuffer = maxStreamSizeToBuffer;
        this.retryStreamsOnError = retryStreamsOnError;
        this.zoneId = zoneId;
    }

    /**
     * Blocks until the query is ready. A failed or canceled query throws an SQLException with the
     * server's message.
     */
    public ResultIterator execute(SqlQuery query, Optional<Parameters> parameters, QueryTelemetry telemetry)
            throws SQLException {
        log.info("Executing query. Parameters: {} Query: {}",
                UnsafeArg.of("parameters", parameters), UnsafeArg.of("query", query));
        // Measures from submission until ready, so the logged time includes every poll.
        Stopwatch stopwatch = Stopwatch.createStarted();
        SqlExecuteRequestV2 request = SqlExecuteRequestV2.builder()
                .query(query)
                .dialect(dialect)
                .serializationProtocol(SerializationProtocol.ARROW)
                .parameters(parameters)
                .fallbackBranchIds(fallbackBranchIds)
                .disableArrowCompression(!compress)
                .build();
        // The first status may already be ready, in which case the loop below never polls.
        QueryStatusV2 status = client.execute(authHeader.get(), request).getStatus();
        StatusVisitor visitor = new StatusVisitor();
        try {
            // accept returns false only for a running status, after storing its id, so each poll
            // asks about the id most recently reported. Failed, canceled and unknown statuses
            // throw out of the loop.
            while (!status.accept(visitor)) {
                status = client.getStatus(authHeader.get(), visitor.runningQueryId).getStatus();
            }
        } catch (UncheckedSqlException e) {
            log.error("Executing query failed", e);
            throw e.toSqlException();
        }
        // Non-null here, because the loop ends normally only after visitReady has stored the
        // status.
        ReadyQueryStatusV2 ready = visitor.ready;
        QueryId queryId = QueryId.of(ready.getQueryId().get());
        log.info("Query ready: {}. Tickets: {} Took: {}",
                SafeArg.of("queryId", queryId),
                SafeArg.of("tickets", ready.getTickets().size()),
                SafeArg.of("time", stopwatch.stop()));
        telemetry.queryId(queryId);

        // Named after the query id, it reserves nothing up front and is capped at Long.MAX_VALUE.
        // The result iterator closes it in its own close.
        BufferAllocator queryAllocator = allocator.newChildAllocator(queryId.get(), 0, Long.MAX_VALUE);
        telemetry.arrowAllocator(queryAllocator);
        TicketDownloader downloader = new TicketDownloader(
                authHeader,
                client,
                DriverExecutors.ticketStreamBufferExecutor(),
                ready.getTickets(),
                compress,
                streamsToBuffer,
                maxStreamSizeToBuffer,
                telemetry);
        // The returned iterator now owns the downloader and the child allocator. If opening the
        // first ticket fails, its constructor closes them before rethrowing.
        return new TicketResultIterator(
                queryId, downloader, new TicketDecoder(queryAllocator, zoneId), queryAllocator, retryStreamsOnError);
    }

    @Override
    public void close() {
        // Releases only the root allocator. A failure is not thrown but handed to closeQuietly
        // with this logger.
        Closeables.closeQuietly(allocator, log, "Failed closing Arrow allocator");
    }

    /** Answers true once the query is ready; a failed, canceled or unknown status throws. */
    private static final class StatusVisitor implements QueryStatusV2.Visitor<Boolean> {
        /**
         * Overwritten by each running status, so it holds the latest id to poll.
         */
        private @Nullable QueryIdV2 runningQueryId;
        private @Nullable ReadyQueryStatusV2 ready;

        @Override
        public Boolean visitRunning(RunningQueryStatusV2 running) {
            runningQueryId = running.getQueryId();
            return false;
        }

        @Override
        public Boolean visitReady(ReadyQueryStatusV2 readyStatus) {
            ready = readyStatus;
            return true;
        }

        @Override
        public Boolean visitFailed(FailedQueryStatus failed) {
            // With failure reason R and no error message, this reads "Executing query failed. R -
            // ".
            throw new UncheckedSqlException(String.format(
                    "Executing query failed. %s - %s", failed.getFailureReason(), failed.getErrorMessage().orElse("")));
        }

        @Override
        public Boolean visitCanceled(CanceledQueryStatus _canceled) {
            throw new UncheckedSqlException("Executing query failed. Statement was already cancelled");
        }

        @Override
        public Boolean visitUnknown(String _status) {
            throw new UncheckedSqlException("Executing query failed. Statement was in unknown state");
        }
    }
}
