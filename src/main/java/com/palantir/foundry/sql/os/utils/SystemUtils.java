/*
 * Tells the host OS apart by matching a prefix of the lowercased os.name property.
 */
package com.palantir.foundry.sql.os.utils;

import java.util.Locale;

/** Tells which operating system the driver runs on. */
public final class SystemUtils {
    /**
     * Lowercased once at class load with Locale.ROOT. An unset property becomes an empty string,
     * which makes both checks false.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }

    private SystemUtils() {}
}
