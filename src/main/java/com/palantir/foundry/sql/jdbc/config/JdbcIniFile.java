/*
 * Declares an immutable value with two string maps, high and low priority, plus factories for an
 * empty value and a builder.
 */
package com.palantir.foundry.sql.jdbc.config;

import java.util.Map;

import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
public interface JdbcIniFile {

    Map<String, String> highPriority();

    Map<String, String> lowPriority();

    static JdbcIniFile empty() {
        return builder().build();
    }

    static Builder builder() {
        return new Builder();
    }

    class Builder extends ImmutableJdbcIniFile.Builder {}
}
