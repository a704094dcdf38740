/*
 * Picks the query backend for a connection from the driver config. With the V2 query API enabled,
 * it builds a FoundrySqlClient over the V2 service and wraps it in the V2 manager; otherwise it
 * builds the V1 manager over the V1 service clients. Each call builds a new manager.
 */
package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.auth.TokenSupplier;
import com.palantir.foundry.sql.driver.clients.ServiceClients;
import com.palantir.foundry.sql.driver.config.CommonDriverConfig;
import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.foundry.sql.driver.schema.TimezoneConverter;
import com.palantir.foundry.sql.query.FoundrySqlClient;

import java.time.ZoneId;

public final class QueryManagerFactory {
    private QueryManagerFactory() {
        // Util
    }

    /**
     * The V2 API (the default) reads Arrow tickets, so it gets the zone for Arrow timestamps and
     * the stream settings; the V1 API reads the results body with the timezone converter.
     */
    public static QueryManager get(
            TokenSupplier tokenSupplier,
            ServiceClients serviceClients,
            ConnectionDetails connection,
            CommonDriverConfig config,
            TimezoneConverter timezoneConverter,
            ZoneId zoneId,
            RemoteLogger remoteLogger) {
        if (config.enableV2QueryApi()) {
            // The optional buffer size is turned into bytes and narrowed to int, so a size past
            // Integer.MAX_VALUE bytes makes toIntExact throw ArithmeticException.
            FoundrySqlClient foundrySqlClient = new FoundrySqlClient(
                    tokenSupplier,
                    serviceClients.sqlQueryServiceV2(),
                    config.sqlDialect(),
                    connection.fallbackBranchIds(),
                    config.enableV2QueryApiCompression(),
                    config.numStreamsToBuffer(),
                    config.maxStreamSizeMbToBuffer().map(size -> Math.toIntExact(size.toBytes())),
                    config.retryStreamsOnError(),
                    zoneId);
            // The V2 manager still gets the V1 sqlQueryService alongside the V2 client.
            return new DefaultQueryManagerV2(
                    connection, serviceClients.sqlQueryService(), foundrySqlClient, remoteLogger);
        }
        // The V1 manager gets the plain, async and retryable service clients and the timezone
        // converter, but no zoneId.
        return new DefaultQueryManager(
                connection,
                serviceClients.sqlQueryService(),
                serviceClients.sqlQueryServiceAsync(),
                serviceClients.sqlQueryServiceRetryable(),
                remoteLogger,
                timezoneConverter);
    }
}
