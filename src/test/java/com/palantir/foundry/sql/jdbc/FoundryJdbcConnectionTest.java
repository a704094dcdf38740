/*
 * Checks that a DriverManager connection opens only with the shared server's token. A valid token
 * gives a connection that passes isValid. A wrong password fails with the standard SQLState 28000,
 * which means invalid authorization. A postgresql URL is neither accepted by FoundryJdbcDriver nor
 * opened.
 */
package com.palantir.foundry.sql.jdbc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class FoundryJdbcConnectionTest {

    @Test
    void connectsWithTokenAndRefusesWrongTokenAndOtherUrls() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url())) {
            assertThat(connection.isValid(1)).isTrue();
        }
        // urlWithoutToken adds only the wrong password, so the failure comes from the token check
        // and not from a missing credential.
        assertThatThrownBy(() -> DriverManager.getConnection(TestServer.urlWithoutToken("password=wrong-token")))
                .isInstanceOfSatisfying(SQLException.class, e -> assertThat(e.getSQLState()).isEqualTo("28000"));
        assertThat(new FoundryJdbcDriver().acceptsURL("jdbc:postgresql://localhost/db")).isFalse();
        assertThatThrownBy(() -> DriverManager.getConnection("jdbc:postgresql://localhost/db"))
                .isInstanceOf(SQLException.class);
    }
}
