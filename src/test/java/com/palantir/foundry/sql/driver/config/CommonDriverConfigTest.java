/*
 * Builds CommonDriverConfig from a settings map and checks both what it derives and what it
 * rejects. The helper copies the settings into a case-insensitive map and passes a fixed host and
 * port along with the other arguments. Each test calls only that helper.
 */
package com.palantir.foundry.sql.driver.config;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.sql.SQLInvalidAuthorizationSpecException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogMode;

class CommonDriverConfigTest {

    private static CommonDriverConfig of(Map<String, String> settings) throws Exception {
        // A TreeMap ordered by CASE_INSENSITIVE_ORDER treats catalogMode and CATALOGMODE as one
        // key, so lookups ignore the case the caller wrote.
        Map<String, String> parameters = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        parameters.putAll(settings);
        return CommonDriverConfig.of(parameters, "host:8443", "agent", "user", "password");
    }

    @Test
    void buildsConfigFromSettings() throws Exception {
        CommonDriverConfig config = of(Map.of("password", "token", "catalogMode", "tabular", "schema", "s"));

        // The host:port, given without a scheme, comes back as an https base URL ending in a
        // slash. The lowercase value tabular maps to CatalogMode.TABULAR.
        assertThat(config.networkClientConfig().baseUrl()).isEqualTo("https://host:8443/");
        assertThat(config.catalogMode()).contains(CatalogMode.TABULAR);
        assertThat(config.schema()).contains("s");
    }

    @Test
    void refusesMissingTokenAndUnknownCatalogMode() {
        // With no password setting the token is missing, and this surfaces as an SQL authorization
        // error. An unknown catalog mode is instead an argument error.
        assertThatThrownBy(() -> of(Map.of()))
                .isInstanceOf(SQLInvalidAuthorizationSpecException.class)
                .hasMessage("Authentication token is not set");
        assertThatThrownBy(() -> of(Map.of("password", "token", "catalogMode", "bogus")))
                .isInstanceOf(SafeIllegalArgumentException.class)
                .hasMessageContaining("Unsupported catalog mode");
    }
}
