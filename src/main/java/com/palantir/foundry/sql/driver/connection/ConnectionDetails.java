/*
 * Holds one connection's settings as an immutable value and builds it from driver configuration,
 * with the generated Immutables class supplying the builder. create gives each connection a new
 * random id, copies the protocol, read delay and three catalog and stream flags from the config,
 * and leaves queryTimeoutMillis empty.
 */
package com.palantir.foundry.sql.driver.connection;

import com.palantir.foundry.sql.driver.config.CommonDriverConfig;
import com.palantir.logsafe.Unsafe;

import java.time.Duration;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SerializationProtocol;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@Unsafe
public interface ConnectionDetails {
    UUID id();

    SerializationProtocol serializationProtocol();

    Optional<Duration> failOnReadDelay();

    List<Branch> fallbackBranchIds();

    Optional<SafeLong> queryTimeoutMillis();

    boolean reloadableStreams();

    boolean reversedCatalogSchema();

    boolean schemasOnlyCatalog();

    static ConnectionDetails create(CommonDriverConfig config) {
        // build throws unless id, protocol and all three booleans are set, and this chain sets
        // every one of them.
        ImmutableConnectionDetails.Builder builder = ImmutableConnectionDetails.builder()
                .id(UUID.randomUUID())
                .serializationProtocol(config.serializationProtocol())
                .failOnReadDelay(config.failOnReadDelay())
                .reloadableStreams(config.reloadableStreams())
                .reversedCatalogSchema(config.reversedCatalogSchema())
                .schemasOnlyCatalog(config.schemasOnly());

        // With no configured branch, fallbackBranchIds ends up an empty list, not null; a present
        // branch becomes its only element.
        config.branch().ifPresent(builder::addFallbackBranchIds);
        return builder.build();
    }
}
