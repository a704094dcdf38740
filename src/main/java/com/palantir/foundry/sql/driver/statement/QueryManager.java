/*
 * Defines the operations a statement needs from the query backend. Each operation is given a
 * supplier for the auth header rather than a fixed header, and close is narrowed to throw no
 * checked exception.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.query.QueryTelemetry;

import java.sql.SQLException;
import java.util.List;
import java.util.function.Supplier;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

/**
 * Runs, describes and cancels queries for one connection. query and describeQuery expect to be
 * called inside a statement trace.
 */
public interface QueryManager extends AutoCloseable {
    QueryResult query(
            Supplier<AuthHeader> authHeader,
            String query,
            SqlDialect sqlDialect,
            Parameters inputParameters,
            QueryTelemetry telemetry)
            throws SQLException;

    /**
     * Unlike query, this declares no SQLException, so its failures arrive as runtime exceptions.
     */
    List<FoundryFieldSchema> describeQuery(
            Supplier<AuthHeader> authHeader, String query, SqlDialect sqlDialect, Parameters inputParameters);

    /**
     * The statement passes the id taken from an earlier QueryResult.
     */
    void cancel(Supplier<AuthHeader> authHeader, QueryId queryId);

    /**
     * Overridden to drop the checked Exception that AutoCloseable.close declares.
     */
    @Override
    void close();
}
