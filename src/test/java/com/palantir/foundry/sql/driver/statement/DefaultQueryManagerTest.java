package com.palantir.foundry.sql.driver.statement;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.foundry.sql.jdbc.TestServer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.Set;

import org.junit.jupiter.api.Test;

import stubs.server.StandInServer;

/** Queries through the V1 API against the stand-in server. */
class DefaultQueryManagerTest {
    private static final String V1 = "EnableV2QueryApi=false";
    private static final String ORDERS = "SELECT * FROM SALES.ORDERS ORDER BY ID";

    @Test
    void executeQueryReadsEveryColumnType() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1));
                Statement statement = connection.createStatement();
                ResultSet rows = statement.executeQuery(ORDERS)) {
            assertThat(rows.next()).isTrue();
            assertThat(rows.getInt("ID")).isEqualTo(1);
            assertThat(rows.getLong("CUSTOMER_ID")).isEqualTo(100L);
            assertThat(rows.getShort("QUANTITY")).isEqualTo((short) 3);
            assertThat(rows.getByte("PRIORITY")).isEqualTo((byte) 1);
            assertThat(rows.getBigDecimal("AMOUNT")).isEqualTo(new BigDecimal("19.99"));
            assertThat(rows.getFloat("DISCOUNT")).isEqualTo(0.1f);
            assertThat(rows.getDouble("WEIGHT")).isEqualTo(2.5);
            assertThat(rows.getBoolean("SHIPPED")).isTrue();
            assertThat(rows.getDate("ORDER_DATE").toLocalDate()).isEqualTo(LocalDate.of(2024, 1, 15));
            assertThat(rows.getString("CREATED_AT")).startsWith("2024-01-15 09:30:00");
            assertThat(rows.getString("NOTE")).isEqualTo("first order");
            assertThat(rows.getBytes("RECEIPT")).containsExactly(0xCA, 0xFE);
            assertThat(rows.next()).isTrue();
            assertThat(rows.next()).isTrue();
            assertThat(rows.getString("NOTE")).isNull();
            assertThat(rows.wasNull()).isTrue();
            assertThat(rows.next()).isTrue();
            assertThat(rows.getObject("AMOUNT")).isNull();
            assertThat(rows.next()).isFalse();
        }
    }

    @Test
    void preparedStatementReturnsMatchingRowsAndMissingTableFails() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1));
                PreparedStatement statement = connection.prepareStatement(
                        "SELECT NAME FROM SALES.CUSTOMERS WHERE ID >= ? AND COUNTRY <> ? ORDER BY ID")) {
            statement.setLong(1, 101);
            statement.setString(2, "FI");
            assertThat(TestServer.column(statement.executeQuery(), "NAME")).containsExactly("Grace");
            assertThatThrownBy(() -> connection.createStatement().executeQuery("SELECT * FROM SALES.MISSING"))
                    .isInstanceOf(SQLException.class)
                    .hasMessageContaining("FAILED_TO_EXECUTE")
                    .hasMessageContaining("MISSING");
        }
    }

    @Test
    void reloadableStreamResumesAfterBreak() throws Exception {
        // The ORDERS body is about 2000 bytes: it breaks inside its record batch.
        System.setProperty("standin.breakStreamsAfterBytes", "1000");
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1, "ReloadableStreams=true"));
                ResultSet rows = connection.createStatement().executeQuery(ORDERS)) {
            assertThat(TestServer.column(rows, "ID")).containsExactly("1", "2", "3", "4");
        } finally {
            System.clearProperty("standin.breakStreamsAfterBytes");
        }
    }

    @Test
    void cancelReachesServer() throws Exception {
        try (StandInServer server = StandInServer.start(0, Set.of(TestServer.TOKEN), "id", "secret", null);
                Connection connection = DriverManager.getConnection(
                        TestServer.baseUrl(server) + "&password=" + TestServer.TOKEN + "&" + V1);
                Statement statement = connection.createStatement()) {
            statement.executeQuery("SELECT * FROM HR.EMPLOYEES");
            statement.cancel();
            long deadline = System.currentTimeMillis() + 5000;
            while (!server.queryStatuses().containsValue("canceled") && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            assertThat(server.queryStatuses()).hasSize(1).containsValue("canceled");
        }
    }

    @Test
    void failOnReadDelayFailsStalledRead() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1, "FailOnReadDelay=1"));
                ResultSet rows = connection.createStatement().executeQuery(ORDERS)) {
            Thread.sleep(2100);
            assertThatThrownBy(() -> TestServer.column(rows, "ID"))
                    .hasMessageContaining("There was a large delay between reading data.");
        }
    }
}
