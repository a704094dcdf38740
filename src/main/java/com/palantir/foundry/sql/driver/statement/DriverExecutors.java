/*
 * Holds two process-wide executors shared by all callers: a cached pool for buffering ticket
 * streams and a single-thread scheduler for query heartbeats.
 */
package com.palantir.foundry.sql.driver.statement;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import shadow.palantir.driver.com.google.common.util.concurrent.ThreadFactoryBuilder;

public final class DriverExecutors {
    /**
     * The threads are daemons, so idle pool threads never keep the JVM alive; the cached pool adds
     * threads on demand and reuses idle ones.
     */
    private static final Executor TICKET_STREAM_BUFFER_EXECUTOR = Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setDaemon(true).setNameFormat("foundry-sql-ticket-buffer-%d").build());

    private static final ScheduledExecutorService QUERY_HEARTBEAT_SCHEDULER = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactoryBuilder().setDaemon(true).setNameFormat("foundry-sql-query-heartbeat-%d").build());

    public static Executor ticketStreamBufferExecutor() {
        return TICKET_STREAM_BUFFER_EXECUTOR;
    }

    public static ScheduledExecutorService queryHeartbeatScheduler() {
        return QUERY_HEARTBEAT_SCHEDULER;
    }

    private DriverExecutors() {}
}
