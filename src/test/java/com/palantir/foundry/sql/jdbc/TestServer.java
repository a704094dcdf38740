package com.palantir.foundry.sql.jdbc;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubs.server.StandInServer;

/** Starts the stand-in server once for the test JVM and gives JDBC URLs for it. */
public final class TestServer {
    public static final String TOKEN = "test-token-" + "0".repeat(160);
    public static final String CLIENT_ID = "test-client";
    public static final String CLIENT_SECRET = "test-secret";

    private static StandInServer server;
    private static String baseUrl;

    private TestServer() {}

    /** The server shared by the test JVM, started on first use. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0, Set.of(TOKEN), CLIENT_ID, CLIENT_SECRET, null);
            baseUrl = baseUrl(server);
        }
        return server;
    }

    /** A URL for the given server with its certificate, but no credentials or other settings. */
    public static String baseUrl(StandInServer standInServer) throws IOException {
        return "jdbc:foundrysql://localhost:" + standInServer.port() + "?trustStorePath="
                + StandInServer.certificatePath();
    }

    /** A URL with the shared server's certificate and the given settings, but no credentials. */
    public static String urlWithoutToken(String... settings) throws Exception {
        server();
        return baseUrl + (settings.length == 0 ? "" : "&" + String.join("&", settings));
    }

    /** A URL that signs in with the test token, followed by the given settings. */
    public static String url(String... settings) throws Exception {
        return urlWithoutToken(settings) + "&password=" + TOKEN;
    }

    /** The values of one column, as strings, in the order the rows come. */
    public static List<String> column(ResultSet rows, String label) throws SQLException {
        List<String> values = new ArrayList<>();
        while (rows.next()) {
            values.add(rows.getString(label));
        }
        return values;
    }
}
