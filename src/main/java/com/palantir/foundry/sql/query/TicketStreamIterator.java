/*
 * Closeable row cursor over ticket data exposing column accessors, row position, bytes read.
 */
package com.palantir.foundry.sql.query;

public interface TicketStreamIterator extends AutoCloseable {
    boolean next();

    ColumnAccessor getColumnAccessor(int index);

    int getCurrentRow();

    long getBytesRead();
}
