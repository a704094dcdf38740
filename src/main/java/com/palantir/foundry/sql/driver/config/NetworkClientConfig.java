package com.palantir.foundry.sql.driver.config;

import com.palantir.logsafe.DoNotLog;

import java.net.ProxySelector;
import java.time.Duration;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.BasicCredentials;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl.SslConfiguration;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * The generated toString prints every present attribute, including proxyCredentials.
 */
@DoNotLog
@Value.Immutable
public interface NetworkClientConfig {

    /**
     * Required, like driverAgent: build() fails if either is never set.
     */
    String baseUrl();

    /**
     * SSL/TLS configuration.
     */
    Optional<SslConfiguration> sslConfig();

    UserAgent.Agent driverAgent();

    Optional<UserAgent.Agent> clientAgent();

    /**
     * A ProxySelector which will be used in determining proxy configuration to use
     * while sending calls to this service.
     */
    Optional<ProxySelector> proxy();

    /**
     * Optional credentials for use with proxy targets requiring basic authentication.
     */
    Optional<BasicCredentials> proxyCredentials();

    /**
     * Required despite being a primitive: build() throws IllegalStateException until this is set
     * explicitly, even to false.
     */
    boolean enableProxyAutoDetect();

    /** Timeout for connect. */
    Optional<Duration> connectTimeout();

    /** Timeout for reads. */
    Optional<Duration> readTimeout();

    /** Timeout for writes. */
    Optional<Duration> writeTimeout();

    static Builder builder() {
        return new Builder();
    }

    /**
     * The generated builder's constructor throws UnsupportedOperationException unless the instance
     * is this subclass, so this class is the only way to construct a builder.
     */
    class Builder extends ImmutableNetworkClientConfig.Builder {}
}
