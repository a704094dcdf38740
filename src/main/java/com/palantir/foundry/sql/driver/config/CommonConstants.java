/*
 * Shared constants for the driver: the connection-parameter names that CommonDriverConfig looks
 * up, the accepted authMethod values, and the defaults for dialect, serialization protocol and
 * OAuth redirect port. It also holds the driver version. The class holds only static values and
 * cannot be instantiated.
 */
package com.palantir.foundry.sql.driver.config;

import java.util.Optional;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SerializationProtocol;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.sls.versions.SlsVersion;

public final class CommonConstants {

    /**
     * Credential names for OAuth refresh tokens, kept separate for the JDBC and ODBC drivers.
     */
    public static final String JDBC_REFRESH_TOKEN_CREDENTIAL_NAME = "Foundry_JDBC_Driver_OAuth";
    public static final String ODBC_REFRESH_TOKEN_CREDENTIAL_NAME = "Foundry_ODBC_Driver_OAuth";

    private CommonConstants() {}

    /**
     * Read from the Implementation-Version attribute of the manifest for this package. When that
     * is null, as when running from unpacked classes, it falls back to 0.0.0. CommonDriverConfig
     * uses it as the driver agent's version.
     */
    public static final SlsVersion DRIVER_VERSION = Optional.ofNullable(
            CommonConstants.class.getPackage().getImplementationVersion())
            .map(SlsVersion::valueOf)
            .orElseGet(() -> SlsVersion.valueOf("0.0.0"));

    // connection parameters
    public static final String BRANCH_KEY = "branch";
    /**
     * The name alone decides CommonDriverConfig.clientApp. The version is ignored unless a name is
     * also set, and defaults to 0.0.0 when it is missing.
     */
    public static final String CLIENT_AGENT_KEY = "userAgent";
    public static final String CLIENT_AGENT_VERSION_KEY = "userAgentVersion";
    public static final String SQL_DIALECT_KEY = "dialect";
    public static final String SERIALIZATION_PROTOCOL_KEY = "serializationProtocol";
    public static final String RESTRICTED_TABLE_KEY = "table";
    public static final String RESTRICTED_DATASET_KEY = "dataset";
    /**
     * The enableSchemas parameter is what sets the reversedCatalogSchema flag.
     */
    public static final String REVERSED_CATALOG_SCHEMA_KEY = "enableSchemas";
    public static final String SCHEMAS_ONLY_KEY = "schemasOnly";
    public static final String ENABLE_KEY_METADATA_KEY = "enableKeyMetadata";
    public static final String CATALOG_KEY = "catalog";
    public static final String SCHEMA_KEY = "schema";
    public static final String CATALOG_MODE_KEY = "catalogMode";
    public static final String TRUST_STORE_KEY = "trustStorePath";

    /**
     * A proxy host needs a port and a proxy username needs a password; CommonDriverConfig throws
     * if either partner is missing.
     */
    public static final String PROXY_HOST_KEY = "proxyHost";
    public static final String PROXY_PORT_KEY = "proxyPort";
    public static final String PROXY_USERNAME_KEY = "proxyUsername";
    public static final String PROXY_PASSWORD_KEY = "proxyPassword";
    public static final String ENABLE_PROXY_AUTO_DETECT_KEY = "enableProxyAutoDetect";

    /**
     * Timeout values are whole seconds, parsed as int.
     */
    public static final String CONNECT_TIMEOUT = "connectTimeout";
    public static final String READ_TIMEOUT = "readTimeout";
    public static final String WRITE_TIMEOUT = "writeTimeout";

    /**
     * authMethod values are compared ignoring case; any other value, or none at all, selects token
     * auth.
     */
    public static final String AUTH_METHOD_KEY = "authMethod";
    public static final String OAUTH_FLOW_AUTH = "OauthFlow";
    public static final String CLIENT_CREDENTIALS_AUTH = "ClientCredentials";

    public static final String OAUTH_CLIENT_ID_KEY = "oauthClientId";
    public static final String OAUTH_CLIENT_SECRET_KEY = "oauthClientSecret";
    public static final String OAUTH_REDIRECT_PORT_KEY = "oauthRedirectPort";

    public static final SqlDialect DEFAULT_DIALECT = SqlDialect.ODBC;
    public static final SerializationProtocol DEFAULT_SERIALIZATION_PROTOCOL = SerializationProtocol.ARROW_V1;
    /**
     * Local port for the OAuth redirect when oauthRedirectPort is not set.
     */
    public static final int DEFAULT_REDIRECT_PORT = 30221;
    public static final String RELOADABLE_STREAMS_KEY = "ReloadableStreams";
    public static final String ENABLE_V2_QUERY_API_KEY = "EnableV2QueryApi";
    public static final String ENABLE_V2_QUERY_API_COMPRESSION_KEY = "EnableV2QueryApiCompression";
    public static final String NUM_STREAMS_TO_BUFFER_KEY = "NumStreamsToBuffer";
    public static final String MAX_STREAM_SIZE_MB_TO_BUFFER_KEY = "MaxStreamSizeInMbToBuffer";
    public static final String RETRY_STREAMS_ON_ERROR_KEY = "RetryStreamsOnError";
    /**
     * Value in whole seconds, turned into a Duration.
     */
    public static final String FAIL_ON_READ_DELAY_SECONDS_KEY = "FailOnReadDelay";
    public static final String STATEMENT_TRACING_KEY = "EnableStatementTracing";
}
