/*
 * Holds the seven service clients and the OAuth authorize endpoint string the driver needs as one
 * immutable value. Callers get a builder from builder(), set all eight attributes, then call
 * build(), which throws IllegalStateException naming any attribute left unset; every setter
 * rejects null.
 */
package com.palantir.foundry.sql.driver.clients;

import com.palantir.foundry.sql.api.SqlQueryServiceRetryableDriverClient;
import com.palantir.foundry.sql.multipass.oauth.client.MultipassOAuth2Service;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceAsync;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceV2Blocking;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogReceiverServiceAsync;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Interface for service clients that the Foundry SQL driver requires.
 */
@Value.Immutable
public interface ServiceClients {
    SqlQueryServiceBlocking sqlQueryService();

    SqlQueryServiceRetryableDriverClient sqlQueryServiceRetryable();

    SqlQueryServiceAsync sqlQueryServiceAsync();

    SqlQueryServiceV2Blocking sqlQueryServiceV2();

    SqlMetadataServiceBlocking sqlMetadataServiceBlocking();

    LogReceiverServiceAsync logReceiver();

    MultipassOAuth2Service oauth2Service();

    /**
     * Unlike the client attributes, which compare by reference in the with-methods, an equal
     * endpoint string makes withOauthAuthorizeEndpoint return the same instance.
     */
    String oauthAuthorizeEndpoint();

    static Builder builder() {
        return new ServiceClients.Builder();
    }

    /**
     * Needed because the parent builder's constructor throws UnsupportedOperationException unless
     * the object is this subclass.
     */
    class Builder extends ImmutableServiceClients.Builder {}
}
