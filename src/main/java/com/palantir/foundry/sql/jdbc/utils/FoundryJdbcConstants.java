/*
 * Splits the driver version on dots once, at class load, and parses the first and second parts as
 * the major and minor numbers; a missing or non-numeric part gives 0. For example, 2.15.0-rc1
 * gives 2 and 15, and dev gives 0 and 0.
 */
package com.palantir.foundry.sql.jdbc.utils;

import com.palantir.foundry.sql.driver.config.CommonConstants;

import java.util.List;

import shadow.palantir.driver.com.google.common.base.Splitter;

/** The driver's version numbers, from its jar's Implementation-Version (0.0.0 when there is none). */
public final class FoundryJdbcConstants {
    private static final List<String> VERSION_PARTS =
            Splitter.on('.').splitToList(CommonConstants.DRIVER_VERSION.getValue());

    public static int majorVersion() {
        return versionPart(0);
    }

    public static int minorVersion() {
        return versionPart(1);
    }

    private static int versionPart(int index) {
        try {
            return index < VERSION_PARTS.size() ? Integer.parseInt(VERSION_PARTS.get(index)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private FoundryJdbcConstants() {}
}
