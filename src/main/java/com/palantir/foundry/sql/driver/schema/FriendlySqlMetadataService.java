/*
 * Wraps another metadata service and forwards each call to it unchanged, except getColumns, whose
 * column list is rewritten by SchemaConverter before it is returned. As a result, string columns
 * whose metadata marks them as a joda LocalDate are reported as DATE columns, while catalogs,
 * schemas, tables and key relations pass straight through. The wrapper holds no state of its own
 * beyond the delegate, so it adds no ordering requirements between calls.
 */
package com.palantir.foundry.sql.driver.schema;

import java.util.Optional;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetCatalogsPage;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetCatalogsRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetColumnsRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetColumnsResponse;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetForeignKeyRelationsRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetForeignKeyRelationsResponse;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetPrimaryKeysRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetPrimaryKeysResponse;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetSchemasPage;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetSchemasRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetTablesPage;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetTablesRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SessionAuthToken;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SessionId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

public final class FriendlySqlMetadataService implements SqlMetadataServiceBlocking {

    /**
     * The wrapped service. It receives every request with the same arguments, including the
     * optional session token and id for getColumns.
     */
    private final SqlMetadataServiceBlocking delegate;

    public FriendlySqlMetadataService(SqlMetadataServiceBlocking delegate) {
        this.delegate = delegate;
    }

    @Override
    public GetCatalogsPage getCatalogs(AuthHeader authHeader, GetCatalogsRequest request) {
        return delegate.getCatalogs(authHeader, request);
    }

    @Override
    public GetSchemasPage getSchemas(AuthHeader authHeader, GetSchemasRequest request) {
        return delegate.getSchemas(authHeader, request);
    }

    @Override
    public GetTablesPage getTables(AuthHeader authHeader, GetTablesRequest request) {
        return delegate.getTables(authHeader, request);
    }

    @Override
    public GetColumnsResponse getColumns(
            AuthHeader authHeader,
            Optional<SessionAuthToken> sessionAuthToken,
            Optional<SessionId> sessionId,
            GetColumnsRequest request) {
        // The delegate's response is fetched first, so any exception it throws propagates as is,
        // with no conversion attempted.
        GetColumnsResponse response = delegate.getColumns(authHeader, sessionAuthToken, sessionId, request);
        // The builder's from(response) copies every field of the delegate's answer, and then only
        // columns is replaced. For example, a STRING column whose custom metadata has
        // internalDtType set to the LocalDate class name comes back typed DATE. All other columns
        // keep their original objects.
        return GetColumnsResponse.builder()
                .from(response)
                .columns(SchemaConverter.INSTANCE.toFriendlySchema(response.getColumns()))
                .build();
    }

    @Override
    public GetPrimaryKeysResponse getPrimaryKeys(AuthHeader authHeader, GetPrimaryKeysRequest request) {
        return delegate.getPrimaryKeys(authHeader, request);
    }

    @Override
    public GetForeignKeyRelationsResponse getForeignKeyRelations(
            AuthHeader authHeader, GetForeignKeyRelationsRequest request) {
        return delegate.getForeignKeyRelations(authHeader, request);
    }
}
