/*
 * Builds the typed Foundry service clients that a driver connection uses. build appends fixed
 * paths to the base URL to get the SQL server and log receiver API URLs, and makes a client
 * configuration for each through buildClientConfiguration. It then asks the SQL server's info
 * service for the multipass endpoint and builds a third configuration from it. Every client comes
 * from get, which opens an Apache HTTP channel for a configuration and passes it, with the shared
 * JSON runtime, to Reflection.callStaticFactoryMethod.
 */
package com.palantir.foundry.sql.driver.clients;

import com.palantir.foundry.sql.api.SqlQueryServiceRetryableDriverClient;
import com.palantir.foundry.sql.driver.exception.ExceptionUtils;
import com.palantir.foundry.sql.driver.schema.FriendlySqlMetadataService;
import com.palantir.foundry.sql.multipass.oauth.client.MultipassOAuth2Service;

import java.net.ProxySelector;
import java.sql.SQLException;
import java.time.Duration;
import java.util.Optional;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.BasicCredentials;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;
import shadow.palantir.driver.com.palantir.conjure.java.client.config.ClientConfiguration;
import shadow.palantir.driver.com.palantir.conjure.java.client.config.ClientConfigurations;
import shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde.DefaultConjureRuntime;
import shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde.Encodings;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.hc5.ApacheHttpClientChannels;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetInfoResponse;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.InfoServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceAsync;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceV2Blocking;
import shadow.palantir.driver.com.palantir.logreceiver.api.LogReceiverServiceAsync;

/**
 * Handles boot-strapping the Foundry SQL client to the downstream Foundry services including the multipass client.
 */
public enum ServiceClientsFactory {
    INSTANCE;

    private static final String SQL_SERVER_API_PATH = "foundry-sql-server/api";
    private static final String LOG_RECEIVER_API_PATH = "log-receiver/api";
    private static final String MULTIPASS_AUTHORIZE_PATH = "/oauth2/authorize";

    /**
     * One JSON-only Conjure runtime is shared by every client this factory creates.
     */
    private static final ConjureRuntime CONJURE_RUNTIME = DefaultConjureRuntime.builder()
            .encodings(Encodings.json())
            .build();

    /**
     * Makes a network call to the discovery service before returning, so it can throw SQLException
     * when the SQL server cannot be reached. The three configurations share the agent, proxy, TLS
     * and timeout settings and differ only in their service URL.
     */
    public ServiceClients build(
            String foundryBaseUrl,
            UserAgent agent,
            ProxySelector proxy,
            Optional<BasicCredentials> proxyCredentials,
            SSLSocketFactory sslSocketFactory,
            X509TrustManager x509TrustManager,
            Optional<Duration> connectTimeout,
            Optional<Duration> readTimeout,
            Optional<Duration> writeTimeout)
            throws SQLException {
        String sqlServerApiUrl = foundryBaseUrl + SQL_SERVER_API_PATH;
        String logReceiverApiUri = foundryBaseUrl + LOG_RECEIVER_API_PATH;

        ClientConfiguration sqlServerClientConfiguration = buildClientConfiguration(
                sqlServerApiUrl,
                agent,
                proxy,
                proxyCredentials,
                sslSocketFactory,
                x509TrustManager,
                connectTimeout,
                readTimeout,
                writeTimeout);
        ClientConfiguration logReceiverClientConfiguration = buildClientConfiguration(
                logReceiverApiUri,
                agent,
                proxy,
                proxyCredentials,
                sslSocketFactory,
                x509TrustManager,
                connectTimeout,
                readTimeout,
                writeTimeout);

        // The discovery call must come before the multipass configuration, because the multipass
        // URL is read from the info response rather than derived from the base URL.
        GetInfoResponse serviceEndpoints = getServiceEndpoints(sqlServerClientConfiguration);
        String multipassApiEndpoint = serviceEndpoints.getServices().getMultipass().getApiEndpoint();
        ClientConfiguration multipassClientConfiguration = buildClientConfiguration(
                multipassApiEndpoint,
                agent,
                proxy,
                proxyCredentials,
                sslSocketFactory,
                x509TrustManager,
                connectTimeout,
                readTimeout,
                writeTimeout);
        return ServiceClients.builder()
                .sqlQueryService(get(SqlQueryServiceBlocking.class, sqlServerClientConfiguration))
                .sqlQueryServiceRetryable(
                        get(SqlQueryServiceRetryableDriverClient.class, sqlServerClientConfiguration))
                .sqlQueryServiceAsync(get(SqlQueryServiceAsync.class, sqlServerClientConfiguration))
                .sqlQueryServiceV2(get(SqlQueryServiceV2Blocking.class, sqlServerClientConfiguration))
                .sqlMetadataServiceBlocking(new FriendlySqlMetadataService(
                        get(SqlMetadataServiceBlocking.class, sqlServerClientConfiguration)))
                .oauth2Service(get(MultipassOAuth2Service.class, multipassClientConfiguration))
                .logReceiver(get(LogReceiverServiceAsync.class, logReceiverClientConfiguration))
                .oauthAuthorizeEndpoint(String.format("%s%s", multipassApiEndpoint, MULTIPASS_AUTHORIZE_PATH))
                .build();
    }

    /**
     * Starts from what ClientConfigurations.of gives for a single URI with the given TLS socket
     * factory, trust manager and user agent. It then enables GCM cipher suites and sets the proxy
     * and proxy credentials.
     */
    private static ClientConfiguration buildClientConfiguration(
            String serviceUrl,
            UserAgent agent,
            ProxySelector proxy,
            Optional<BasicCredentials> proxyCredentials,
            SSLSocketFactory sslSocketFactory,
            X509TrustManager x509TrustManager,
            Optional<Duration> connectTimeout,
            Optional<Duration> readTimeout,
            Optional<Duration> writeTimeout) {
        ClientConfiguration.Builder builder = ClientConfiguration.builder()
                .from(ClientConfigurations.of(
                        ImmutableList.of(serviceUrl), sslSocketFactory, x509TrustManager, agent))
                .enableGcmCipherSuites(true)
                .proxy(proxy)
                .proxyCredentials(proxyCredentials);

        // A timeout overrides the default only when present; an empty Optional leaves the value
        // from ClientConfigurations.of in place.
        connectTimeout.ifPresent(builder::connectTimeout);
        readTimeout.ifPresent(builder::readTimeout);
        writeTimeout.ifPresent(builder::writeTimeout);

        return builder.build();
    }

    /**
     * Each call creates a new channel, so clients built from the same configuration do not share
     * one. The cast returns the requested type and throws ClassCastException if the reflective
     * call yields another type.
     */
    public static <T> T get(Class<T> clientClass, ClientConfiguration clientConfiguration) {
        return clientClass.cast(Reflection.callStaticFactoryMethod(
                clientClass,
                ApacheHttpClientChannels.create(clientConfiguration),
                CONJURE_RUNTIME));
    }

    private static GetInfoResponse getServiceEndpoints(ClientConfiguration sqlServerClientConfiguration)
            throws SQLException {
        // The info client is built only for this one call and is not kept in the returned
        // ServiceClients.
        InfoServiceBlocking infoService = get(InfoServiceBlocking.class, sqlServerClientConfiguration);
        // handleRemoteCall runs getInfo and is given the message to use when the discovery call
        // fails.
        return ExceptionUtils.handleRemoteCall(infoService::getInfo, "Unable to connect to Foundry discovery service");
    }
}
