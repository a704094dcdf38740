/*
 * Turns a foundrysql JDBC URL into a JdbcConnectionStringConfig. Both entry points first run
 * validateFoundryUri, which normalizes the URL and splits it into a URI and a query-parameter map.
 * tryParseJdbcUri then merges those parameters with the caller's defaults and the foundry.ini
 * values from the injected reader, and builds the config from the merged map.
 */
package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.config.CommonDriverConfig;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.jdbc.config.JdbcIniFile;
import com.palantir.foundry.sql.jdbc.config.JdbcIniFileReader;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.base.Splitter;
import shadow.palantir.driver.org.immutables.value.Value;

final class JdbcConnectionStringParser {

    private static final Logger log = DriverLoggerFactory.getLogger(JdbcConnectionStringParser.class);
    /**
     * Empty pieces are dropped, so a trailing '?' leaves just the host part.
     */
    private static final Splitter HOST_PARAM_SPLITTER = Splitter.on('?').omitEmptyStrings();
    private static final Splitter PARAM_SPLITTER = Splitter.on('&').omitEmptyStrings();
    /**
     * Empty pieces are kept, so 'a=' gives ['a', ''] and passes with an empty value, while 'a' or
     * 'a=b=c' fail the two-part check below.
     */
    private static final Splitter PARAM_KEY_VALUE_SPLITTER = Splitter.on('=');
    @VisibleForTesting
    static final String PROPERTIES_FILE = "foundry.ini";
    private final JdbcIniFileReader iniFileReader;

    JdbcConnectionStringParser(JdbcIniFileReader iniFileReader) {
        this.iniFileReader = iniFileReader;
    }

    /**
     * Returns empty only when validateFoundryUri declines the URL; a missing host, bad query pairs
     * or a failing directory check throw instead.
     */
    Optional<JdbcConnectionStringConfig> tryParseJdbcUri(String jdbcUri, Properties defaults) throws SQLException {
        Optional<FoundryJdbcUri> maybeFoundryUri = validateFoundryUri(jdbcUri);
        if (!maybeFoundryUri.isPresent()) {
            log.warn("Couldn't parse properties");
            return Optional.empty();
        }
        return Optional.of(parseFoundryJdbcUri(maybeFoundryUri.get(), defaults));
    }

    static boolean acceptsJdbcUri(String jdbcUrl) {
        return validateFoundryUri(jdbcUrl).isPresent();
    }

    private static Optional<FoundryJdbcUri> validateFoundryUri(String jdbcUrl) {
        String withoutJdbcUrl = jdbcUrl.replaceFirst("^jdbc:", "");
        String withoutHttpsUrl = withoutJdbcUrl.replaceFirst(
                String.format("^%s:(//)?https:(//)?", "foundrysql"), String.format("%s://", "foundrysql"));

        List<String> hostAndParams = HOST_PARAM_SPLITTER.splitToList(withoutHttpsUrl);
        if (hostAndParams.size() > 2) {
            log.warn("Invalid URI, too many `?` characters");
            return Optional.empty();
        }
        URI uri;
        try {
            uri = new URI(hostAndParams.get(0));
        } catch (URISyntaxException e) {
            log.warn("Invalid URI syntax");
            return Optional.empty();
        }

        // Any other scheme, or a URI with no scheme, is declined without a warning, unlike the
        // syntax failures above.
        if (!"foundrysql".equals(uri.getScheme())) {
            return Optional.empty();
        }

        String params = hostAndParams.stream().skip(1).findFirst().orElse("");
        // A pair without exactly one '=' fails checkArgument and a repeated key makes
        // Collectors.toMap throw, so these errors escape even acceptsJdbcUri instead of giving
        // false.
        Map<String, String> connectionParameters = PARAM_SPLITTER.splitToList(params).stream()
                .map(PARAM_KEY_VALUE_SPLITTER::splitToList)
                .peek(keyValue -> Preconditions.checkArgument(keyValue.size() == 2, "Invalid connection parameters syntax"))
                .collect(Collectors.toMap(keyValue -> keyValue.get(0), keyValue -> keyValue.get(1)));

        return Optional.of(
                ImmutableFoundryJdbcUri.of(uri, connectionParameters));
    }

    private JdbcConnectionStringConfig parseFoundryJdbcUri(FoundryJdbcUri foundryUri, Properties defaults) throws SQLException {
        String host = Optional.ofNullable(foundryUri.hostPort().getHost()).orElseThrow(() -> new SQLException("Foundry URL is not set"));
        int port = foundryUri.hostPort().getPort();
        String foundryUrl = String.format("https://%s%s/", host,
                port > 0 ? ":" + port : "");
        // Every default key and value is cast to String, so a non-String entry throws
        // ClassCastException.
        Map<String, String> defaultParams =
                defaults.entrySet().stream().collect(Collectors.toMap(entry -> (String) entry.getKey(), entry -> (String) entry.getValue()));
        JdbcIniFile iniConfig = iniFileReader.readConfigFile(PROPERTIES_FILE);
        // case-insensitive, properties are not case-sensitive
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // Later putAll calls overwrite earlier ones, so precedence rises from ini low priority to
        // caller defaults, URL parameters and ini high priority; keys differing only in case
        // collapse into one entry.
        params.putAll(iniConfig.lowPriority());
        params.putAll(defaultParams);
        params.putAll(foundryUri.parameters());
        params.putAll(iniConfig.highPriority());

        Optional<Path> logPath = folderPath(params, "LogPath", false);
        Optional<Path> nativeLibTempDirectory = folderPath(params, "NativeLibTempDir", true);

        return JdbcConnectionStringConfig.builder()
                .common(
                        CommonDriverConfig.of(
                                params,
                                foundryUrl,
                                "foundry-sql-jdbc-driver",
                                "user",
                                "password"))
                .logDirectory(logPath)
                .nativeLibTempDirectory(nativeLibTempDirectory)
                .build();
    }

    /**
     * Returns empty when the property is absent; otherwise the path must be an existing writable
     * directory or checkArgument throws, the directory check running first. Missing execute
     * permission only logs a warning.
     */
    private static Optional<Path> folderPath(Map<String, String> params, String property, boolean requiresExecutable) {
        // case insensitive search for the property
        Optional<Path> maybePath = Optional.ofNullable(params.get(property)).map(pathText -> Paths.get(pathText));
        maybePath.ifPresent(path -> Preconditions.checkArgument(Files.isDirectory(path), "Path does not exist or is not a directory",
                SafeArg.of("property", property), UnsafeArg.of("path", path)));
        maybePath.ifPresent(path -> Preconditions.checkArgument(Files.isWritable(path), "Directory is not writable",
                SafeArg.of("property", property), UnsafeArg.of("path", path)));
        maybePath.ifPresent(path -> {
            if (requiresExecutable && !Files.isExecutable(path)) {
                log.warn("Property {} with directory {} is not executable",
                        UnsafeArg.of("property", property),
                        UnsafeArg.of("path", path));
            }
        });
        return maybePath;
    }

    /**
     * Value type built positionally by ImmutableFoundryJdbcUri.of; hostPort keeps the foundrysql
     * scheme.
     */
    @Value.Immutable
    interface FoundryJdbcUri {
        @Value.Parameter URI hostPort();

        @Value.Parameter Map<String, String> parameters();
    }
}
