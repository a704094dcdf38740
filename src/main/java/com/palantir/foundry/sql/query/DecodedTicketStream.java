package com.palantir.foundry.sql.query;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;

/**
 * The rows of one downloaded ticket, with the schema read from its header. Must be closed once
 * read, which releases its buffers and the underlying stream.
 */
public interface DecodedTicketStream extends Closeable {
    QueryId queryId();

    List<FoundryFieldSchema> getSchema();

    TicketStreamIterator getIterator();

    @Override
    void close() throws IOException;
}
