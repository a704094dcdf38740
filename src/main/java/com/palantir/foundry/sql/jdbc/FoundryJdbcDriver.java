package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.auth.TokenSupplier;
import com.palantir.foundry.sql.driver.auth.TokenSupplierVisitor;
import com.palantir.foundry.sql.driver.catalog.CatalogManager;
import com.palantir.foundry.sql.driver.catalog.CatalogManagerFactory;
import com.palantir.foundry.sql.driver.clients.ServiceClients;
import com.palantir.foundry.sql.driver.clients.ServiceClientsFactory;
import com.palantir.foundry.sql.driver.clients.ServiceClientsLoader;
import com.palantir.foundry.sql.driver.config.CommonConstants;
import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.logging.Args;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.foundry.sql.driver.schema.TimezoneConverter;
import com.palantir.foundry.sql.driver.statement.QueryManager;
import com.palantir.foundry.sql.driver.statement.QueryManagerFactory;
import com.palantir.foundry.sql.jdbc.config.JdbcIniFileReader;
import com.palantir.foundry.sql.jdbc.utils.FoundryJdbcConstants;
import com.palantir.foundry.sql.jdbc.utils.TempDirectoryUtils;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.time.ZoneOffset;
import java.util.Optional;
import java.util.Properties;
import java.util.UUID;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;

/** Driver implementation compatible with Java driver. */
public final class FoundryJdbcDriver implements Driver {
    private static final Logger log = DriverLoggerFactory.getLogger(FoundryJdbcDriver.class);
    private static final String JAVA_TEMP_DIRECTORY_PROPERTY = "java.io.tmpdir";
    private static final String DEFAULT_TEMP_SUB_DIRECTORY = "foundry-jdbc";

    private final JdbcConnectionStringParser jdbcConnectionStringParser =
            new JdbcConnectionStringParser(JdbcIniFileReader.INSTANCE);

    /**
     * Random per instance, so log lines can tell apart the statically registered driver from any
     * created later.
     */
    private final UUID driverId = UUID.randomUUID();

    static {
        try {
            DriverManager.registerDriver(new FoundryJdbcDriver());
        } catch (SQLException e) {
            throw new SafeRuntimeException("Failed to register Foundry driver");
        }
    }

    public FoundryJdbcDriver() {
        log.info(
                "Creating new driver instance {}. Classloader: {} JVM: {}",
                SafeArg.of("driverId", driverId),
                UnsafeArg.of("classLoader", FoundryJdbcDriver.class.getClassLoader()),
                UnsafeArg.of("jvm", ManagementFactory.getRuntimeMXBean().getName()));
    }

    /**
     * Attempts to make a database connection to the given URL. The driver should return "null" if it realizes it is
     * the wrong kind of driver to connect to the given URL. This will be common, as when the JDBC driverManager is asked
     * to connect to a given URL it passes the URL to each loaded driver in turn.
     *
     * <P>The driver should raise an SQLException if it is the right driver to connect to the given URL but has trouble
     * connecting to the database.
     *
     * <P>The java.util.Properties argument can be used to pass arbitrary string tag/value pairs as connection
     * arguments. Normally at least "user" and "password" properties should be included in the Properties.
     *
     * @param jdbcUrl The URL of the database to connect to
     * @param defaults a list of arbitrary string tag/value pairs as connection arguments. The properties
     *        provided in the URL will override these.
     * @return a <code>Connection</code> object that represents a connection to the URL
     * @exception SQLException if a database access error occurs or the url is <code>null</code>
     */
    @Override
    public Connection connect(String jdbcUrl, Properties defaults) throws SQLException {
        log.info("Creating new connection for driver: {}", SafeArg.of("driverId", driverId));

        Optional<JdbcConnectionStringConfig> maybeConnectionProperties =
                jdbcConnectionStringParser.tryParseJdbcUri(jdbcUrl, defaults);

        // Returning null, not throwing, follows the Driver contract so DriverManager can go on to
        // try other drivers.
        if (maybeConnectionProperties.isEmpty()) {
            log.warn("Couldn't parse JDBC URI");
            return null;
        }

        JdbcConnectionStringConfig properties = maybeConnectionProperties.get();

        // This runs on every connect, so a URL without a log directory turns file logging off.
        if (properties.logDirectory().isPresent()) {
            DriverLoggerFactory.initFileLogging(properties.logDirectory().get());
        } else {
            DriverLoggerFactory.disableFileLogging();
        }

        Optional<Path> maybeTempDirectory = getTemporaryDirectory(properties.nativeLibTempDirectory());

        // The temp directory is cleaned before it is published. jna.tmpdir and ZstdTempFolder are
        // JVM-wide system properties, so the latest connection's directory applies to every later
        // native load in the process.
        if (maybeTempDirectory.isPresent()) {
            Path tempDirectory = maybeTempDirectory.get();

            // Set temporary file location for native libraries and clean up any old temporary files created in
            // previous runs
            TempDirectoryUtils.cleanupTempLibFiles(tempDirectory);

            // Point the tempdir locations used when loading native dependencies at the configured folder
            log.info("Native lib temp directory: {}", UnsafeArg.of("tempDirectory", tempDirectory));
            System.setProperty("jna.tmpdir", tempDirectory.toString());
            System.setProperty("ZstdTempFolder", tempDirectory.toString());
        }

        ServiceClients serviceClients = ServiceClientsLoader.getInstance()
                .get(properties.common().networkClientConfig(), ServiceClientsFactory.INSTANCE);

        // A single token supplier is shared by the remote logger, the query manager and the
        // catalog manager below.
        final TokenSupplier tokenSupplier = properties.common()
                .authMethod()
                .accept(new TokenSupplierVisitor(serviceClients, "Foundry_JDBC_Driver_OAuth"));

        ConnectionDetails connection = ConnectionDetails.create(properties.common());
        log.info("Created connection: {}", Args.connectionId(connection.id()));
        RemoteLogger remoteLogger = new RemoteLogger(
                tokenSupplier, CommonConstants.DRIVER_VERSION.getValue(), serviceClients.logReceiver());
        // Timestamps are converted with a fixed UTC zone, not the JVM default zone.
        QueryManager queryManager = QueryManagerFactory.get(
                tokenSupplier,
                serviceClients,
                connection,
                properties.common(),
                TimezoneConverter.utc(),
                ZoneOffset.UTC,
                remoteLogger);
        SqlMetadataServiceBlocking sqlMetadataService = serviceClients.sqlMetadataServiceBlocking();
        CatalogManager catalogManager =
                CatalogManagerFactory.get(properties.common(), tokenSupplier, sqlMetadataService);
        return new FoundryJdbcConnection(
                tokenSupplier, connection, queryManager, catalogManager, properties.common().sqlDialect());
    }

    /**
     * Retrieves whether the driver thinks that it can open a connection to the given URL. Typically drivers will return
     * <code>true</code> if they understand the subprotocol specified in the URL and <code>false</code> if they do not.
     *
     * @param url the URL of the database
     * @return <code>true</code> if this driver understands the given URL; <code>false</code> otherwise
     * @exception SQLException if a database access error occurs or the url is <code>null</code>
     */
    @Override
    public boolean acceptsURL(String url) throws SQLException {
        log.info("Checking URL");

        // The Driver contract asks for an SQLException on a null URL.
        if (url == null) {
            throw new SQLException("Url is null");
        }

        return JdbcConnectionStringParser.acceptsJdbcUri(url);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String _url, Properties _info) {
        log.warn("Calling getPropertyInfo");
        // No connection properties are advertised; callers get an empty array.
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return FoundryJdbcConstants.majorVersion();
    }

    @Override
    public int getMinorVersion() {
        return FoundryJdbcConstants.minorVersion();
    }

    /**
     * Get whether this JDBC driver is a genuine JDBC Compliant driver
     * @return <code>true</code> as we are
     */
    @Override
    public boolean jdbcCompliant() {
        return true;
    }

    @Override
    public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("Currently not supported in Foundry JDBC driver");
    }

    /**
     * An explicit directory is returned without checking that it exists. Otherwise the default is
     * created under java.io.tmpdir, so a tmpdir of /tmp gives /tmp/foundry-jdbc. Any failure
     * yields empty, and connect then skips the native temp setup.
     */
    private static Optional<Path> getTemporaryDirectory(Optional<Path> nativeLibTempDirectory) {
        if (nativeLibTempDirectory.isPresent()) {
            return Optional.of(nativeLibTempDirectory.get());
        }

        // Check if we can create the directories in the temporary location by default.
        Path javaTempDir = Paths.get(System.getProperty(JAVA_TEMP_DIRECTORY_PROPERTY));
        Path tempDir = javaTempDir.resolve(DEFAULT_TEMP_SUB_DIRECTORY);

        try {
            // This succeeds when the directory already exists, so repeated connects reuse it.
            Files.createDirectories(tempDir);
            return Optional.of(tempDir);
        } catch (Exception e) {
            log.debug("Failed creating temp dir", e);
            return Optional.empty();
        }
    }
}
