/*
 * Builds named logsafe arguments for the driver's log calls, fixing one key per kind of value. Raw
 * query text is marked unsafe, while query, connection and trace IDs are marked safe.
 */
package com.palantir.foundry.sql.driver.logging;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.UUID;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;

public final class Args {

    private Args() {}

    @Unsafe
    public static Arg<String> query(String query) {
        // Query text can contain user data, so it is tagged unsafe.
        return UnsafeArg.of("query", query);
    }

    public static Arg<QueryId> queryId(QueryId queryId) {
        return SafeArg.of("queryId", queryId);
    }

    public static Arg<UUID> connectionId(UUID connectionId) {
        return SafeArg.of("connectionId", connectionId);
    }

    public static Arg<String> traceId(String traceId) {
        return SafeArg.of("traceId", traceId);
    }
}
