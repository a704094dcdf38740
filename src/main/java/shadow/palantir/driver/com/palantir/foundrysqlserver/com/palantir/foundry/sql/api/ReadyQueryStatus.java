/*
 * Stateless marker type signalling that a query is ready. of() always returns the single shared
 * instance, and Jackson's no-argument property creator maps incoming JSON to that instance.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Indicates that the query is ready.
 */
@Safe
@JsonSerialize
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ReadyQueryStatus {
    private static final ReadyQueryStatus INSTANCE = new ReadyQueryStatus();

    private ReadyQueryStatus() {}

    @Override
    @Safe
    public String toString() {
        return "ReadyQueryStatus{}";
    }

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public static ReadyQueryStatus of() {
        return INSTANCE;
    }
}
