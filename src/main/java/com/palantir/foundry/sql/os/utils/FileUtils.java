package com.palantir.foundry.sql.os.utils;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

/** File system helpers. */
public final class FileUtils {

    /** The folder holding the jar (or class folder) that the class was loaded from. */
    public static Path getJarFolder(Class<?> clazz) {
        try {
            return Paths.get(clazz.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        } catch (URISyntaxException | RuntimeException e) {
            throw new SafeIllegalStateException(
                    "Cannot find the folder of the driver jar", e, SafeArg.of("class", clazz.getName()));
        }
    }

    private FileUtils() {}
}
