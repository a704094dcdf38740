package com.palantir.foundry.sql.multipass.oauth.flow;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.exceptions.SafeRuntimeException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.util.concurrent.MoreExecutors;
import shadow.palantir.driver.com.google.common.util.concurrent.SettableFuture;
import shadow.palantir.driver.org.apache.hc.core5.http.NameValuePair;
import shadow.palantir.driver.org.apache.hc.core5.net.URLEncodedUtils;

/**
 * HTTP server that listens to a Foundry authorization callback. Once the authorization server redirects the browser
 * to the server, the server captures the authorization code from the callback.
 */
final class OAuthCallBackServer implements AutoCloseable {

    private static final Logger log = DriverLoggerFactory.getLogger(OAuthCallBackServer.class);
    private static final String AUTHORIZATION_CODE_QUERY_PARAMETER = "code";
    /**
     * This is the total time the user has to finish signing in through the browser before
     * awaitCallback gives up.
     */
    private static final int AUTHORIZATION_TIMEOUT_MINUTES = 2;
    /**
     * This is the listen backlog. Only one browser redirect is expected.
     */
    private static final int MAX_QUEUED_CONNECTIONS = 1;
    private static final String STATE_QUERY_PARAMETER = "state";

    @VisibleForTesting
    static final String AUTHORIZE_COMPLETE_HTML_RESPONSE =
            "<html>" + "<body>" + "Please return to the app." + "</body>" + "</html>";

    // Future is completed when the callback server receives the authorization code
    private final SettableFuture<String> authorizationCode = SettableFuture.create();

    private final HttpServer server;
    private final String expectedState;

    /**
     * Starts an HTTP server on the provided {@code port} which listens for calls to the {@code redirectPath}.
     * The server keeps running until {@link #close()} is called.
     */
    OAuthCallBackServer(String redirectPath, int port, String expectedState) throws IOException {
        this.server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), MAX_QUEUED_CONNECTIONS);
        this.expectedState = expectedState;
        server.createContext(redirectPath, new RedirectHandler());
        // Requests are handled on the server's own dispatcher thread, one at a time.
        server.setExecutor(MoreExecutors.directExecutor());
        server.start();
    }

    /**
     * Blocks until the HTTP server receives the authorization code. For security reasons, the state parameter is
     * expected to match {@code expectedState} provided to the constructor.
     * @return the authorization code received in the callback
     */
    String awaitCallback() throws SQLException {
        log.info("Awaiting OAuth callback");
        try {
            // This blocks until the handler records either a code or an error on the future, or
            // until the timeout passes.
            return authorizationCode.get(AUTHORIZATION_TIMEOUT_MINUTES, TimeUnit.MINUTES);
        } catch (TimeoutException e) {
            throw new SQLException("Timed out waiting for OAuth callback", e);
        } catch (InterruptedException e) {
            throw new SQLException("Interrupted whilst waiting for OAuth callback", e);
        } catch (ExecutionException e) {
            // The cause is the SafeRuntimeException set by the handler, so its message names which
            // check failed.
            throw new SQLException("Received an invalid callback: " + e.getMessage(), e);
        }
    }

    /**
     * Shuts down the server immediately.
     */
    @Override
    public void close() {
        log.info("Stopping OAuth callback server");
        // Zero delay means open exchanges are not waited for. The handler has already answered the
        // browser by the time a result is available.
        server.stop(0);
    }

    final class RedirectHandler implements HttpHandler {

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> queryParams = URLEncodedUtils.parse(exchange.getRequestURI(), StandardCharsets.UTF_8)
                    .stream()
                    .collect(Collectors.toMap(NameValuePair::getName, NameValuePair::getValue));
            // The response length is given in characters, which equals the byte count only while
            // the HTML stays ASCII.
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, AUTHORIZE_COMPLETE_HTML_RESPONSE.length());
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(AUTHORIZE_COMPLETE_HTML_RESPONSE.getBytes(StandardCharsets.UTF_8));
            }
            // The browser gets the same page whatever the outcome. Validation happens only after
            // the response is sent.
            exchange.close();

            // The future keeps only its first outcome. If a state error is set here, the later set
            // of the code has no effect, and a missing state wins over a valid code.
            Optional<String> state = Optional.ofNullable(queryParams.get(STATE_QUERY_PARAMETER));
            if (!state.isPresent()) {
                authorizationCode.setException(new SafeRuntimeException("State not present"));
            } else if (!expectedState.equals(state.get())) {
                authorizationCode.setException(new SafeRuntimeException("Received invalid state"));
            }

            Optional<String> authCode = Optional.ofNullable(queryParams.get(AUTHORIZATION_CODE_QUERY_PARAMETER));
            if (authCode.isPresent()) {
                authorizationCode.set(authCode.get());
            } else {
                authorizationCode.setException(new SafeRuntimeException("Authorization code not present"));
            }
        }
    }
}
