/*
 * Records a started query's id and its first status, plus a tracer and a timestamp that the
 * Immutables implementation computes once, when the instance is built.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.logsafe.Unsafe;

import java.time.Instant;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryStatus;
import shadow.palantir.driver.com.palantir.tracing.DeferredTracer;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@Unsafe
public interface ExecutedQuery {
    QueryId queryId();

    // Initial snapshot
    QueryStatus initialStatus();

    @Value.Derived
    default DeferredTracer trace() {
        return new DeferredTracer("foundry-sql-driver: query");
    }

    @Value.Derived
    default Instant executeTime() {
        // Evaluated at build time, so this is the moment of or the builder ran, not when the
        // server started the query.
        return Instant.now();
    }

    static ExecutedQuery of(QueryId queryId, QueryStatus initialStatus) {
        return ImmutableExecutedQuery.builder()
                .queryId(queryId)
                .initialStatus(initialStatus)
                .build();
    }
}
