/*
 * Implements a plain JDBC statement over a QueryManager. runQuery is the shared execution path,
 * also used by the prepared statement. It checks that the statement and connection are open,
 * closes any earlier result set and runs the query in a statement trace. It then records the query
 * id for cancel and wraps the rows in a result set that becomes the current one.
 */
package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.auth.TokenSupplier;
import com.palantir.foundry.sql.driver.exception.ExceptionUtils;
import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.statement.QueryManager;
import com.palantir.foundry.sql.driver.statement.QueryResult;
import com.palantir.foundry.sql.jdbc.base.AbstractFoundryJdbcStatement;
import com.palantir.foundry.sql.jdbc.results.FoundryJdbcResultSet;
import com.palantir.foundry.sql.query.QueryTelemetry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.tracing.CloseableTracer;
import shadow.palantir.driver.com.palantir.tracing.Tracer;

/**
 * Runs queries for its connection, one open result set at a time. Each query and description
 * runs inside a statement trace, whose id is carried by any error it raises.
 */
class FoundryJdbcStatement implements AbstractFoundryJdbcStatement {
    /**
     * One empty parameter list is shared by every plain query, since it holds no values.
     */
    private static final Parameters NO_PARAMETERS = Parameters.unnamedParameters(Collections.emptyList());

    /**
     * Package-visible so the prepared statement can make its own calls with the same token source,
     * manager and dialect.
     */
    final TokenSupplier tokenSupplier;
    final QueryManager queryManager;
    final SqlDialect sqlDialect;
    private final FoundryJdbcConnection connection;
    /**
     * 0 means no cap.
     */
    private int maxRows = 0;
    private boolean closed = false;
    /**
     * Empty until a query returns; it keeps the last id even after that query's result set is
     * closed.
     */
    private Optional<QueryId> lastQueryId = Optional.empty();
    private Optional<ResultSet> resultSet = Optional.empty();

    FoundryJdbcStatement(
            FoundryJdbcConnection connection,
            TokenSupplier tokenSupplier,
            QueryManager queryManager,
            SqlDialect sqlDialect) {
        this.connection = connection;
        this.tokenSupplier = tokenSupplier;
        this.queryManager = queryManager;
        this.sqlDialect = sqlDialect;
    }

    @Override
    public ResultSet executeQuery(String sql) throws SQLException {
        return runQuery(sql, NO_PARAMETERS);
    }

    @Override
    public boolean execute(String sql) throws SQLException {
        executeQuery(sql);
        return true;
    }

    /** Closes the previous result set, then runs the query; maxRows, when set, caps the rows. */
    final ResultSet runQuery(String sql, Parameters parameters) throws SQLException {
        checkOpen();
        // The earlier result set is closed before the new query starts, so it is gone even if this
        // query fails.
        closeResultSet();
        QueryResult result = inStatementTrace(
                () -> queryManager.query(tokenSupplier, sql, sqlDialect, parameters, QueryTelemetry.NO_OP));
        // Recorded before any rows are read, so cancel can reach the query while the caller
        // iterates.
        lastQueryId = Optional.of(result.queryId());
        // With maxRows 10, a result of 50 rows yields at most 10.
        AutoCloseableIterator<DriverRow> rows = maxRows > 0
                ? AutoCloseableIterator.limit(result.rowIterator(), maxRows)
                : result.rowIterator();
        ResultSet rs = FoundryJdbcResultSet.of(this, result.columnTypes(), rows);
        resultSet = Optional.of(rs);
        return rs;
    }

    /** Runs the call in a new statement trace; a runtime failure becomes an SQLException. */
    final <T> T inStatementTrace(StatementCall<T> call) throws SQLException {
        // try-with-resources closes the span on return and on every exception.
        try (CloseableTracer ignored = CloseableTracer.startSpan("foundry-sql-driver: statement")) {
            try {
                return call.call();
            } catch (RuntimeException e) {
                // The trace id is read while the span is still open, so the error names this
                // statement's trace; SQLExceptions from the call pass through unchanged.
                throw ExceptionUtils.toSqlException("Statement failed", e, Optional.of(Tracer.getTraceId()));
            }
        }
    }

    @Override
    public ResultSet getResultSet() {
        return resultSet.orElse(null);
    }

    @Override
    public boolean getMoreResults() throws SQLException {
        // No statement yields a second result, so this only closes the current one.
        closeResultSet();
        return false;
    }

    @Override
    public boolean getMoreResults(int _current) throws SQLException {
        return getMoreResults();
    }

    @Override
    public int getMaxRows() {
        return maxRows;
    }

    @Override
    public void setMaxRows(int max) throws SQLException {
        if (max < 0) {
            throw new SQLException("Max rows must not be negative");
        }
        maxRows = max;
    }

    /** Asks the server to cancel the last query this statement ran. */
    @Override
    public void cancel() throws SQLException {
        checkOpen();
        // Before any query has run there is nothing to cancel, and the call does nothing.
        lastQueryId.ifPresent(queryId -> queryManager.cancel(tokenSupplier, queryId));
    }

    @Override
    public java.sql.Connection getConnection() {
        return connection;
    }

    @Override
    public void close() throws SQLException {
        // Closing twice is harmless, because the second call finds no result set.
        closeResultSet();
        closed = true;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    final void checkOpen() throws SQLException {
        if (closed) {
            throw new SQLException("Statement is closed");
        }
        // A statement is unusable once its connection is closed, even if the statement itself is
        // open.
        connection.checkOpen();
    }

    private void closeResultSet() throws SQLException {
        if (resultSet.isPresent()) {
            resultSet.get().close();
            resultSet = Optional.empty();
        }
    }

    @FunctionalInterface
    interface StatementCall<T> {
        /**
         * This declares SQLException, which a Supplier cannot, so calls may throw it straight
         * through inStatementTrace.
         */
        T call() throws SQLException;
    }
}
