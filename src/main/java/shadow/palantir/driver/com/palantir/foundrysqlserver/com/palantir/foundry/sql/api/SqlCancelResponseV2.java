/*
 * Represents a cancel response with no fields. The private constructor leaves of() as the way to
 * get a value, and of() always returns the one shared INSTANCE, so the inherited identity equals
 * treats every such value as equal.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Empty response type; all values are the same shared instance.
 */
@Safe
@JsonSerialize
@JsonIgnoreProperties(
        ignoreUnknown = true)
public final class SqlCancelResponseV2 {
    private static final SqlCancelResponseV2 INSTANCE = new SqlCancelResponseV2();

    private SqlCancelResponseV2() {}

    @Override
    @Safe
    public String toString() {
        return "SqlCancelResponseV2{}";
    }

    /**
     * Jackson calls this no-argument creator when reading JSON, so deserialized values are the
     * shared instance too.
     */
    @JsonCreator(mode = JsonCreator.Mode.PROPERTIES)
    public static SqlCancelResponseV2 of() {
        return INSTANCE;
    }
}
