/*
 * Hooks a query reports into: its trace and query ids, the Arrow allocator, paired start and
 * completed signals around blocking I/O waits, and total stream I/O time. Every method defaults to
 * doing nothing, so NO_OP ignores all events and implementers override only what they need.
 */
package com.palantir.foundry.sql.query;

import java.time.Duration;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.org.apache.arrow.memory.BufferAllocator;

public interface QueryTelemetry {

    /**
     * No-op telemetry.
     */
    QueryTelemetry NO_OP = new QueryTelemetry() {};

    default void traceId(String _traceId) {}

    default void queryId(QueryId _queryId) {}

    default void arrowAllocator(BufferAllocator _allocator) {}

    default void ioWaitStarted() {}

    default void ioWaitCompleted() {}

    default void streamIoCompleted(Duration _ioDuration) {}
}
