/*
 * Stateless marker signalling that a query is running. of() always returns the single shared
 * instance, which Jackson's no-argument property creator also returns when reading JSON, with
 * unknown properties ignored.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Indicates that the query is running.
 */
@Safe
@JsonSerialize
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RunningQueryStatus {
    private static final RunningQueryStatus INSTANCE = new RunningQueryStatus();

    private RunningQueryStatus() {}

    @Override
    @Safe
    public String toString() {
        return "RunningQueryStatus{}";
    }

    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public static RunningQueryStatus of() {
        return INSTANCE;
    }
}
