/*
 * Builds an immutable driver configuration from string connection parameters, a Foundry URL, the
 * driver's agent name and the keys under which the username and token are passed. Every raw value
 * goes through one getParam path. A null or empty value counts as absent; otherwise it is handed
 * to WinCrypto.maybeDecrypt and then converted by a mapper, and defaults fill the gaps. of()
 * assembles the network settings first, then the auth method, then the remaining flags, and the
 * generated builder runs check() on build to bound the stream-buffer settings. The client
 * application is derived from the client agent rather than set directly.
 */
package com.palantir.foundry.sql.driver.config;

import static com.palantir.foundry.sql.driver.config.CommonConstants.*;

import com.palantir.foundry.sql.driver.auth.AuthMethod;
import com.palantir.foundry.sql.driver.clients.FixedProxySelector;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.windows.crypto.WinCrypto;
import com.palantir.logsafe.DoNotLog;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Proxy.Type;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.base.Strings;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.BasicCredentials;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent.Agent;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl.SslConfiguration;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogMode;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SerializationProtocol;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.com.palantir.humanreadabletypes.HumanReadableByteCount;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import shadow.palantir.driver.org.apache.commons.lang3.StringUtils;
import shadow.palantir.driver.org.immutables.value.Value;

@DoNotLog
@Value.Immutable
public abstract class CommonDriverConfig {
    private static final Logger log = DriverLoggerFactory.getLogger(CommonDriverConfig.class);

    // Entropy passed to WinCrypto when decrypting connection parameter values.
    private static final byte[] APP_ENTROPY = "302324c34aa24bdfb6852bt2515a59b1".getBytes(StandardCharsets.US_ASCII);
    /**
     * Ceiling in bytes (1024 × 1024 × 1024) for maxStreamSizeMbToBuffer. With mebibyte input, the
     * largest accepted value is therefore 1024.
     */
    private static final int MAX_STREAM_SIZE_BUFFER_BYTES = 1073741824;

    /**
     * of() always writes these in, so configs built through of() never have numStreamsToBuffer or
     * maxStreamSizeMbToBuffer empty; configs built straight from the builder may.
     */
    private static final int DEFAULT_NUM_STREAMS_TO_BUFFER = 1;
    private static final int DEFAULT_MAX_STREAM_SIZE_MB_TO_BUFFER = 32;

    /**
     * Token, OAuth or ClientCredentials, as chosen by buildAuthMethod.
     */
    public abstract AuthMethod authMethod();

    public abstract SqlDialect sqlDialect();

    public abstract SerializationProtocol serializationProtocol();

    public abstract NetworkClientConfig networkClientConfig();

    public abstract Optional<String> restrictedTable();

    public abstract Optional<String> restrictedDataset();

    public abstract Optional<String> catalog();

    public abstract Optional<String> schema();

    public abstract Optional<Branch> branch();

    public abstract Optional<CatalogMode> catalogMode();

    /**
     * Filled from FailOnReadDelay as whole seconds; empty when that parameter is unset or blank.
     */
    public abstract Optional<Duration> failOnReadDelay();

    /**
     * Set from the enableSchemas parameter.
     */
    @Value.Default
    public boolean reversedCatalogSchema() {
        return false;
    }

    @Value.Default
    public boolean schemasOnly() {
        return false;
    }

    @Value.Default
    public boolean enableKeyMetadata() {
        return false;
    }

    @Value.Default
    public boolean enableStatementTracing() {
        return false;
    }

    @Value.Default
    public boolean reloadableStreams() {
        return false;
    }

    /**
     * These true defaults match the defaults of() passes to getBooleanParam. As a result, a
     * builder-made config and a parsed one agree when the key is absent.
     */
    @Value.Default
    public boolean enableV2QueryApi() {
        return true;
    }

    @Value.Default
    public boolean enableV2QueryApiCompression() {
        return true;
    }

    public abstract Optional<Integer> numStreamsToBuffer();

    /**
     * Held as a HumanReadableByteCount in mebibytes; check() compares its byte count with
     * MAX_STREAM_SIZE_BUFFER_BYTES.
     */
    public abstract Optional<HumanReadableByteCount> maxStreamSizeMbToBuffer();

    @Value.Default
    public boolean retryStreamsOnError() {
        return true;
    }

    /**
     * Upper-cases the client agent's name and looks it up in ClientApp. For example, "Tableau"
     * becomes TABLEAU, while "Excel" makes valueOf throw and yields UNKNOWN; no client agent also
     * gives UNKNOWN. Locale.ENGLISH keeps "qliksense" mapping to QLIKSENSE even under a Turkish
     * default locale, where "i" would upper-case to a dotted capital.
     */
    @Value.Derived
    public ClientApp clientApp() {
        return networkClientConfig()
                .clientAgent()
                .map(agent -> {
                    try {
                        return ClientApp.valueOf(agent.name().toUpperCase(Locale.ENGLISH));
                    } catch (IllegalArgumentException e) {
                        return ClientApp.UNKNOWN;
                    }
                })
                .orElse(ClientApp.UNKNOWN);
    }

    /**
     * Runs when the generated builder builds. An empty Optional passes, a negative stream count
     * fails, and the size must lie in 0..1073741824 bytes inclusive. For example, 1024 MiB is
     * exactly 1073741824 bytes and passes, while 1025 MiB fails.
     */
    @Value.Check
    final void check() {
        Preconditions.checkArgument(
                numStreamsToBuffer().isEmpty() || numStreamsToBuffer().get() >= 0,
                "Invalid config value",
                SafeArg.of("config", NUM_STREAMS_TO_BUFFER_KEY));

        Preconditions.checkArgument(
                maxStreamSizeMbToBuffer().isEmpty()
                        || (maxStreamSizeMbToBuffer().get().toBytes() >= 0
                                && maxStreamSizeMbToBuffer().get().toBytes() <= MAX_STREAM_SIZE_BUFFER_BYTES),
                "Invalid config value",
                SafeArg.of("config", MAX_STREAM_SIZE_MB_TO_BUFFER_KEY));
    }

    /**
     * Only the parameter names are logged, never their values. Auth problems surface as
     * SQLException, but bad enum, number or proxy values escape as unchecked exceptions from the
     * parsing helpers.
     */
    public static CommonDriverConfig of(
            Map<String, String> caseInsensitiveConnectionParameters,
            String rawFoundryUrl,
            String agentName,
            String usernameKey,
            String tokenKey)
            throws SQLException {
        log.info(
                "Driver config keys that have been set: {}",
                UnsafeArg.of("properties", caseInsensitiveConnectionParameters.keySet()));

        // Branch stays empty unless the parameter is given and non-blank.
        Optional<Branch> branch =
                getParam(caseInsensitiveConnectionParameters, BRANCH_KEY).map(Branch::of);
        SqlDialect dialect = getParam(
                caseInsensitiveConnectionParameters, SQL_DIALECT_KEY, SqlDialect::valueOf, DEFAULT_DIALECT);
        SerializationProtocol serializationProtocol = getParam(
                caseInsensitiveConnectionParameters,
                SERIALIZATION_PROTOCOL_KEY,
                SerializationProtocol::valueOf,
                DEFAULT_SERIALIZATION_PROTOCOL);

        // Kept as the raw string so the error below can report exactly what was passed.
        Optional<String> rawCatalogMode =
                getParam(caseInsensitiveConnectionParameters, CATALOG_MODE_KEY);

        Optional<CatalogMode> catalogMode =
                rawCatalogMode.map(CatalogMode::valueOf);

        // The first get unwraps the Optional and the second yields the CatalogMode's enum value. A
        // string that CatalogMode.valueOf maps to Value.UNKNOWN is rejected here.
        if (catalogMode.isPresent() && catalogMode.get().get().equals(CatalogMode.Value.UNKNOWN)) {
            throw new SafeIllegalArgumentException(
                    "Unsupported catalog mode", UnsafeArg.of("catalogMode", rawCatalogMode.get()));
        }

        // Network settings are parsed before auth, so a proxy misconfiguration is reported ahead
        // of a missing token.
        NetworkClientConfig networkConfig =
                buildNetworkConfig(rawFoundryUrl, agentName, caseInsensitiveConnectionParameters);

        AuthMethod authMethod = buildAuthMethod(caseInsensitiveConnectionParameters, usernameKey, tokenKey);

        // Booleans use parseBoolean, so any value other than "true" in any case is false even
        // where the default is true; for example, EnableV2QueryApi=1 turns the V2 API off. A
        // missing NumStreamsToBuffer becomes 1, and a missing MaxStreamSizeInMbToBuffer becomes 32
        // MiB.
        return builder()
                .networkClientConfig(networkConfig)
                .authMethod(authMethod)
                .restrictedTable(getParam(caseInsensitiveConnectionParameters, RESTRICTED_TABLE_KEY))
                .restrictedDataset(getParam(caseInsensitiveConnectionParameters, RESTRICTED_DATASET_KEY))
                .catalog(getParam(caseInsensitiveConnectionParameters, CATALOG_KEY))
                .schema(getParam(caseInsensitiveConnectionParameters, SCHEMA_KEY))
                .reversedCatalogSchema(getBooleanParam(caseInsensitiveConnectionParameters, REVERSED_CATALOG_SCHEMA_KEY, false))
                .schemasOnly(getBooleanParam(caseInsensitiveConnectionParameters, SCHEMAS_ONLY_KEY, false))
                .enableKeyMetadata(getBooleanParam(caseInsensitiveConnectionParameters, ENABLE_KEY_METADATA_KEY, false))
                .branch(branch)
                .catalogMode(catalogMode)
                .sqlDialect(dialect)
                .serializationProtocol(serializationProtocol)
                .failOnReadDelay(getParam(
                        caseInsensitiveConnectionParameters,
                        FAIL_ON_READ_DELAY_SECONDS_KEY,
                        value -> Duration.ofSeconds(Integer.parseInt(value))))
                .enableStatementTracing(
                        getBooleanParam(caseInsensitiveConnectionParameters, STATEMENT_TRACING_KEY, false))
                .reloadableStreams(
                        getBooleanParam(caseInsensitiveConnectionParameters, RELOADABLE_STREAMS_KEY, false))
                .enableV2QueryApi(
                        getBooleanParam(caseInsensitiveConnectionParameters, ENABLE_V2_QUERY_API_KEY, true))
                .enableV2QueryApiCompression(getBooleanParam(
                        caseInsensitiveConnectionParameters, ENABLE_V2_QUERY_API_COMPRESSION_KEY, true))
                .numStreamsToBuffer(Optional.of(getIntParam(
                                caseInsensitiveConnectionParameters, NUM_STREAMS_TO_BUFFER_KEY)
                        .orElse(DEFAULT_NUM_STREAMS_TO_BUFFER)))
                .maxStreamSizeMbToBuffer(Optional.of(getParam(
                                caseInsensitiveConnectionParameters,
                                MAX_STREAM_SIZE_MB_TO_BUFFER_KEY,
                                val -> HumanReadableByteCount.mebibytes(Integer.valueOf(val)))
                        .orElseGet(() -> HumanReadableByteCount.mebibytes(DEFAULT_MAX_STREAM_SIZE_MB_TO_BUFFER))))
                .retryStreamsOnError(getBooleanParam(
                        caseInsensitiveConnectionParameters, RETRY_STREAMS_ON_ERROR_KEY, true))
                .build();
    }

    private static NetworkClientConfig buildNetworkConfig(
            String rawFoundryUrl, String driverAgentName, Map<String, String> parameters) {
        String cleanFoundryUrl = StringUtils.prependIfMissing(StringUtils.appendIfMissing(rawFoundryUrl, "/"), "https://");
        // Without a trust store path there is no SslConfiguration, and the network client is left
        // to its own default.
        Optional<Path> trustStorePath = getParam(parameters, TRUST_STORE_KEY, Paths::get);
        Optional<SslConfiguration> sslConfig = trustStorePath.map(SslConfiguration::of);

        Agent driverAgent = Agent.of(driverAgentName, CommonConstants.DRIVER_VERSION.getValue());
        Optional<String> clientAgentName = getParam(parameters, CLIENT_AGENT_KEY);
        Optional<String> clientAgentVersion = getParam(parameters, CLIENT_AGENT_VERSION_KEY);
        // A client agent exists only when its name is set; a version given without a name is
        // ignored.
        Optional<Agent> clientAgent =
                clientAgentName.map(name -> Agent.of(name, clientAgentVersion.orElse("0.0.0")));

        Optional<String> maybeProxyHost = getParam(parameters, PROXY_HOST_KEY);
        // The port is only read, and required, when a host is given; buildProxySelector parses it.
        Optional<ProxySelector> proxySelector = maybeProxyHost.map(proxyHost -> {
            String proxyPort = getParam(parameters, PROXY_PORT_KEY)
                    .orElseThrow(
                            () -> new SafeIllegalStateException("If proxyHost is set then proxyPort must also be set"));
            return buildProxySelector(proxyHost, proxyPort);
        });

        Optional<String> maybeProxyUsername = getParam(parameters, PROXY_USERNAME_KEY);
        // The password is required only alongside a username; a password alone is ignored.
        Optional<BasicCredentials> proxyCredentials = maybeProxyUsername.map(username -> {
            String password = getParam(parameters, PROXY_PASSWORD_KEY)
                    .orElseThrow(() ->
                            new SafeIllegalStateException("If proxyUsername is set then proxyPassword must also be set"));
            return BasicCredentials.of(username, password);
        });

        // Auto-detection stays on unless the value is set to something other than "true".
        boolean enableProxyAutoDetect = getParam(parameters, ENABLE_PROXY_AUTO_DETECT_KEY, Boolean::valueOf, true);

        Optional<Duration> connectTimeout = getParam(parameters, CONNECT_TIMEOUT, CommonDriverConfig::toDuration);
        Optional<Duration> readTimeout = getParam(parameters, READ_TIMEOUT, CommonDriverConfig::toDuration);
        Optional<Duration> writeTimeout = getParam(parameters, WRITE_TIMEOUT, CommonDriverConfig::toDuration);

        return NetworkClientConfig.builder()
                .baseUrl(cleanFoundryUrl)
                .sslConfig(sslConfig)
                .driverAgent(driverAgent)
                .clientAgent(clientAgent)
                .proxy(proxySelector)
                .proxyCredentials(proxyCredentials)
                .enableProxyAutoDetect(enableProxyAutoDetect)
                .connectTimeout(connectTimeout)
                .readTimeout(readTimeout)
                .writeTimeout(writeTimeout)
                .build();
    }

    /**
     * Three outcomes. When authMethod is neither OauthFlow nor ClientCredentials, including when
     * unset, the value under tokenKey becomes a bearer token. Otherwise the client secret comes
     * from oauthClientSecret or tokenKey, and the client ID is taken from the source that matches
     * the secret.
     */
    @DoNotLog
    private static AuthMethod buildAuthMethod(
            Map<String, String> params, String usernameKey, String tokenKey) throws SQLException {

        String authMethod = getParam(params, AUTH_METHOD_KEY).orElse("");

        // Both checks ignore case, so "oauthflow" selects OAuth.
        if (!(authMethod.equalsIgnoreCase(OAUTH_FLOW_AUTH)) && !(authMethod.equalsIgnoreCase(CLIENT_CREDENTIALS_AUTH))) {
            AuthHeader authHeader = getParam(params, tokenKey)
                    .map(token -> AuthHeader.of(BearerToken.valueOf(token)))
                    .orElseThrow(() -> new SQLInvalidAuthorizationSpecException("Authentication token is not set"));

            validateTokenLength(authHeader);

            return AuthMethod.Token.of(authHeader);
        }

        // Both fields may hold the secret, but setting both fails the checkState below.
        Optional<String> clientSecretField = getParam(params, OAUTH_CLIENT_SECRET_KEY);
        Optional<String> passwordField = getParam(params, tokenKey);

        Preconditions.checkState(
                passwordField.isEmpty() || clientSecretField.isEmpty(),
                "Token and client secret values cannot both be specified");
        // At most one of the two is present here, so this simply picks whichever was set.
        Optional<String> clientSecret = clientSecretField.or(() -> passwordField);

        Optional<String> maybeClientId;

        // The ID source follows the secret source: oauthClientSecret pairs with oauthClientId, and
        // the token key pairs with the username key. With neither set, oauthClientId is tried
        // first, then the username key.
        if (clientSecretField.isPresent()) {
            maybeClientId = getParam(params, OAUTH_CLIENT_ID_KEY);
        } else if (passwordField.isPresent()) {
            maybeClientId = getParam(params, usernameKey);
        } else {
            maybeClientId = getParam(params, OAUTH_CLIENT_ID_KEY).or(() -> getParam(params, usernameKey));
        }

        // Thrown as a checked SQLException, unlike the checkState failures, which are unchecked.
        String clientId = maybeClientId.orElseThrow(() -> new SQLException("Client ID must be specified if using OAuth"));

        // The browser flow allows an empty secret and uses port 30221 unless oauthRedirectPort is
        // set; a non-numeric port throws NumberFormatException.
        if (authMethod.equalsIgnoreCase(OAUTH_FLOW_AUTH)) {
            int redirectPort = getParam(params, OAUTH_REDIRECT_PORT_KEY)
                    .map(Integer::valueOf)
                    .orElse(DEFAULT_REDIRECT_PORT);
            return AuthMethod.OAuth.of(clientId, clientSecret, redirectPort);
        } else {
            // Client credentials cannot work without a secret, so its absence is rejected here.
            Preconditions.checkState(clientSecret.isPresent(), "Client secret is required for client credentials auth");
            return AuthMethod.ClientCredentials.of(clientId, clientSecret.get());
        }
    }

    /**
     * Only logs; a short token is still accepted and used. For example, a 120-character token
     * produces an error log, while 200 characters produces a debug line. The token itself is never
     * logged, only its length.
     */
    private static void validateTokenLength(AuthHeader authHeader) {
        int bearerTokenLength = authHeader.getBearerToken().getToken().length();

        if (bearerTokenLength < 160) {
            log.error(
                    "Passed a token that has been shortened to length {} and is therefore invalid."
                            + " This can occur when using client programs that truncate stored passwords,"
                            + " and it will result in a failure to authenticate.",
                    SafeArg.of("tokenLength", bearerTokenLength));
        } else {
            log.debug("Passed a token of length {}", SafeArg.of("tokenLength", bearerTokenLength));
        }
    }

    /**
     * createUnresolved defers the DNS lookup to connection time. A port outside 0..65535 makes
     * InetSocketAddress throw IllegalArgumentException, and non-numeric text makes parseInt throw.
     */
    private static ProxySelector buildProxySelector(String host, String port) {
        Proxy proxy = new Proxy(Type.HTTP, InetSocketAddress.createUnresolved(host, Integer.parseInt(port)));
        return new FixedProxySelector(proxy);
    }

    /**
     * parseBoolean never throws, so an unrecognised value silently becomes false rather than the
     * default.
     */
    private static boolean getBooleanParam(Map<String, String> parameters, String key, boolean defaultValue) {
        return getParam(parameters, key, Boolean::parseBoolean, defaultValue);
    }

    private static Optional<Integer> getIntParam(Map<String, String> parameters, String key) {
        return getParam(parameters, key, Integer::valueOf);
    }

    private static Optional<String> getParam(Map<String, String> parameters, String key) {
        return getParam(parameters, key, Function.identity());
    }

    private static <T> T getParam(Map<String, String> parameters, String key, Function<String, T> mapper, T defaultvalue) {
        return getParam(parameters, key, mapper).orElse(defaultvalue);
    }

    /**
     * Null and "" both become empty, so a blank parameter falls back to the caller's default.
     * Decryption runs before the mapper, so every mapper sees plaintext, and any exception the
     * mapper throws propagates to the caller.
     */
    private static <T> Optional<T> getParam(Map<String, String> parameters, String key, Function<String, T> mapper) {
        return Optional.ofNullable(parameters.get(key))
                .map(Strings::emptyToNull)
                .map(value -> maybeDecrypt(key, value))
                .map(mapper);
    }

    /**
     * Any failure is logged and rethrown with only the key name, so the value itself never reaches
     * the log or the exception.
     */
    private static String maybeDecrypt(String key, String value) {
        try {
            return WinCrypto.maybeDecrypt(value, APP_ENTROPY);
        } catch (Exception e) {
            log.error("Failed decrypting key: {}", SafeArg.of("key", key), e);
            throw new SafeRuntimeException("Failed decrypting key", e, SafeArg.of("key", key));
        }
    }

    private static Duration toDuration(String value) {
        return Duration.ofSeconds(Integer.parseInt(value));
    }

    /**
     * Returns the public Builder subclass so callers need not name the generated
     * ImmutableCommonDriverConfig type.
     */
    public static CommonDriverConfig.Builder builder() {
        return new Builder();
    }

    public static final class Builder extends ImmutableCommonDriverConfig.Builder {}
}
