/*
 * Loads a JdbcIniFile from an INI file, copying its "high-priority" and "low-priority" sections
 * into the two maps. The public method resolves a file name against the folder FileUtils gives for
 * this class's jar and passes that path to the package-visible reader. A missing or unreadable
 * file yields an empty value and a log line, not an exception.
 */
package com.palantir.foundry.sql.jdbc.config;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.os.utils.FileUtils;
import com.palantir.logsafe.UnsafeArg;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.collect.Streams;
import shadow.palantir.driver.org.apache.commons.configuration2.Configuration;
import shadow.palantir.driver.org.apache.commons.configuration2.INIConfiguration;

public enum JdbcIniFileReader {
    INSTANCE;

    private static final Logger log = DriverLoggerFactory.getLogger(JdbcIniFileReader.class);

    private static final String HIGH_PRIORITY_SECTION = "high-priority";
    private static final String LOW_PRIORITY_SECTION = "low-priority";

    /**
     * Finds, and reads the config file specified by {@code fileName}. If no suitable config file can be found, or if an
     * error occurs reading the file, then an empty {@link JdbcIniFile} is returned.
     * <p>
     * The file is searched for in the folder containing the jar file.
     *
     * @param fileName the name of the file
     * @return a {@link JdbcIniFile} representation of the file
     */
    public JdbcIniFile readConfigFile(String fileName) {
        Path configFilePath = FileUtils.getJarFolder(JdbcIniFileReader.class).resolve(fileName);
        return readConfigFile(configFilePath);
    }

    @VisibleForTesting
    JdbcIniFile readConfigFile(Path configFilePath) {
        // A missing file is an expected case, so it is logged at info level and gives the empty
        // value.
        if (!exists(configFilePath)) {
            log.info("Properties file not found: {}", UnsafeArg.of("filePath", configFilePath));
            return JdbcIniFile.empty();
        }

        // Explicit UTF-8 avoids depending on the platform default charset.
        INIConfiguration config = new INIConfiguration();
        try (InputStream is = Files.newInputStream(configFilePath, StandardOpenOption.READ);
                Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
            config.read(reader);

            log.info("Found properties file: {}", UnsafeArg.of("filePath", configFilePath));

            // A null section is treated as an empty map, so a file with only one of the two
            // sections, or neither, still builds.
            Map<String, String> lowPriorityProperties = Optional.ofNullable(config.getSection(LOW_PRIORITY_SECTION))
                    .map(JdbcIniFileReader::convertSectionToMap)
                    .orElseGet(Collections::emptyMap);
            Map<String, String> highPriorityProperties = Optional.ofNullable(config.getSection(HIGH_PRIORITY_SECTION))
                    .map(JdbcIniFileReader::convertSectionToMap)
                    .orElseGet(Collections::emptyMap);

            // The builder copies each map into an ImmutableMap, which rejects null keys or values;
            // such a failure lands in the catch below.
            return JdbcIniFile.builder()
                    .lowPriority(lowPriorityProperties)
                    .highPriority(highPriorityProperties)
                    .build();
        } catch (Exception e) {
            // Any failure while opening, parsing or building discards whatever was read and
            // returns the empty value, logged as a warning with its cause.
            log.warn("Error opening properties file: {}", UnsafeArg.of("filePath", configFilePath), e);
            return JdbcIniFile.empty();
        }
    }

    private static boolean exists(Path configFilePath) {
        try {
            // Files.notExists returns false when existence cannot be determined, so such a path
            // counts as present, and a later read error is then caught in readConfigFile.
            return !Files.notExists(configFilePath);
        } catch (Exception e) {
            log.debug("Error checking for properties file: {}", UnsafeArg.of("filePath", configFilePath), e);
            return false;
        }
    }

    /**
     * The "" default keeps every value non-null, since Collectors.toMap throws on a null value.
     */
    private static Map<String, String> convertSectionToMap(Configuration section) {
        return Streams.stream(section.getKeys())
                .collect(Collectors.toMap(key -> key, key -> section.getString(key, "")));
    }
}
