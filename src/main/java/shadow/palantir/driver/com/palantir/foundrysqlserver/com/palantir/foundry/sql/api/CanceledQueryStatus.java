/*
 * Immutable marker type for a canceled query status: it has no fields, and every call to of()
 * hands back one shared instance. Jackson also uses of() to read it from JSON.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize
@JsonIgnoreProperties(ignoreUnknown = true)
@Safe
public final class CanceledQueryStatus {

    private static final CanceledQueryStatus INSTANCE = new CanceledQueryStatus();

    private CanceledQueryStatus() {}

    @Override
    @Safe
    public String toString() {
        return "CanceledQueryStatus{}";
    }

    /**
     * The PROPERTIES creator takes no arguments, so any JSON object maps to INSTANCE, and unknown
     * fields are ignored.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public static CanceledQueryStatus of() {
        return INSTANCE;
    }
}
