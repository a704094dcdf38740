/*
 * Measures the time from the start of one read of a wrapped stream to the start of the next. Gaps
 * longer than a threshold are reported to the local log and to a remote logger tagged with the
 * trace id. When a fail-on-delay duration is given, it becomes the threshold and a long gap also
 * throws. Otherwise the 50 second default threshold only logs.
 */
package com.palantir.foundry.sql.collection.utils;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.io.InputStream;
import java.time.Duration;
import java.util.Optional;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.base.Stopwatch;
import shadow.palantir.driver.com.google.common.base.Ticker;
import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogLevel;
import shadow.palantir.driver.org.apache.commons.io.input.ProxyInputStream;

/**
 * Wraps an input stream and logs if the delay between the calling read is greater than the given threshold.
 */
public final class ReadDelayInputStream extends ProxyInputStream {
    private static final Logger log = DriverLoggerFactory.getLogger(ReadDelayInputStream.class);
    private static final Duration DEFAULT_READ_DELAY = Duration.ofSeconds(50);

    private final boolean throwException;
    private final Duration delayThreshold;
    private final Stopwatch stopwatch;
    private final RemoteLogger remoteLogger;
    private final String traceId;

    public ReadDelayInputStream(
            InputStream in,
            Optional<Duration> failOnDelay,
            Ticker ticker,
            RemoteLogger remoteLogger,
            String traceId) {
        super(in);
        // The presence of the option, not its value, decides whether a long gap throws.
        this.throwException = failOnDelay.isPresent();
        this.delayThreshold = failOnDelay.orElse(DEFAULT_READ_DELAY);
        // Created unstarted, so the first read sees zero elapsed and is never reported; the given
        // ticker is the time source.
        this.stopwatch = Stopwatch.createUnstarted(ticker);
        this.remoteLogger = remoteLogger;
        this.traceId = traceId;
    }

    @Override
    protected void beforeRead(int _numBytes) {
        time();
    }

    private void time() {
        // The comparison uses whole seconds: with a 50 second threshold, a 50.9 second gap
        // truncates to 50 and passes, while 51 seconds is reported.
        long elapsedSeconds = stopwatch.elapsed().getSeconds();
        if (elapsedSeconds > delayThreshold.getSeconds()) {
            log.warn(
                    "There was a large delay of {} seconds between reading data. This may cause network issues.",
                    SafeArg.of("delaySeconds", elapsedSeconds));
            remoteLogger.serviceLog(
                    LogLevel.WARN,
                    traceId,
                    "There was a large delay between reading data.",
                    ImmutableMap.of("delaySeconds", elapsedSeconds));
            // Throwing skips the restart below, so the stopwatch keeps counting from the earlier
            // read.
            if (throwException) {
                throw new SafeRuntimeException(
                        "There was a large delay between reading data.",
                        SafeArg.of("delaySeconds", elapsedSeconds));
            }
        }
        // Reset and started again after each check, so the next gap is measured from this read's
        // start.
        stopwatch.reset().start();
    }
}
