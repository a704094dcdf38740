/*
 * Sends driver telemetry to a remote log-receiving service, either as event logs keyed by a name
 * suffix or as service logs with a level, trace ID and message. Each public method builds a batch
 * holding one entry, stamped with the driver's entity name, the given version and the time from
 * the injected clock. The batch is sent asynchronously with a token fetched at send time. The
 * public methods never throw: failures before the send are caught and logged as warnings locally,
 * and failures of the returned future are logged as warnings in a callback.
 */
package com.palantir.foundry.sql.driver.logging;

import java.time.Clock;
import java.time.OffsetDateTime;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.util.concurrent.FutureCallback;
import shadow.palantir.driver.com.google.common.util.concurrent.Futures;
import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;
import shadow.palantir.driver.com.google.common.util.concurrent.MoreExecutors;
import shadow.palantir.driver.com.palantir.logreceiver.api.EventLogV2;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogLevel;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogReceiverServiceAsync;
import shadow.palantir.driver.com.palantir.logreceiver.api.ServiceLogV1;
import shadow.palantir.driver.com.palantir.logreceiver.api.TelemetryPayload;
import shadow.palantir.driver.com.palantir.logreceiver.api.WrappedTelemetry;
import shadow.palantir.driver.com.palantir.logreceiver.api.WrappedTelemetryBatch;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

public final class RemoteLogger {
    private static final Logger log = DriverLoggerFactory.getLogger(RemoteLogger.class);

    private static final String ENTITY_NAME = "foundry-sql-driver";
    private static final String EVENT_NAME_PREFIX = "com.palantir.foundry.sql.driver.";
    private static final String SERVICE_LOG_ORIGIN = "com.palantir.foundry.sql.driver.RemoteLogger";

    /**
     * Called on every send, so each batch carries the token that is current at that moment.
     */
    private final Supplier<AuthHeader> tokenSupplier;
    private final String version;
    private final LogReceiverServiceAsync logReceiver;
    /**
     * Supplies the timestamp for each entry; the public constructor uses the UTC system clock, so
     * times carry a zero offset.
     */
    private final Clock clock;

    public RemoteLogger(Supplier<AuthHeader> tokenSupplier, String version, LogReceiverServiceAsync logReceiver) {
        this(tokenSupplier, version, logReceiver, Clock.systemUTC());
    }

    @VisibleForTesting
    RemoteLogger(
            Supplier<AuthHeader> tokenSupplier, String version, LogReceiverServiceAsync logReceiver, Clock clock) {
        this.tokenSupplier = tokenSupplier;
        this.version = version;
        this.logReceiver = logReceiver;
        this.clock = clock;
    }

    /**
     * Catches only exceptions thrown while building or submitting the batch, such as one from the
     * token supplier; a send that fails later is reported by the callback in logImpl.
     */
    public void eventLog(String eventNameSuffix, Map<String, Object> safeValues) {
        try {
            logImpl(eventNameSuffix, safeValues);
        } catch (Exception e) {
            log.warn("Failed to send an event log", e);
        }
    }

    /**
     * Same catch-and-warn handling as eventLog, for entries that carry a level, a message and a
     * trace ID.
     */
    public void serviceLog(LogLevel level, String traceId, String message, Map<String, Object> safeValues) {
        try {
            serviceLogImpl(level, traceId, message, safeValues);
        } catch (Exception e) {
            log.warn("Failed to send a service log", e);
        }
    }

    /**
     * The event name is the fixed prefix plus the suffix, so a suffix "x.y" becomes
     * EVENT_NAME_PREFIX + "x.y"; the type marks the payload as an event.2 entry.
     */
    private void logImpl(String eventNameSuffix, Map<String, Object> safeValues) {
        WrappedTelemetryBatch telemetryBatch = WrappedTelemetryBatch.builder()
                .logs(WrappedTelemetry.builder()
                        .entityName(ENTITY_NAME)
                        .entityVersion(version)
                        .payload(TelemetryPayload.eventLogV2(EventLogV2.builder()
                                .type("event.2")
                                .time(OffsetDateTime.now(clock))
                                .eventName(EVENT_NAME_PREFIX + eventNameSuffix)
                                .values(safeValues)
                                .build()))
                        .build())
                .build();
        // Submitting does not wait for delivery; the method returns once the future exists.
        ListenableFuture<Void> future = logReceiver.logs(tokenSupplier.get(), telemetryBatch);
        // Success needs no action, and failures are only logged as warnings, so a lost log never
        // reaches the caller. The direct executor runs the callback on whichever thread completes
        // the future.
        Futures.addCallback(
                future,
                new FutureCallback<>() {
                    @Override
                    public void onSuccess(Void _result) {}

                    @Override
                    public void onFailure(Throwable throwable) {
                        log.warn("Failed to send an event log", throwable);
                    }
                },
                MoreExecutors.directExecutor());
    }

    /**
     * Builds the same envelope as logImpl but with a service-log payload whose origin is fixed to
     * this class's name.
     */
    private void serviceLogImpl(LogLevel logLevel, String traceId, String message, Map<String, Object> safeValues) {
        WrappedTelemetryBatch telemetryBatch = WrappedTelemetryBatch.builder()
                .logs(WrappedTelemetry.builder()
                        .entityName(ENTITY_NAME)
                        .entityVersion(version)
                        .payload(TelemetryPayload.serviceLogV1(ServiceLogV1.builder()
                                .level(logLevel)
                                .time(OffsetDateTime.now(clock))
                                .message(message)
                                .traceId(traceId)
                                .params(safeValues)
                                .origin(SERVICE_LOG_ORIGIN)
                                .build()))
                        .build())
                .build();
        // As in logImpl, the token is read at this point and the send is not awaited.
        ListenableFuture<Void> future = logReceiver.logs(tokenSupplier.get(), telemetryBatch);
        Futures.addCallback(
                future,
                new FutureCallback<>() {
                    @Override
                    public void onSuccess(Void _result) {}

                    @Override
                    public void onFailure(Throwable throwable) {
                        log.warn("Failed to send a service log", throwable);
                    }
                },
                MoreExecutors.directExecutor());
    }
}
