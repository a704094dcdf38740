package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;

import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * The outcome of a query: its id, the schema of its columns and an iterator over its rows, which
 * the caller closes.
 */
@Value.Immutable
public interface QueryResult {
    QueryId queryId();

    Optional<Integer> rowCount();

    List<FoundryFieldSchema> columnTypes();

    AutoCloseableIterator<DriverRow> rowIterator();

    static Builder builder() {
        return new Builder();
    }

    class Builder extends ImmutableQueryResult.Builder {}
}
