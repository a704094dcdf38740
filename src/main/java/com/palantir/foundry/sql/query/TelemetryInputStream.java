/*
 * Wraps a stream to time blocked reads and skips, adds that time to an initial open duration, and
 * reports the total once when the stream is first closed. Each read or skip is bracketed by
 * ioWaitStarted and ioWaitCompleted on ioWaitTelemetry, while the total goes to telemetry. The two
 * can differ, so waits can be sent to NO_OP without losing the total. readStartNanos holds the
 * start of the read in progress and links the read hooks to the error hook.
 */
package com.palantir.foundry.sql.query;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.LongSupplier;

import shadow.palantir.driver.org.apache.commons.io.input.ProxyInputStream;

final class TelemetryInputStream extends ProxyInputStream {
    private final QueryTelemetry telemetry;
    private final QueryTelemetry ioWaitTelemetry;
    private final LongSupplier nanoTime;
    /**
     * Running total that starts at the open time; with 5 ms to open and reads of 10 ms and 20 ms,
     * close reports 35 ms.
     */
    private long ioDurationNanos;
    /**
     * -1 means no read is in progress; handleIOException checks for it.
     */
    private long readStartNanos = -1L;
    private boolean closed;

    TelemetryInputStream(InputStream delegate, QueryTelemetry telemetry, long openDurationNanos) {
        this(delegate, telemetry, telemetry, openDurationNanos, System::nanoTime);
    }

    TelemetryInputStream(
            InputStream delegate,
            QueryTelemetry telemetry,
            QueryTelemetry ioWaitTelemetry,
            long openDurationNanos) {
        this(delegate, telemetry, ioWaitTelemetry, openDurationNanos, System::nanoTime);
    }

    /**
     * Takes the clock as a supplier in place of System.nanoTime, so elapsed time comes from
     * whatever source is passed.
     */
    TelemetryInputStream(
            InputStream delegate, QueryTelemetry telemetry, long openDurationNanos, LongSupplier nanoTime) {
        this(delegate, telemetry, telemetry, openDurationNanos, nanoTime);
    }

    private TelemetryInputStream(
            InputStream delegate,
            QueryTelemetry telemetry,
            QueryTelemetry ioWaitTelemetry,
            long openDurationNanos,
            LongSupplier nanoTime) {
        super(delegate);
        this.telemetry = telemetry;
        this.ioWaitTelemetry = ioWaitTelemetry;
        this.ioDurationNanos = openDurationNanos;
        this.nanoTime = nanoTime;
    }

    @Override
    protected void beforeRead(int _numBytes) {
        readStartNanos = nanoTime.getAsLong();
        ioWaitTelemetry.ioWaitStarted();
    }

    @Override
    protected void afterRead(int _numBytes) {
        recordReadDuration();
    }

    /**
     * A read that throws never reaches afterRead, so its time and the matching ioWaitCompleted are
     * recorded here. The guard skips this when no timed read is open, which avoids adding a bogus
     * interval.
     */
    @Override
    protected void handleIOException(IOException exception) throws IOException {
        if (readStartNanos >= 0) {
            recordReadDuration();
        }
        super.handleIOException(exception);
    }

    @Override
    public long skip(long count) throws IOException {
        long startNanos = nanoTime.getAsLong();
        ioWaitTelemetry.ioWaitStarted();
        try {
            return super.skip(count);
        } finally {
            // The finally block records the time and the completed signal even when skipping
            // throws.
            ioDurationNanos += nanoTime.getAsLong() - startNanos;
            ioWaitTelemetry.ioWaitCompleted();
        }
    }

    @Override
    public void close() throws IOException {
        // Only the first close reports, so streamIoCompleted fires once even if close is called
        // again, for instance after an auto-close at end of stream.
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
        } finally {
            // This runs in finally so the total is reported even when closing the delegate throws.
            telemetry.streamIoCompleted(Duration.ofNanos(ioDurationNanos));
        }
    }

    private void recordReadDuration() {
        ioDurationNanos += nanoTime.getAsLong() - readStartNanos;
        readStartNanos = -1L;
        ioWaitTelemetry.ioWaitCompleted();
    }
}
