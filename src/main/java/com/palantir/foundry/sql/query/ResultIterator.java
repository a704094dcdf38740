package com.palantir.foundry.sql.query;

import java.util.List;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;

/**
 * Fetch an ordered collection of rows.
 */
public interface ResultIterator extends AutoCloseable {
    QueryId queryId();

    List<FoundryFieldSchema> schema();

    /**
     * Fetch the next set of rows.
     *
     * @return true if data exists.
     */
    boolean next();

    ColumnAccessor getColumnAccessor(int index);

    /**
     * @return the index of the last column accessor that was invoked
     */
    int getCurrentColumnAccessorIndex();

    long getBytesRead();

    /**
     * Redeclared without a throws clause, so callers, including try-with-resources, never handle
     * the checked Exception that AutoCloseable declares.
     */
    @Override
    void close();
}
