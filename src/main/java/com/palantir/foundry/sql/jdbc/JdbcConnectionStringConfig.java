/*
 * Declares the parsed driver configuration: a required common driver config plus optional log and
 * native-library temp directories, built through a Builder that subclasses the generated immutable
 * builder.
 */
package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.config.CommonDriverConfig;
import com.palantir.logsafe.DoNotLog;

import java.nio.file.Path;
import java.util.Optional;

import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@DoNotLog
interface JdbcConnectionStringConfig {

    CommonDriverConfig common();

    Optional<Path> logDirectory();

    Optional<Path> nativeLibTempDirectory();

    static JdbcConnectionStringConfig.Builder builder() {
        return new JdbcConnectionStringConfig.Builder();
    }

    class Builder extends ImmutableJdbcConnectionStringConfig.Builder {}
}
