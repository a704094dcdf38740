/*
 * Turns a query's list of tickets into an ordered sequence of StreamLoaders and hands out one
 * result stream at a time. The constructor chooses how each loader is made: it opens a remote
 * stream lazily, reads streams fully into memory on the caller's thread, or buffers several of
 * them in parallel on an executor. Callers alternate next() and loadCurrent(row). next() advances
 * the shared iterator, and loadCurrent opens or replays the current ticket's data. Remote streams
 * are wrapped so that open and read time reach QueryTelemetry. Buffering retries a failed download
 * before giving up.
 */
package com.palantir.foundry.sql.query;

import com.palantir.foundry.sql.collection.utils.AsyncCloseInputStream;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.common.streams.MoreStreams;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceV2Blocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Ticket;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TicketInfo;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tracing.DeferredTracer;
import shadow.palantir.driver.org.apache.commons.io.input.AutoCloseInputStream;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Downloads data streams from Foundry.
 *
 * <p>Note that this is closeable and must be closed even if iteration completes.
 */
final class TicketDownloader implements AutoCloseable {
    private static final Logger log = DriverLoggerFactory.getLogger(TicketDownloader.class);
    private static final int RETRY_COUNT = 3;
    private static final Duration RETRY_SLEEP_DURATION = Duration.ofSeconds(3);

    private final Supplier<AuthHeader> authHeader;
    private final SqlQueryServiceV2Blocking client;
    private final Executor closeExecutor;
    private final boolean compress;
    /**
     * Without a configured limit this is Integer.MAX_VALUE, so any ticket with an estimated size
     * below that is buffered.
     */
    private final int maxStreamSizeToBuffer;
    private final DeferredTracer queryTrace;
    private final QueryTelemetry telemetry;
    private final boolean asyncBuffering;

    /**
     * Each element is made when it is pulled. With async buffering, pulling can block until a
     * background download finishes.
     */
    private Iterator<StreamLoader> ticketStreams;
    private StreamLoader current = null;
    private boolean closed = false;

    TicketDownloader(
            Supplier<AuthHeader> authHeader,
            SqlQueryServiceV2Blocking client,
            Executor bufferExecutor,
            List<TicketInfo> tickets,
            boolean compress,
            Optional<Integer> streamsToBuffer,
            Optional<Integer> maxStreamSizeToBuffer,
            QueryTelemetry telemetry) {
        this.authHeader = authHeader;
        this.client = client;
        this.closeExecutor = bufferExecutor;
        this.compress = compress;
        // This executor is used both to run parallel buffering and to close remote streams.
        this.maxStreamSizeToBuffer = maxStreamSizeToBuffer.orElse(Integer.MAX_VALUE);
        this.queryTrace = new DeferredTracer("foundry-sql-driver: load-stream");
        this.telemetry = telemetry;
        boolean bufferingEnabled =
                streamsToBuffer.isPresent() && streamsToBuffer.get() > 0;
        // Examples: streamsToBuffer of 2 with 3 tickets gives async buffering; 4 with a single
        // ticket buffers on the calling thread; 0 or empty disables buffering. In that last case
        // each ticket opens its stream only when loaded.
        this.asyncBuffering = bufferingEnabled && tickets.size() != 1;
        if (bufferingEnabled) {
            if (!asyncBuffering) {
                ticketStreams =
                        tickets.stream().map(this::bufferStreamIfWithinLimit).iterator();
            } else {
                // Runs bufferStreamIfWithinLimit on the buffer executor with at most
                // streamsToBuffer downloads in flight at once.
                ticketStreams = MoreStreams.blockingStreamWithParallelism(
                                tickets.stream(),
                                this::bufferStreamIfWithinLimit,
                                bufferExecutor,
                                streamsToBuffer.get())
                        .iterator();
            }
        } else {
            ticketStreams = tickets.stream().map(this::getStreamSupplier).iterator();
        }
    }

    /**
     * @return true if more streams are available for download
     */
    boolean next() {
        Preconditions.checkState(!closed, "Ticket downloader is closed");
        if (asyncBuffering) {
            // With async buffering, advancing may wait on a background download, so that wait is
            // reported as I/O wait. The finally block pairs it with ioWaitCompleted.
            telemetry.ioWaitStarted();
        }
        try {
            if (ticketStreams.hasNext()) {
                current = ticketStreams.next();
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            // Any failure while advancing closes the downloader, so later calls fail the closed
            // check instead of reusing a broken iterator.
            close();
            throw e;
        } finally {
            if (asyncBuffering) {
                telemetry.ioWaitCompleted();
            }
        }
    }

    /**
     * @return the query results stream
     * @throws IllegalStateException if downloader is closed
     */
    Stream loadCurrent(SafeLong row) {
        // This requires a prior next() that returned true; until then current is null.
        Preconditions.checkState(!closed, "Ticket downloader is closed");
        return queryTrace.withTrace(() -> current.load(row));
    }

    private StreamLoader bufferStreamIfWithinLimit(TicketInfo ticket) {
        return queryTrace.withTrace(() -> {
            // Only tickets with a known size below the limit are buffered. Tickets without an
            // estimate, or too large, are opened lazily at load time.
            if (ticket.getEstimatedSize().isPresent()
                    && (ticket.getEstimatedSize().get().longValue() < maxStreamSizeToBuffer)) {
                return bufferStream(ticket);
            } else {
                return getStreamSupplier(ticket);
            }
        });
    }

    private StreamLoader bufferStream(TicketInfo ticket) {
        try {
            return bufferStreamWithRetries(ticket);
        } catch (IOException e) {
            throw new SafeRuntimeException("Failed buffering stream", e);
        }
    }

    private StreamLoader bufferStreamWithRetries(TicketInfo ticket) throws IOException {
        int attempt = 0;
        // During async buffering this runs on executor threads, and next() already reports the
        // caller's wait, so per-read waits are dropped here. Stream I/O time still goes to
        // telemetry.
        QueryTelemetry ioWaitTelemetry = asyncBuffering ? QueryTelemetry.NO_OP : telemetry;
        while (true) {
            attempt++;
            try {
                try (InputStream stream =
                        getStream(ticket, SafeLong.of(0L), ioWaitTelemetry).stream()) {
                    return bufferStreamBytes(ticket, stream);
                }
            } catch (Exception e) {
                // There are three attempts in total. The first two failures each sleep 3 seconds,
                // and the third failure is rethrown. Every attempt reopens the stream from row 0.
                if (attempt >= RETRY_COUNT) {
                    throw e;
                }

                log.warn("Failed buffering stream. Will retry.", e);
                sleep(RETRY_SLEEP_DURATION);
            }
        }
    }

    /**
     * Reads the whole stream into one array sized from the estimate. The returned loader replays
     * it as a fresh ByteArrayInputStream on each load.
     */
    private static StreamLoader bufferStreamBytes(TicketInfo ticket, InputStream stream) throws IOException {
        int estimatedSize =
                Math.toIntExact(ticket.getEstimatedSize().get().longValue());
        int initialCapacity = Math.addExact(estimatedSize, 100);
        byte[] bytes = new byte[initialCapacity];
        int length = stream.readNBytes(bytes, 0, bytes.length);
        // A full array may mean the estimate was low. For example, an estimate of 1000 gives
        // capacity 1100; a 1500-byte stream fills 1100, and the remaining 400 bytes are appended
        // to make a 1500-byte array.
        if (length == bytes.length) {
            byte[] remainder = stream.readAllBytes();
            if (remainder.length > 0) {
                bytes = Arrays.copyOf(bytes, Math.addExact(length, remainder.length));
                System.arraycopy(remainder, 0, bytes, length, remainder.length);
                length = bytes.length;
            }
        }
        // The array is trimmed only when more than 1,000,000 bytes sit unused. An estimate of
        // 5,000,000 with 2,000,000 bytes actually read gets trimmed, while 500 bytes read against
        // 1100 keeps the spare space.
        if ((bytes.length - length) > 1000000) {
            bytes = Arrays.copyOf(bytes, length);
        }
        // This uses integer division by 1,000,000, so anything under one decimal megabyte logs as
        // 0.
        log.debug("Buffered stream: {}MB", SafeArg.of("mb", length / 1000000));
        byte[] bufferedBytes = bytes;
        int bufferedLength = length;
        return row -> {
            // The bytes always start at row 0, so resuming partway is rejected rather than
            // replaying from the start.
            Preconditions.checkState(row.longValue() == 0, "Buffered stream cannot be loaded at an offset");
            return Stream.of(ticket.getTicket(), new ByteArrayInputStream(bufferedBytes, 0, bufferedLength));
        };
    }

    private StreamLoader getStreamSupplier(TicketInfo ticket) {
        // Nothing opens until load runs, and every load opens a new remote stream at the requested
        // row offset.
        return row -> getStream(ticket, row, telemetry);
    }

    private Stream getStream(TicketInfo ticket, SafeLong row, QueryTelemetry ioWaitTelemetry) {
        InputStream stream = null;
        try {
            // The auth header is fetched for each open, so each request uses the supplier's
            // current value.
            AuthHeader header = authHeader.get();
            long startNanos = System.nanoTime();
            ioWaitTelemetry.ioWaitStarted();
            try {
                stream = new AsyncCloseInputStream(
                        client.getStream(
                                header, Optional.of(compress), Optional.of(row), Optional.empty(), ticket.getTicket()),
                        closeExecutor);
            } finally {
                // This runs in finally so the started and completed signals stay paired even when
                // the request throws.
                ioWaitTelemetry.ioWaitCompleted();
            }
            // The time to open the stream seeds the TelemetryInputStream total, so the reported
            // stream I/O time includes the request as well as the reads.
            long openDurationNanos = System.nanoTime() - startNanos;
            InputStream telemetryStream =
                    new TelemetryInputStream(stream, telemetry, ioWaitTelemetry, openDurationNanos);
            // AutoCloseInputStream closes the chain at end of stream, which makes
            // TelemetryInputStream report its total without an explicit close.
            return Stream.of(
                    ticket.getTicket(), AutoCloseInputStream.builder().setInputStream(telemetryStream).get());
        } catch (Exception e) {
            // stream is still null if the request itself failed; the failure is wrapped unchecked,
            // so callers see a SafeRuntimeException.
            Closeables.closeSuppressed(e, stream);
            throw new SafeRuntimeException("Failed opening stream", e);
        }
    }

    private static void sleep(Duration duration) {
        try {
            // An interrupt is rethrown unchecked from inside the retry loop's catch block, so it
            // leaves the loop rather than counting as another attempt.
            Thread.sleep(duration.toMillis());
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void close() {
        // This only drops references; after it, next and loadCurrent fail their closed check, and
        // calling close again has no further effect.
        closed = true;
        current = null;
        ticketStreams = null;
    }

    @FunctionalInterface
    interface StreamLoader {
        /**
         * row is the row offset to start from; buffered loaders accept only 0.
         */
        Stream load(SafeLong row);
    }

    /**
     * Pairs a ticket with the open stream of its data and is marked not to be logged.
     */
    @DoNotLog
    @Value.Immutable
    interface Stream {
        @Value.Parameter
        Ticket ticket();

        @Value.Parameter
        InputStream stream();

        static Stream of(Ticket t, InputStream s) {
            return ImmutableStream.of(t, s);
        }
    }
}
