/*
 * Checks how FoundrySqlClient recovers when a result stream breaks part-way. connect builds the V2
 * query service client once for the shared server, trusting that server's certificate. ids wraps
 * this client in a dynamic proxy that forwards every call. For the getStream call whose third
 * argument is Optional.of(SafeLong.of(0)), the proxy hands back every byte but the last and then
 * throws IOException. ids runs the query for order IDs through a new FoundrySqlClient, with stream
 * retry on or off, and collects the IDs through column accessors.
 */
package com.palantir.foundry.sql.query;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.foundry.sql.driver.clients.ServiceClientsFactory;
import com.palantir.foundry.sql.driver.clients.ServiceClientsLoader;
import com.palantir.foundry.sql.driver.config.NetworkClientConfig;
import com.palantir.foundry.sql.jdbc.TestServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent.Agent;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl.SslConfiguration;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQuery;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlQueryServiceV2Blocking;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import stubs.server.StandInServer;

/** Ticket streams that break part-way, read through the driver's V2 client. */
class TicketResultIteratorTest {
    private static SqlQueryServiceV2Blocking service;

    @BeforeAll
    static void connect() throws Exception {
        // Proxy auto-detection is off, so the client connects to localhost without detecting a
        // system proxy.
        NetworkClientConfig config = NetworkClientConfig.builder()
                .baseUrl("https://localhost:" + TestServer.server().port() + "/")
                .sslConfig(SslConfiguration.of(StandInServer.certificatePath()))
                .driverAgent(Agent.of("test", "1.0.0"))
                .enableProxyAutoDetect(false)
                .build();
        service = ServiceClientsLoader.getInstance().get(config, ServiceClientsFactory.INSTANCE).sqlQueryServiceV2();
    }

    @Test
    void brokenStreamIsReopenedAfterTheRowsAlreadyReadOnlyWhenRetriesAreOn() throws Exception {
        // Each stream opened from its first row breaks just before its last byte, after its rows.
        assertThat(ids(true)).containsExactly(1, 2, 3, 4);
        // Without retries, the broken read surfaces as an exception instead of a shortened list of
        // IDs.
        assertThatThrownBy(() -> ids(false)).hasMessageContaining("Unable to read end of stream");
    }

    private static List<Integer> ids(boolean retryStreamsOnError) throws Exception {
        SqlQueryServiceV2Blocking breaking = (SqlQueryServiceV2Blocking) Proxy.newProxyInstance(
                SqlQueryServiceV2Blocking.class.getClassLoader(),
                new Class<?>[] {SqlQueryServiceV2Blocking.class},
                (proxy, method, args) -> {
                    Object result;
                    try {
                        // Unwrapping InvocationTargetException makes callers see the service's own
                        // exception rather than the reflection wrapper.
                        result = method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Every other call, including getStream calls with any other third argument,
                    // is passed through untouched. Streams reopened at a later position therefore
                    // read in full, and that lets a retry finish.
                    if (!method.getName().equals("getStream") || !args[2].equals(Optional.of(SafeLong.of(0)))) {
                        return result;
                    }
                    // The whole response is buffered so it can be cut at length - 1.
                    byte[] bytes = ((InputStream) result).readAllBytes();
                    // SequenceInputStream serves the truncated bytes first; the next read falls
                    // through to the second stream, which throws as a reset connection would.
                    return new SequenceInputStream(new ByteArrayInputStream(bytes, 0, bytes.length - 1), new InputStream() {
                        @Override
                        public int read() throws IOException {
                            throw new IOException("Connection reset");
                        }
                    });
                });
        // retryStreamsOnError is the only argument that differs between the two runs, and the
        // supplier gives the test token on each call.
        try (FoundrySqlClient client = new FoundrySqlClient(() -> AuthHeader.of(BearerToken.valueOf(TestServer.TOKEN)), breaking,
                        SqlDialect.ODBC, List.of(), true, Optional.of(0), Optional.empty(), retryStreamsOnError,
                        ZoneOffset.UTC);
                ResultIterator result = client.execute(
                        SqlQuery.of("SELECT ID FROM SALES.ORDERS ORDER BY ID"), Optional.empty(), QueryTelemetry.NO_OP)) {
            List<Integer> ids = new ArrayList<>();
            while (result.next()) {
                // Column 0 is ID, read at the accessor's current position for this row.
                ids.add(result.getColumnAccessor(0).getInteger(result.getCurrentColumnAccessorIndex()));
            }
            return ids;
        }
    }
}
