/*
 * Keeps one process-wide cache of ServiceClients keyed by NetworkClientConfig and builds an entry
 * on first request through ServiceClientsFactory. Building loads the TLS trust context from the
 * SSL config and chooses a proxy selector: the configured one, otherwise the system default or a
 * direct connection. It also logs the proxies involved and assembles a user agent from the driver
 * agent, the optional client agent and the running Java version. Class initialisation turns on a
 * JVM-wide certificate setting before any client is made.
 */
package com.palantir.foundry.sql.driver.clients;

import com.palantir.foundry.sql.driver.config.NetworkClientConfig;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.os.utils.TrustStores;
import com.palantir.logsafe.UnsafeArg;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.base.CharMatcher;
import shadow.palantir.driver.com.google.common.base.Splitter;
import shadow.palantir.driver.com.google.common.base.Strings;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;
import shadow.palantir.driver.com.palantir.conjure.java.config.ssl.TrustContext;
import shadow.palantir.driver.com.sun.jna.Platform;

/**
 * {@link ServiceClientsLoader} manages the lifecycle of your Foundry client and Foundry client's configuration
 * We maintain one copy of every {@link NetworkClientConfig} and its associated {@link ServiceClients}.
 */
public final class ServiceClientsLoader {
    private static final Logger log = DriverLoggerFactory.getLogger(ServiceClientsLoader.class);
    private static final ServiceClientsLoader INSTANCE = new ServiceClientsLoader();
    private static final String USE_SYSTEM_PROXIES_JVM_CONFIG = "java.net.useSystemProxies";
    private static final Splitter JAVA_VERSION_SPLITTER;

    static {
        // Lets the JDK fetch missing intermediate CA certificates named in a certificate's
        // Authority Information Access extension. Because it is a system property, it affects
        // every TLS connection in the JVM.
        System.setProperty("com.sun.security.enableAIAcaIssuers", "true");
    }

    static {
        // Splits on any character that is neither a digit nor a dot, so the first piece is the
        // leading numeric version: "17.0.2+8" gives "17.0.2" and "1.8.0_292" gives "1.8.0".
        JAVA_VERSION_SPLITTER = Splitter.on(CharMatcher.inRange('0', '9').or(CharMatcher.is('.')).negate());
    }

    /**
     * Entries are matched by config equality, and every access goes through the synchronized get.
     */
    private final Map<NetworkClientConfig, ServiceClients> serviceClients;

    // Private constructor
    private ServiceClientsLoader() {
        this.serviceClients = new HashMap<>();
    }

    public static ServiceClientsLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The first caller for a config builds the clients while holding the lock, so concurrent
     * callers wait instead of building duplicates. If building throws, nothing is stored and the
     * next call tries again. The factory is used only on a miss; a cached entry is returned
     * whatever factory is passed.
     */
    public synchronized ServiceClients get(
            NetworkClientConfig config, ServiceClientsFactory serviceClientsFactory) throws SQLException {
        if (!serviceClients.containsKey(config)) {
            serviceClients.put(config, buildServiceClients(config, serviceClientsFactory));
        }

        return serviceClients.get(config);
    }

    private ServiceClients buildServiceClients(NetworkClientConfig config, ServiceClientsFactory serviceClientsFactory)
            throws SQLException {
        TrustContext trustContext = TrustStores.loadCertificates(config.sslConfig());

        // This logging catches its own errors, so it cannot stop client creation.
        logJavaAndConfigProxies(config.baseUrl(), config.proxy());

        // A configured proxy always wins; the system or direct selector is consulted only when
        // none is set.
        ProxySelector proxySelector =
                config.proxy().orElseGet(() -> getSystemProxySelector(config));
        logSelectedProxy(config.baseUrl(), proxySelector);

        // The driver agent comes first, then the client agent if one is configured, then the Java
        // version agent.
        UserAgent agent = config.clientAgent()
                .map(client -> UserAgent.of(config.driverAgent()).addAgent(client))
                .orElseGet(() -> UserAgent.of(config.driverAgent()));
        UserAgent userAgentWithJavaVersion = agent.addAgent(javaVersionAgent());

        return serviceClientsFactory.build(
                config.baseUrl(),
                userAgentWithJavaVersion,
                proxySelector,
                config.proxyCredentials(),
                trustContext.sslSocketFactory(),
                trustContext.x509TrustManager(),
                config.connectTimeout(),
                config.readTimeout(),
                config.writeTimeout());
    }

    private static ProxySelector getSystemProxySelector(NetworkClientConfig networkConfig) {
        // With auto-detect off, the system selector is not used for connections even if the JVM
        // has proxies configured.
        if (!networkConfig.enableProxyAutoDetect()) {
            log.info("Proxy auto-detect disabled. Using direct connection.");
            return new FixedProxySelector(Proxy.NO_PROXY);
        }
        // Falls back to a direct connection if the JVM security manager denies access
        return getSystemDefaultProxySelector();
    }

    private static UserAgent.Agent javaVersionAgent() {
        String name = String.format("Java-%s", (Platform.is64Bit() ? "64bit" : "32bit"));

        // A missing java.version becomes "", which splits into a single empty piece, so get(0)
        // still succeeds and yields an empty version.
        String version = Strings.nullToEmpty(System.getProperty("java.version"));
        String dotVersion =
                JAVA_VERSION_SPLITTER.splitToList(version).get(0);
        return UserAgent.Agent.of(name, dotVersion);
    }

    private static void logJavaAndConfigProxies(String foundryBaseUrl, Optional<ProxySelector> proxySelectorOverride) {
        String useSystemProxies = System.getProperty(USE_SYSTEM_PROXIES_JVM_CONFIG);
        log.info("useSystemProxies configuration: `{}`", UnsafeArg.of("useSystemProxies", useSystemProxies));
        // The system selector is queried here even when auto-detect is off or a proxy is
        // configured, only to report what the JVM would choose.
        try {
            URI foundryUri = new URI(foundryBaseUrl);
            log.info(
                    "Configured JVM system proxies for `{}`: {}",
                    UnsafeArg.of("foundryUrl", foundryBaseUrl),
                    UnsafeArg.of(
                            "proxies", getSystemDefaultProxySelector().select(foundryUri)));
            proxySelectorOverride.ifPresent(selector -> log.info(
                    "Manually configured proxies for `{}`: {}",
                    UnsafeArg.of("foundryUrl", foundryBaseUrl),
                    UnsafeArg.of("proxies", selector.select(foundryUri))));
        } catch (URISyntaxException | RuntimeException e) {
            log.warn("Failed to get proxy settings for URL `{}`", UnsafeArg.of("foundryUrl", foundryBaseUrl), e);
        }
    }

    /**
     * A malformed URL or a selector that throws only produces a warning.
     */
    private static void logSelectedProxy(String foundryBaseUrl, ProxySelector proxy) {
        try {
            URI foundryUri = new URI(foundryBaseUrl);
            log.info(
                    "Selected proxies for `{}`: {}",
                    UnsafeArg.of("foundryUrl", foundryBaseUrl),
                    UnsafeArg.of("proxies", proxy.select(foundryUri)));
        } catch (URISyntaxException | RuntimeException e) {
            log.warn("Failed to log proxy for URL `{}`", UnsafeArg.of("foundryUrl", foundryBaseUrl), e);
        }
    }

    /**
     * ProxySelector.getDefault throws SecurityException when a security manager denies the
     * getProxySelector permission, and that case falls back to Proxy.NO_PROXY.
     */
    private static ProxySelector getSystemDefaultProxySelector() {
        try {
            return ProxySelector.getDefault();
        } catch (SecurityException e) {
            log.warn(
                    "Failed to load system proxy selector due to JVM security manager. System proxy will not be used.",
                    e);
            return new FixedProxySelector(Proxy.NO_PROXY);
        }
    }
}
