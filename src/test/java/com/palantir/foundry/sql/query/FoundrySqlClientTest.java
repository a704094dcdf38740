/*
 * Runs queries end to end through DriverManager against the shared test server and checks the
 * types and values that come back. ORDERS selects all twelve columns of the four orders by ID.
 * read drains any result set into lists of getObject values. allRows opens its own connection for
 * a given URL, so runs with different settings can be compared row by row. The tests cover every
 * column type, parameter binding, ticket and stream settings, repeated column labels, empty
 * results and server errors.
 */
package com.palantir.foundry.sql.query;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.foundry.sql.jdbc.TestServer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Queries through the V2 API (the default), against the stand-in server. */
class FoundrySqlClientTest {
    /**
     * ORDER BY ID fixes the row order, so rows from different connections can be compared by
     * position.
     */
    private static final String ORDERS = "SELECT * FROM SALES.ORDERS ORDER BY ID";

    @Test
    void executeQueryReadsEveryColumnType() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url());
                Statement statement = connection.createStatement();
                ResultSet rows = statement.executeQuery(ORDERS)) {
            ResultSetMetaData metaData = rows.getMetaData();
            assertThat(metaData.getColumnCount()).isEqualTo(12);
            assertThat(metaData.getColumnName(1)).isEqualTo("ID");
            assertThat(metaData.getColumnName(12)).isEqualTo("RECEIPT");
            // JDBC columns are numbered from 1, so slot i of the array holds column i + 1.
            int[] types = new int[12];
            for (int i = 0; i < types.length; i++) {
                types[i] = metaData.getColumnType(i + 1);
            }
            assertThat(types).containsExactly(Types.INTEGER, Types.BIGINT, Types.SMALLINT, Types.TINYINT,
                    Types.DECIMAL, Types.FLOAT, Types.DOUBLE, Types.BOOLEAN, Types.DATE, Types.TIMESTAMP,
                    Types.VARCHAR, Types.BINARY);

            assertThat(rows.next()).isTrue();
            assertThat(rows.getInt(1)).isEqualTo(1);
            assertThat(rows.getLong(2)).isEqualTo(100L);
            assertThat(rows.getShort(3)).isEqualTo((short) 3);
            assertThat(rows.getByte(4)).isEqualTo((byte) 1);
            assertThat(rows.getBigDecimal(5)).isEqualByComparingTo("19.99");
            assertThat(rows.getFloat(6)).isEqualTo(0.1f);
            assertThat(rows.getDouble(7)).isEqualTo(2.5);
            assertThat(rows.getBoolean(8)).isTrue();
            assertThat(rows.getDate(9)).isEqualTo(Date.valueOf("2024-01-15"));
            assertThat(rows.getTimestamp(10)).isEqualTo(Timestamp.valueOf("2024-01-15 09:30:00"));
            assertThat(rows.getString(11)).isEqualTo("first order");
            // AssertJ's int overload for byte arrays narrows each value, so 0xCA and 0xFE stand
            // for the bytes -54 and -2.
            assertThat(rows.getBytes(12)).containsExactly(0xCA, 0xFE);

            assertThat(rows.next()).isTrue();
            // The fractional .25 of a second must survive the trip from the server.
            assertThat(rows.getTimestamp("CREATED_AT")).isEqualTo(Timestamp.valueOf("2024-02-01 17:05:30.25"));
            // The third row is skipped; the fourth, with ID 4, holds nulls in the nullable
            // columns.
            assertThat(rows.next()).isTrue();
            assertThat(rows.next()).isTrue();
            assertThat(rows.getInt(1)).isEqualTo(4);
            assertThat(rows.getObject(3)).isNull();
            // getInt cannot return null, so a null SMALLINT reads as 0, and only wasNull tells it
            // apart from a real zero.
            assertThat(rows.getInt(3)).isZero();
            assertThat(rows.wasNull()).isTrue();
            assertThat(rows.getBigDecimal(5)).isNull();
            assertThat(rows.getDate(9)).isNull();
            assertThat(rows.getTimestamp(10)).isNull();
            assertThat(rows.getBytes(12)).isNull();
            // Exactly four rows exist, so a fifth call to next reports the end.
            assertThat(rows.next()).isFalse();
        }
    }

    @Test
    void preparedStatementBindsParameters() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url());
                PreparedStatement statement = connection.prepareStatement("SELECT ID FROM SALES.ORDERS "
                        + "WHERE CUSTOMER_ID = ? AND SHIPPED = ? AND ORDER_DATE > ? AND AMOUNT > ? AND NOTE <> ? "
                        + "ORDER BY ID")) {
            // Parameters are bound by 1-based position, in the order the ? marks appear in the
            // SQL.
            statement.setLong(1, 100L);
            statement.setBoolean(2, true);
            statement.setDate(3, Date.valueOf("2024-01-01"));
            statement.setBigDecimal(4, new BigDecimal("1.00"));
            statement.setString(5, "fragile");
            // Only order 1 meets all five conditions, and the query selects only ID, so the result
            // is a single row holding 1.
            assertThat(read(statement.executeQuery())).containsExactly(List.of(1));
        }
    }

    @Test
    void severalTicketsAndUncompressedStreamsGiveTheSameRows() throws Exception {
        // The stand-in server gives two rows a ticket, so the four orders span two tickets.
        List<List<Object>> compressed = allRows(TestServer.url());
        assertThat(compressed).hasSize(4);
        // Turning off compression, or buffering no streams ahead, must give the same four rows.
        // The lists compare equal because read turns byte arrays into strings.
        assertThat(allRows(TestServer.url("EnableV2QueryApiCompression=false"))).isEqualTo(compressed);
        assertThat(allRows(TestServer.url("NumStreamsToBuffer=0"))).isEqualTo(compressed);
    }

    @Test
    void aRepeatedLabelReadsTheFirstColumnAndAQueryWithoutRowsGivesNone() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url());
                Statement statement = connection.createStatement()) {
            try (ResultSet rows = statement.executeQuery("SELECT O.ID, C.ID FROM SALES.ORDERS O "
                    + "JOIN SALES.CUSTOMERS C ON C.ID = O.CUSTOMER_ID WHERE O.ID = 2")) {
                assertThat(rows.next()).isTrue();
                // Both columns carry the label ID; the label resolves to the first, O.ID = 2, and
                // the second is reached by index as C.ID = 101.
                assertThat(rows.getLong("ID")).isEqualTo(2L);
                assertThat(rows.getLong(2)).isEqualTo(101L);
            }
            // replace puts WHERE ID < 0 before ORDER BY. No order has a negative ID, so the query
            // returns no rows.
            assertThat(read(statement.executeQuery(ORDERS.replace("ORDER BY", "WHERE ID < 0 ORDER BY")))).isEmpty();
        }
    }

    @Test
    void missingTableFailsWithTheServersMessage() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url());
                Statement statement = connection.createStatement()) {
            // The server's error code and the missing table's name must both reach the
            // SQLException message.
            assertThatThrownBy(() -> statement.executeQuery("SELECT * FROM SALES.MISSING"))
                    .isInstanceOf(SQLException.class)
                    .hasMessageContaining("FAILED_TO_EXECUTE")
                    .hasMessageContaining("MISSING");
        }
    }

    private static List<List<Object>> allRows(String url) throws Exception {
        try (Connection connection = DriverManager.getConnection(url);
                Statement statement = connection.createStatement()) {
            return read(statement.executeQuery(ORDERS));
        }
    }

    private static List<List<Object>> read(ResultSet rows) throws SQLException {
        // The result set is closed when reading ends, even if a getter throws, so callers pass
        // ownership of it to read.
        try (rows) {
            List<List<Object>> values = new ArrayList<>();
            while (rows.next()) {
                List<Object> row = new ArrayList<>();
                for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
                    Object value = rows.getObject(i);
                    // byte[] uses identity equality, so its text form is stored to let equal rows
                    // compare equal.
                    row.add(value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
                }
                values.add(row);
            }
            return values;
        }
    }
}
