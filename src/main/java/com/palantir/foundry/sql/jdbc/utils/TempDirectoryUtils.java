/*
 * Deletes the files directly inside one directory whose names match a brace glob of two prefixes,
 * without descending into subdirectories. Errors never propagate: a file that cannot be deleted is
 * logged and skipped, and a directory that cannot be listed is logged once.
 */
package com.palantir.foundry.sql.jdbc.utils;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.UnsafeArg;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;

/** Removes the native library files that earlier runs unpacked into the temp directory. */
public final class TempDirectoryUtils {
    private static final Logger log = DriverLoggerFactory.getLogger(TempDirectoryUtils.class);

    /** The names JNA and zstd-jni give the native libraries they unpack. */
    private static final String TEMP_LIB_FILES = "{jna*,libzstd-jni*}";

    public static void cleanupTempLibFiles(Path tempDirectory) {
        // The glob matches file names only. A missing path or a path that is not a directory fails
        // here and goes to the outer catch.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(tempDirectory, TEMP_LIB_FILES)) {
            for (Path file : files) {
                try {
                    Files.deleteIfExists(file);
                } catch (IOException e) {
                    // Only this file is given up; the loop goes on to the next match.
                    log.warn("Could not delete temporary library file {}", UnsafeArg.of("file", file), e);
                }
            }
        } catch (IOException e) {
            log.warn("Could not clean up temporary directory {}", UnsafeArg.of("directory", tempDirectory), e);
        }
    }

    private TempDirectoryUtils() {}
}
