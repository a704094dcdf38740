/*
 * Runs SQL through a FoundrySqlClient and turns its streamed rows into a QueryResult, and
 * describes a query's output schema through the blocking query service without running the query.
 * query wraps the client's ResultIterator twice: a V2RowIterator converts the rows, and a
 * FriendlyExceptionResultIterator adds progress logging and readable errors. Closing the returned
 * iterator is routed back to the V2RowIterator. The client belongs to this manager and is released
 * in close.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.logging.Args;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.schema.SchemaConverter;
import com.palantir.foundry.sql.query.Closeables;
import com.palantir.foundry.sql.query.FoundrySqlClient;
import com.palantir.foundry.sql.query.QueryTelemetry;
import com.palantir.foundry.sql.query.ResultIterator;
import com.palantir.logsafe.UnsafeArg;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDescribeRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQuery;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceBlocking;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tracing.Tracer;

public final class DefaultQueryManagerV2 implements QueryManager {
    private static final Logger log = DriverLoggerFactory.getLogger(DefaultQueryManagerV2.class);

    private final ConnectionDetails connection;
    private final SqlQueryServiceBlocking queryService;
    /**
     * The client runs queries for query and is closed by close; queryService is used only by
     * describeQuery and is not closed here.
     */
    private final FoundrySqlClient foundrySqlClient;
    private final RemoteLogger remoteLogger;

    public DefaultQueryManagerV2(
            ConnectionDetails connection,
            SqlQueryServiceBlocking queryService,
            FoundrySqlClient foundrySqlClient,
            RemoteLogger remoteLogger) {
        this.connection = connection;
        this.queryService = queryService;
        this.foundrySqlClient = foundrySqlClient;
        this.remoteLogger = remoteLogger;
    }

    @Override
    public QueryResult query(
            Supplier<AuthHeader> _authHeader,
            String query,
            SqlDialect _sqlDialect,
            Parameters inputParameters,
            QueryTelemetry telemetry)
            throws SQLException {

        // Execution starts here, outside the try, so if execute throws there is no result to
        // close. A null inputParameters is passed on as an empty Optional.
        ResultIterator result = foundrySqlClient.execute(SqlQuery.of(query), Optional.ofNullable(inputParameters), telemetry);

        try {
            // The server schema is converted once, before any row is read, so the caller gets
            // column types even when the result has no rows.
            List<FoundryFieldSchema> friendlySchema = SchemaConverter.INSTANCE.toFriendlySchema(result.schema());

            V2RowIterator rowIterator = new V2RowIterator(result);
            // The trace id is read now, on the calling thread. bytesRead is read later, through a
            // method reference, so the logs carry the count at the moment the rows end or fail.
            Iterator<DriverRow> errorHandlingRowIterator = new FriendlyExceptionResultIterator<>(
                    rowIterator,
                    Tracer.getTraceId(),
                    connection,
                    result.queryId(),
                    remoteLogger,
                    result::getBytesRead);

            return QueryResult.builder()
                    .queryId(QueryId.of(UUID.randomUUID().toString()))
                    .columnTypes(friendlySchema)
                    .rowIterator(AutoCloseableIterator.wrap(errorHandlingRowIterator, rowIterator::close))
                    .build();
        } catch (RuntimeException e) {
            // Only failures after execute reach this point, such as a failed schema conversion.
            // result is passed to closeSuppressed together with the exception, and then the
            // original exception is rethrown.
            Closeables.closeSuppressed(e, result);
            throw e;
        }
    }

    @Override
    public List<FoundryFieldSchema> describeQuery(
            Supplier<AuthHeader> authHeader,
            String query,
            SqlDialect sqlDialect,
            Parameters inputParameters) {

        // The query text and parameters are wrapped as UnsafeArg, so logsafe treats them as unsafe
        // values rather than safe log parameters.
        log.info(
                "Connection {} - Describing query. Parameters: {} Query: {}",
                Args.connectionId(connection.id()),
                UnsafeArg.of("parameters", inputParameters),
                UnsafeArg.of("query", query));

        // A null inputParameters becomes an empty Optional.
        SqlDescribeRequest describeRequest = SqlDescribeRequest.builder()
                .query(SqlQuery.of(query))
                .dialect(sqlDialect)
                .parameters(Optional.ofNullable(inputParameters))
                .fallbackBranchIds(connection.fallbackBranchIds())
                .build();

        // The auth header is taken from the supplier at call time, so each describe uses the
        // header current at that moment; only the converted schema is returned, no rows.
        return SchemaConverter.INSTANCE.toFriendlySchema(queryService.describe(authHeader.get(), describeRequest).getSchema());
    }

    @Override
    public void cancel(Supplier<AuthHeader> _authHeader, QueryId queryId) {
        // Only logs the request; nothing is sent to the server.
        log.info("Connection {} - Cancelling query: {}", Args.connectionId(connection.id()), Args.queryId(queryId));
    }

    @Override
    public void close() {
        foundrySqlClient.close();
    }
}
