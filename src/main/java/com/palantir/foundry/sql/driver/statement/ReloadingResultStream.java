/*
 * Presents a loader that opens a results stream, optionally from a resume token, as a single
 * InputStream. Reads go to the current response, and position counts the bytes handed out. On an
 * IOException the loader is called again with the response's token moved to that position.
 * reloadedAt remembers where the last reload began, which stops a second failure at the same spot
 * from looping.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.logging.Args;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.SafeArg;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.tracing.DeferredTracer;
import shadow.palantir.driver.org.apache.commons.io.IOUtils;

/**
 * Reads a results stream through the loader. When a read fails, the stream is loaded again from
 * the last token and the bytes already read, so the caller sees one unbroken stream. A reload that
 * fails again before giving any byte ends the stream with that failure.
 */
final class ReloadingResultStream extends InputStream {
    private static final Logger log = DriverLoggerFactory.getLogger(ReloadingResultStream.class);

    private final Function<Optional<StreamToken>, StreamResponse> loader;
    private final QueryId queryId;
    private final DeferredTracer tracer;
    private StreamResponse current;
    private long position;
    /**
     * -1 lets the first failure reload, as position is never negative.
     */
    private long reloadedAt = -1;

    ReloadingResultStream(
            Function<Optional<StreamToken>, StreamResponse> loader, QueryId queryId, DeferredTracer tracer) {
        this.loader = loader;
        this.queryId = queryId;
        this.tracer = tracer;
        // The first load runs here, so a failure of that load is thrown by the constructor.
        this.current = load(Optional.empty());
    }

    @Override
    public int read() throws IOException {
        byte[] single = new byte[1];
        // Masking with 0xFF turns a byte of -1 into 255, keeping it apart from the end-of-stream
        // -1.
        return read(single, 0, 1) < 0 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        while (true) {
            try {
                int read = current.stream().read(buffer, offset, length);
                // The end-of-stream -1 must not lower the count.
                position += Math.max(read, 0);
                return read;
            } catch (IOException e) {
                // For example, a failure at byte 500 reloads from 500. If the new stream fails
                // again at 500 before returning a byte, this throws; had it read up to 600 first,
                // another reload is allowed. A response without a token cannot resume.
                if (current.token().isEmpty() || reloadedAt == position) {
                    throw e;
                }
                log.warn(
                        "Reading results failed, reloading the stream for {} from byte {}",
                        Args.queryId(queryId),
                        SafeArg.of("offset", position),
                        e);
                IOUtils.closeQuietly(current.stream());
                reloadedAt = position;
                current = load(current.token().map(token -> token.withOffset(position)));
            }
        }
    }

    @Override
    public void close() throws IOException {
        current.stream().close();
    }

    private StreamResponse load(Optional<StreamToken> token) {
        return tracer.withTrace(() -> loader.apply(token));
    }
}
