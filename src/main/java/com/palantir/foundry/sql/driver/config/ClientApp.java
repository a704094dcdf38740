/*
 * Client applications recognised from the client agent name, with UNKNOWN as the fallback.
 */
package com.palantir.foundry.sql.driver.config;

public enum ClientApp {
    POWERBI,
    TABLEAU,
    QLIKSENSE,
    UNKNOWN
}
