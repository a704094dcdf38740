/*
 * Connects through DriverManager to the shared test server to check sign-in with client
 * credentials, the OAuth flow's platform check, remote and file logging, settings read from an INI
 * file next to the driver, proxy authentication and certificate trust. Two tests change
 * process-wide state, System.out and a file beside the driver jar, and restore it in finally. The
 * proxy test runs tunnel() on threads of its own as a small CONNECT proxy.
 */
package com.palantir.foundry.sql.jdbc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.palantir.foundry.sql.jdbc.config.JdbcIniFileReader;
import com.palantir.foundry.sql.os.utils.FileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.condition.DisabledOnOs;
import org.junit.jupiter.api.condition.OS;
import org.junit.jupiter.api.io.TempDir;

import shadow.palantir.driver.com.google.common.base.Throwables;
import stubs.server.StandInServer;

/** Sign-in methods, remote and file logging and the settings sources, through DriverManager. */
class ConnectionSettingsTest {

    /** The stand-in server's URL with the token but without its certificate. */
    private static String untrustedUrl() throws Exception {
        // trustStorePath is left out, so the TLS handshake fails unless the certificate is trusted
        // from elsewhere, as the INI test provides.
        return "jdbc:foundrysql://localhost:" + TestServer.server().port() + "?password=" + TestServer.TOKEN;
    }

    private static int countRows(Connection connection) throws SQLException {
        try (Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery("SELECT * FROM SALES.ORDERS")) {
            // Counts rows by reading the whole ID column, which reads the result stream to its
            // end.
            return TestServer.column(resultSet, "ID").size();
        }
    }

    @Test
    void clientCredentialsFetchATokenThatRunsQueries() throws Exception {
        // The client id and secret can be given as URL settings.
        try (Connection connection = DriverManager.getConnection(TestServer.urlWithoutToken(
                "authMethod=ClientCredentials",
                "oauthClientId=" + TestServer.CLIENT_ID,
                "oauthClientSecret=" + TestServer.CLIENT_SECRET))) {
            assertThat(countRows(connection)).isPositive();
        }
        // They can also come as the user and password Properties. Here the authMethod value is
        // lowercase, so the method name is matched regardless of case.
        Properties userAndPassword = new Properties();
        userAndPassword.setProperty("user", TestServer.CLIENT_ID);
        userAndPassword.setProperty("password", TestServer.CLIENT_SECRET);
        try (Connection connection =
                DriverManager.getConnection(TestServer.urlWithoutToken("authMethod=clientcredentials"), userAndPassword)) {
            assertThat(countRows(connection)).isPositive();
        }
        // A wrong secret fails when connecting, before any query runs.
        String wrongSecret = TestServer.urlWithoutToken(
                "authMethod=ClientCredentials", "oauthClientId=" + TestServer.CLIENT_ID, "oauthClientSecret=wrong");
        assertThatThrownBy(() -> DriverManager.getConnection(wrongSecret))
                .isInstanceOf(SQLException.class)
                .hasMessageContaining("Invalid client credentials");
    }

    @Test
    @DisabledOnOs(OS.WINDOWS)
    void oauthFlowReportsTheUnsupportedSystem() throws Exception {
        // The expected message names Windows as the only supported system, so this test runs only
        // on other systems.
        String url = TestServer.urlWithoutToken("authMethod=OauthFlow", "oauthClientId=" + TestServer.CLIENT_ID);
        assertThatThrownBy(() -> DriverManager.getConnection(url))
                .hasMessageContaining("OAuth is only supported on Windows");
    }

    @Test
    void remoteLoggerSendsEventsAndItsFailureLeavesQueriesWhole() throws Exception {
        // Saved so that finally can restore it, since System.out is shared by every test in the
        // JVM.
        PrintStream standardOut = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (Connection connection = DriverManager.getConnection(TestServer.url())) {
            // Redirected after connecting, so that only the output from the query below onward is
            // captured.
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            int rows = countRows(connection);
            // Entries may arrive after the query returns, so the loop waits up to 100 × 100 ms =
            // 10 seconds for the Finished loading entry.
            for (int i = 0; i < 100 && !printed.toString(StandardCharsets.UTF_8).contains("Finished loading"); i++) {
                Thread.sleep(100);
            }
            assertThat(printed.toString(StandardCharsets.UTF_8))
                    .contains("log-receiver: ")
                    .contains("Finished loading results");

            // The stand-in's log receiver prints each entry it gets; from here on that fails.
            AtomicInteger refused = new AtomicInteger();
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8) {
                @Override
                public void println(String line) {
                    refused.incrementAndGet();
                    throw new IllegalStateException("log receiver down");
                }
            });
            // The row count is unchanged while the receiver throws, so a logging failure does not
            // reach the query.
            assertThat(countRows(connection)).isEqualTo(rows);
            for (int i = 0; i < 100 && refused.get() == 0; i++) {
                Thread.sleep(100);
            }
            assertThat(refused).hasPositiveValue();
            // One more query after the failures have been seen shows that the connection stays
            // usable.
            assertThat(countRows(connection)).isEqualTo(rows);
        } finally {
            System.setOut(standardOut);
        }
    }

    @Test
    void logPathWritesTheLogFileAndWithoutItFileLoggingIsOff(@TempDir Path logFolder) throws Exception {
        // The driver writes FoundrySqlJdbc.log inside the LogPath folder.
        Path logFile = logFolder.resolve("FoundrySqlJdbc.log");
        DriverManager.getConnection(TestServer.url("LogPath=" + logFolder)).close();
        assertThat(Files.readString(logFile)).contains("Created connection");

        // The size is taken after one connection without LogPath, so the next such connection must
        // add no bytes.
        DriverManager.getConnection(TestServer.url()).close();
        long size = Files.size(logFile);
        DriverManager.getConnection(TestServer.url()).close();
        assertThat(Files.size(logFile)).isEqualTo(size);
    }

    @Test
    void iniFileNextToTheDriverSetsSettingsBelowAndAboveTheUrl() throws Exception {
        // foundry.ini is looked for in the folder of the jar that holds JdbcIniFileReader. Writing
        // it there affects every connection until finally deletes it.
        Path iniFile = FileUtils.getJarFolder(JdbcIniFileReader.class).resolve("foundry.ini");
        Files.writeString(iniFile, "[low-priority]\ntrustStorePath=" + StandInServer.certificatePath() + "\n"
                + "[high-priority]\npassword=" + TestServer.TOKEN + "\n");
        // The URL has no trustStorePath, so the low-priority INI value fills that gap, while the
        // high-priority INI password overrides the wrong token in the URL.
        String url = untrustedUrl().replace(TestServer.TOKEN, "wrong-token");
        try (Connection connection = DriverManager.getConnection(url)) {
            // The connection opens only if both INI values took effect.
            assertThat(connection.isClosed()).isFalse();
        } finally {
            Files.delete(iniFile);
        }
    }

    @Test
    @Timeout(60)
    void proxyCredentialsReachAProxyThatAsksForThemOnConnect() throws Exception {
        // Written from the per-connection threads and read by the test thread, hence a concurrent
        // list.
        List<String> credentialsSeen = new CopyOnWriteArrayList<>();
        try (ServerSocket proxy = new ServerSocket(0)) {
            // Accepts until the ServerSocket closes at the end of the try; accept then throws, and
            // the loop ends.
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        Socket client = proxy.accept();
                        new Thread(() -> tunnel(client, credentialsSeen)).start();
                    }
                } catch (Exception closed) {
                    // the test is over
                }
            });
            // Daemon, so this thread never keeps the JVM running.
            acceptor.setDaemon(true);
            acceptor.start();
            // The connection succeeds only if the proxy tunnels through to the server.
            String url = TestServer.url("proxyHost=localhost", "proxyPort=" + proxy.getLocalPort(),
                    "proxyUsername=proxy-user", "proxyPassword=proxy-secret");
            try (Connection connection = DriverManager.getConnection(url)) {
                assertThat(countRows(connection)).isPositive();
            }
        }
        // Every recorded header must be Basic followed by the Base64 of user:password. isNotEmpty
        // ensures that at least one request carried credentials.
        String expected = "Basic " + Base64.getEncoder()
                .encodeToString("proxy-user:proxy-secret".getBytes(StandardCharsets.UTF_8));
        assertThat(credentialsSeen).isNotEmpty().allMatch(expected::equals);
    }

    /** A CONNECT proxy that answers 407 until Basic credentials come, and records those it gets. */
    private static void tunnel(Socket client, List<String> credentialsSeen) {
        // try (client) closes the socket on every path, including the 407 return.
        try (client) {
            // ISO-8859-1 maps each byte to one char, so header bytes pass through unchanged.
            BufferedReader request = new BufferedReader(
                    new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            // The request line is CONNECT host:port HTTP/1.1, so the second word is the target.
            String target = request.readLine().split(" ")[1];
            String credentials = null;
            // Headers end at the blank line. The name is compared in lowercase because HTTP header
            // names are case-insensitive.
            for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) {
                if (line.toLowerCase().startsWith("proxy-authorization:")) {
                    // Keeps the text after the first colon, so Proxy-Authorization: Basic abc=
                    // yields Basic abc=.
                    credentials = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            OutputStream toClient = client.getOutputStream();
            // Without credentials the proxy answers 407 with a Basic challenge and closes the
            // connection; the client has to come back on a new connection that carries the header.
            if (credentials == null) {
                toClient.write(("HTTP/1.1 407 Proxy Authentication Required\r\n"
                        + "Proxy-Authenticate: Basic realm=\"proxy\"\r\nContent-Length: 0\r\n"
                        + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            credentialsSeen.add(credentials);
            String[] hostPort = target.split(":");
            try (Socket server = new Socket(hostPort[0], Integer.parseInt(hostPort[1]))) {
                // After the 200 reply the socket carries raw TLS bytes both ways, each direction
                // copied by its own thread.
                toClient.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                Thread upstream = new Thread(() -> {
                    try {
                        client.getInputStream().transferTo(server.getOutputStream());
                        // Half-closing the output passes the client's end of stream on to the
                        // server while the server's reply can still be read.
                        server.shutdownOutput();
                    } catch (Exception closed) {
                        // either side went away
                    }
                });
                upstream.start();
                server.getInputStream().transferTo(toClient);
                // Waits for the client-to-server copy so that both directions finish before the
                // sockets close.
                upstream.join();
            }
        } catch (Exception closed) {
            // either side went away
        }
    }

    @Test
    void withoutTrustStorePathTheServerCertificateIsRefused() throws Exception {
        String url = untrustedUrl();
        // The handshake failure may be wrapped, so the whole cause chain is searched for an
        // SSLException.
        assertThatThrownBy(() -> DriverManager.getConnection(url))
                .isInstanceOf(SQLException.class)
                .satisfies(e -> assertThat(Throwables.getCausalChain(e)).hasAtLeastOneElementOfType(SSLException.class));
    }
}
