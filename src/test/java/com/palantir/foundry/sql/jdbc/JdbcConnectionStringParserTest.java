/*
 * Tests JdbcConnectionStringParser, which reads ini settings through JdbcIniFileReader.INSTANCE.
 * The static acceptsJdbcUri judges only the shape of a URL. tryParseJdbcUri merges the settings in
 * a URL with a Properties object into a CommonDriverConfig. It returns an empty Optional for a
 * different scheme and throws SQLException when no host is given.
 */
package com.palantir.foundry.sql.jdbc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.foundry.sql.driver.config.CommonDriverConfig;
import com.palantir.foundry.sql.jdbc.config.JdbcIniFileReader;

import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class JdbcConnectionStringParserTest {
    private final JdbcConnectionStringParser parser = new JdbcConnectionStringParser(JdbcIniFileReader.INSTANCE);

    /**
     * The rows show an https form being accepted, and refusals for another subprotocol, for a
     * second ? and for a space in the host.
     */
    @ParameterizedTest
    @CsvSource({
        "jdbc:foundrysql://host:8443?catalog=c&schema=s, true",
        "jdbc:foundrysql:https://host, true",
        "jdbc:postgresql://host/db, false",
        "jdbc:foundrysql://host?a=1?b=2, false",
        "jdbc:foundrysql://bad host, false",
    })
    void acceptsOnlyWellFormedFoundryUrls(String url, boolean accepted) {
        assertThat(JdbcConnectionStringParser.acceptsJdbcUri(url)).isEqualTo(accepted);
    }

    @Test
    void urlSettingsOverrideProperties() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("password", "token");
        properties.setProperty("catalog", "fromProperties");
        properties.setProperty("schema", "fromProperties");

        // The URL's key CATALOG, in upper case, still overrides the catalog from the properties,
        // so keys match regardless of case. The schema is set only in the properties and passes
        // through unchanged.
        CommonDriverConfig config = parser.tryParseJdbcUri("jdbc:foundrysql://host:8443?CATALOG=fromUrl", properties)
                .orElseThrow()
                .common();

        // host:8443 becomes an https base URL that ends with a slash.
        assertThat(config.networkClientConfig().baseUrl()).isEqualTo("https://host:8443/");
        assertThat(config.catalog()).contains("fromUrl");
        assertThat(config.schema()).contains("fromProperties");
        // A URL with another scheme gives an empty Optional rather than an exception.
        assertThat(parser.tryParseJdbcUri("jdbc:other://host", properties)).isEmpty();
    }

    @Test
    void urlWithoutHostIsRefused() {
        // The host is empty, so the URL is refused even though it carries a password. The error
        // has this exact message and no SQLState.
        assertThatThrownBy(() -> parser.tryParseJdbcUri("jdbc:foundrysql:///x?password=t", new Properties()))
                .isInstanceOf(SQLException.class)
                .hasMessage("Foundry URL is not set")
                .satisfies(e -> assertThat(((SQLException) e).getSQLState()).isNull());
    }
}
