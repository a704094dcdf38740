/*
 * Runs queries through the JDBC driver against the shared test server with the V2 query API turned
 * off, and in the last test drives DefaultQueryManager directly. The tests cover column type
 * conversion and nulls, prepared statement parameters, server errors, resuming a broken result
 * stream, cancellation reaching the server, the read-delay failure, and an early close of the
 * result stream on the close executor. One test sets a system property that the server reads and
 * clears it in finally.
 */
package com.palantir.foundry.sql.driver.statement;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.foundry.sql.driver.clients.ServiceClients;
import com.palantir.foundry.sql.driver.clients.ServiceClientsFactory;
import com.palantir.foundry.sql.driver.clients.ServiceClientsLoader;
import com.palantir.foundry.sql.driver.config.CommonDriverConfig;
import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.logging.RemoteLogger;
import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.schema.TimezoneConverter;
import com.palantir.foundry.sql.jdbc.TestServer;
import com.palantir.foundry.sql.query.QueryTelemetry;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.google.common.util.concurrent.MoreExecutors;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import shadow.palantir.driver.com.palantir.tracing.CloseableTracer;
import stubs.server.StandInServer;

/** Queries through the V1 API against the stand-in server. */
class DefaultQueryManagerTest {
    /**
     * Appended to each connection URL so that these tests go through the V1 query path.
     */
    private static final String V1 = "EnableV2QueryApi=false";
    /**
     * ORDER BY ID fixes the row order that the assertions step through; the table has four rows
     * with IDs 1 to 4.
     */
    private static final String ORDERS = "SELECT * FROM SALES.ORDERS ORDER BY ID";

    @Test
    void executeQueryReadsEveryColumnType() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1));
                Statement statement = connection.createStatement();
                ResultSet rows = statement.executeQuery(ORDERS)) {
            // First row: each getter converts its column to the requested Java type. The amount
            // must come back as 19.99 with scale 2, because BigDecimal.equals compares scale too.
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
            // startsWith leaves unchecked whatever the string form shows after the seconds.
            assertThat(rows.getString("CREATED_AT")).startsWith("2024-01-15 09:30:00");
            assertThat(rows.getString("NOTE")).isEqualTo("first order");
            // AssertJ compares these ints as bytes, so 0xCA and 0xFE stand for the signed bytes
            // -54 and -2.
            assertThat(rows.getBytes("RECEIPT")).containsExactly(0xCA, 0xFE);
            assertThat(rows.next()).isTrue();
            // This moves to row 3, whose NOTE is null; the line above moved to row 2.
            assertThat(rows.next()).isTrue();
            assertThat(rows.getString("NOTE")).isNull();
            // wasNull reports on the last getter called, so it must come straight after getString.
            assertThat(rows.wasNull()).isTrue();
            // Row 4, whose AMOUNT is null; getObject returns null rather than zero.
            assertThat(rows.next()).isTrue();
            assertThat(rows.getObject("AMOUNT")).isNull();
            // No fifth row.
            assertThat(rows.next()).isFalse();
        }
    }

    @Test
    void preparedStatementReturnsMatchingRowsAndMissingTableFails() throws Exception {
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1));
                PreparedStatement statement = connection.prepareStatement(
                        "SELECT NAME FROM SALES.CUSTOMERS WHERE ID >= ? AND COUNTRY <> ? ORDER BY ID")) {
            // Parameters are 1-based in the order of the ? markers. With ID >= 101 and COUNTRY <>
            // FI, only Grace remains.
            statement.setLong(1, 101);
            statement.setString(2, "FI");
            assertThat(TestServer.column(statement.executeQuery(), "NAME")).containsExactly("Grace");
            // A query on a table the server lacks fails when executed, and the SQLException
            // message carries both the FAILED_TO_EXECUTE text and the table name.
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
        // ReloadableStreams=true lets the driver reopen the stream after the server cuts it at
        // 1000 bytes. containsExactly then proves that all four IDs arrive in order with no gaps
        // or repeats.
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1, "ReloadableStreams=true"));
                ResultSet rows = connection.createStatement().executeQuery(ORDERS)) {
            assertThat(TestServer.column(rows, "ID")).containsExactly("1", "2", "3", "4");
        } finally {
            // Cleared in finally so that a failing assertion cannot leave later tests with broken
            // streams.
            System.clearProperty("standin.breakStreamsAfterBytes");
        }
    }

    @Test
    void cancelReachesServer() throws Exception {
        // A server instance of its own, so queryStatuses() holds only this test's one query.
        try (StandInServer server = StandInServer.start(0, Set.of(TestServer.TOKEN), "id", "secret", null);
                Connection connection = DriverManager.getConnection(
                        TestServer.baseUrl(server) + "&password=" + TestServer.TOKEN + "&" + V1);
                Statement statement = connection.createStatement()) {
            statement.executeQuery("SELECT * FROM HR.EMPLOYEES");
            // The server's status may change after cancel returns, so the loop polls every 50 ms
            // for up to 5 seconds before asserting.
            statement.cancel();
            long deadline = System.currentTimeMillis() + 5000;
            while (!server.queryStatuses().containsValue("canceled") && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            // Exactly one query was recorded, and its status is canceled.
            assertThat(server.queryStatuses()).hasSize(1).containsValue("canceled");
        }
    }

    @Test
    void failOnReadDelayFailsStalledRead() throws Exception {
        // The 2.1-second pause before the rows are read trips the FailOnReadDelay=1 check on the
        // next read.
        try (Connection connection = DriverManager.getConnection(TestServer.url(V1, "FailOnReadDelay=1"));
                ResultSet rows = connection.createStatement().executeQuery(ORDERS)) {
            Thread.sleep(2100);
            assertThatThrownBy(() -> TestServer.column(rows, "ID"))
                    .hasMessageContaining("There was a large delay between reading data.");
        }
    }

    @Test
    void closingRowsBeforeTheEndClosesTheResultStream() throws Exception {
        // A case-insensitive settings map, as CommonDriverConfig.of expects; trustStorePath lets
        // the client accept the test server's certificate.
        Map<String, String> settings = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        settings.putAll(
                Map.of("password", TestServer.TOKEN, "trustStorePath", StandInServer.certificatePath().toString()));
        CommonDriverConfig config = CommonDriverConfig.of(
                settings, "localhost:" + TestServer.server().port(), "test", "user", "password");
        // The sync, async and retryable query clients and the log receiver all come from this one
        // ServiceClients.
        ServiceClients clients =
                ServiceClientsLoader.getInstance().get(config.networkClientConfig(), ServiceClientsFactory.INSTANCE);
        Supplier<AuthHeader> token = () -> AuthHeader.of(BearerToken.valueOf(TestServer.TOKEN));
        // Owned by this test with one core thread, so its completed task count shows exactly what
        // the manager ran on it.
        ScheduledThreadPoolExecutor closeExecutor = new ScheduledThreadPoolExecutor(1);
        DefaultQueryManager manager = new DefaultQueryManager(
                ConnectionDetails.create(config),
                clients.sqlQueryService(),
                clients.sqlQueryServiceAsync(),
                clients.sqlQueryServiceRetryable(),
                new RemoteLogger(token, "test", clients.logReceiver()),
                MoreExecutors.listeningDecorator(closeExecutor),
                TimezoneConverter.utc());
        // The try closes the row iterator after only one of the four rows has been read.
        try (CloseableTracer ignored = CloseableTracer.startSpan("test");
                AutoCloseableIterator<DriverRow> rows = manager.query(
                                token, ORDERS, config.sqlDialect(), Parameters.unnamedParameters(List.of()),
                                QueryTelemetry.NO_OP)
                        .rowIterator()) {
            rows.next();
        }
        // The result stream closes on the close executor; only the first row was read, so the end of
        // the stream has not closed it already.
        closeExecutor.shutdown();
        assertThat(closeExecutor.awaitTermination(5, TimeUnit.SECONDS)).isTrue();
        // Exactly one task ran: a second close, or none at all, would change this count.
        assertThat(closeExecutor.getCompletedTaskCount()).isEqualTo(1);
    }
}
