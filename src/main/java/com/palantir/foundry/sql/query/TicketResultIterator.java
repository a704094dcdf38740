package com.palantir.foundry.sql.query;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.memory.BufferAllocator;

/**
 * Reads the rows of every ticket of a query, one ticket after another in the order the server
 * gave them. With retries on, a ticket whose stream fails part-way is opened again from the first
 * row not yet read.
 */
final class TicketResultIterator implements ResultIterator {
    private static final Logger log = DriverLoggerFactory.getLogger(TicketResultIterator.class);

    private final TicketDownloader downloader;
    private final TicketDecoder decoder;
    private final BufferAllocator allocator;
    private final boolean retryStreamsOnError;
    private final QueryId queryId;
    private final List<FoundryFieldSchema> schema;

    private @Nullable DecodedTicketStream currentStream;
    private @Nullable TicketStreamIterator currentIterator;
    /** Rows returned from the current ticket, which is where a reloaded stream starts. */
    private long rowsReadFromCurrent;
    /** Bytes read from the tickets already closed. */
    private long bytesReadFromClosed;

    /**
     * Opens the first ticket at once, so the schema is known before the first row is read. A
     * query without tickets has no columns and no rows.
     */
    TicketResultIterator(
            QueryId queryId,
            TicketDownloader downloader,
            TicketDecoder decoder,
            BufferAllocator allocator,
            boolean retryStreamsOnError) {
        this.downloader = downloader;
        this.decoder = decoder;
        this.allocator = allocator;
        this.retryStreamsOnError = retryStreamsOnError;
        try {
            if (openNextStream()) {
                this.queryId = currentStream.queryId();
                this.schema = currentStream.getSchema();
            } else {
                this.queryId = queryId;
                this.schema = List.of();
            }
        } catch (RuntimeException e) {
            Closeables.closeSuppressed(e, this);
            throw e;
        }
    }

    @Override
    public QueryId queryId() {
        return queryId;
    }

    @Override
    public List<FoundryFieldSchema> schema() {
        return schema;
    }

    @Override
    public boolean next() {
        while (currentIterator != null) {
            if (nextInCurrent()) {
                rowsReadFromCurrent++;
                return true;
            }
            closeCurrent();
            openNextStream();
        }
        return false;
    }

    @Override
    public ColumnAccessor getColumnAccessor(int index) {
        Preconditions.checkState(currentIterator != null, "No current row");
        return currentIterator.getColumnAccessor(index);
    }

    @Override
    public int getCurrentColumnAccessorIndex() {
        Preconditions.checkState(currentIterator != null, "No current row");
        return currentIterator.getCurrentRow();
    }

    @Override
    public long getBytesRead() {
        return bytesReadFromClosed + (currentIterator == null ? 0 : currentIterator.getBytesRead());
    }

    /**
     * Releases the current ticket, the downloader and the query's Arrow memory. Tickets not yet
     * read are never opened.
     */
    @Override
    public void close() {
        closeCurrent();
        downloader.close();
        Closeables.closeQuietly(allocator, log, "Failed closing Arrow allocator");
    }

    private boolean nextInCurrent() {
        try {
            return currentIterator.next();
        } catch (RuntimeException e) {
            if (!retryStreamsOnError) {
                throw e;
            }
            log.warn("Failed reading stream. Will retry.", SafeArg.of("row", rowsReadFromCurrent), e);
            closeCurrent();
            try {
                decodeCurrent(SafeLong.of(rowsReadFromCurrent));
            } catch (RuntimeException retryError) {
                retryError.addSuppressed(e);
                throw retryError;
            }
            return currentIterator.next();
        }
    }

    private boolean openNextStream() {
        if (!downloader.next()) {
            return false;
        }
        rowsReadFromCurrent = 0;
        decodeCurrent(SafeLong.of(0L));
        return true;
    }

    private void decodeCurrent(SafeLong row) {
        TicketDownloader.Stream stream = downloader.loadCurrent(row);
        try {
            currentStream = decoder.decode(stream.ticket(), stream.stream());
        } catch (IOException e) {
            throw new SafeRuntimeException("Failed decoding stream", e);
        }
        currentIterator = currentStream.getIterator();
    }

    private void closeCurrent() {
        if (currentIterator != null) {
            bytesReadFromClosed += currentIterator.getBytesRead();
            currentIterator = null;
        }
        Closeables.closeQuietly(currentStream, log, "Failed closing ticket stream");
        currentStream = null;
    }
}
