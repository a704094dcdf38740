package com.palantir.foundry.sql.jdbc;

import java.util.Set;

import stubs.server.StandInServer;

/** Starts the stand-in server once for the test JVM and gives JDBC URLs for it. */
public final class TestServer {
    public static final String TOKEN = "test-token-" + "0".repeat(160);
    public static final String CLIENT_ID = "test-client";
    public static final String CLIENT_SECRET = "test-secret";

    private static String baseUrl;

    private TestServer() {}

    /** A URL with the server's certificate and the given settings, but no credentials. */
    public static synchronized String urlWithoutToken(String... settings) throws Exception {
        if (baseUrl == null) {
            StandInServer server = StandInServer.start(0, Set.of(TOKEN), CLIENT_ID, CLIENT_SECRET, null);
            baseUrl = "jdbc:foundrysql://localhost:" + server.port() + "?trustStorePath="
                    + StandInServer.certificatePath();
        }
        return baseUrl + (settings.length == 0 ? "" : "&" + String.join("&", settings));
    }

    /** A URL that signs in with the test token, followed by the given settings. */
    public static String url(String... settings) throws Exception {
        return urlWithoutToken(settings) + "&password=" + TOKEN;
    }
}
