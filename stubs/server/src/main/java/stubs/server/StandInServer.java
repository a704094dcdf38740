// Stand-in for the unavailable query server, its sign-in service and its log receiver: HTTPS on
// localhost, SQL run by H2, results encoded as Arrow. Not the real server.
package stubs.server;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the endpoints the driver calls. Start it with {@link #start} from a test or with
 * {@link #main} from the command line.
 */
public final class StandInServer implements AutoCloseable {
    static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);
    private static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final String SQL_API = "/foundry-sql-server/api";
    private static final Pattern V1_QUERY = Pattern.compile("/queries/([^/]+)/(status|results|cancel)");
    private static final Pattern V1_RELOADABLE = Pattern.compile("/queries/v2/([^/]+)/results");
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    /** When set, a reloadable results body read from its start breaks after this many bytes. */
    private static final String BREAK_STREAMS_PROPERTY = "standin.breakStreamsAfterBytes";

    private final HttpsServer server;
    private final ExecutorService httpExecutor = Executors.newCachedThreadPool();
    private final String clientId;
    private final String clientSecret;
    /** Accepted access tokens, each with the client id and grant type that checkToken reports. */
    private final Map<String, String[]> accessTokens = new ConcurrentHashMap<>();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    /** Authorization codes with their redirect URI and code challenge. */
    private final Map<String, String[]> authorizationCodes = new ConcurrentHashMap<>();
    private final Database database;

    private StandInServer(int port, Set<String> tokens, String clientId, String clientSecret, Path dataFile)
            throws Exception {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        tokens.forEach(token -> accessTokens.put(token, new String[] {clientId, "token"}));
        this.database = new Database(dataFile);
        try {
            server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (Exception e) {
            database.close();
            throw e;
        }
        server.setExecutor(httpExecutor);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange);
            } catch (BrokenStream e) {
                // Thrown on, so that the HTTP server drops the connection in the middle of the body.
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        server.start();
    }

    /**
     * Starts the server on localhost. Port 0 picks a free port; a null data file loads the
     * bundled standin-data.sql.
     */
    public static StandInServer start(
            int port, Set<String> tokens, String clientId, String clientSecret, Path dataFile) throws Exception {
        return new StandInServer(port, tokens, clientId, clientSecret, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The PEM certificate the driver trusts through {@code trustStorePath}. */
    public static Path certificatePath() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/localhost.pem")) {
            Path file = Files.createTempFile("stand-in-localhost", ".pem");
            file.toFile().deleteOnExit();
            Files.write(file, in.readAllBytes());
            return file;
        }
    }

    /** Each query's id with the type of the status the server reports for it, for tests. */
    public Map<String, String> queryStatuses() throws IOException {
        return database.statuses();
    }

    @Override
    public void close() {
        server.stop(0);
        httpExecutor.shutdownNow();
        database.close();
    }

    /** Arguments: port, accepted tokens (comma-separated), OAuth client id, client secret, [SQL data file]. */
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("usage: <port> <token,token,...> <client id> <client secret> [data file]");
            System.exit(2);
        }
        StandInServer server = start(
                Integer.parseInt(args[0]),
                Set.of(args[1].split(",")),
                args[2],
                args[3],
                args.length > 4 ? Paths.get(args[4]) : null);
        System.out.println("Stand-in server listening on https://localhost:" + server.port() + "/");
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServer.class.getResourceAsStream("/localhost.p12")) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
        if (path.equals(SQL_API + "/info") && method.equals("GET")) {
            ObjectNode services = JSON.createObjectNode();
            String base = "https://localhost:" + port() + "/";
            services.putObject("compass").put("apiEndpoint", base + "compass/api");
            services.putObject("multipass").put("apiEndpoint", base + "multipass/api");
            ObjectNode info = JSON.createObjectNode();
            info.set("services", services);
            sendJson(exchange, 200, info);
            return;
        }
        if (path.equals("/multipass/api/oauth2/token") && method.equals("POST")) {
            token(exchange, decodeForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            return;
        }
        if (path.equals("/multipass/api/oauth2/authorize") && method.equals("GET")) {
            authorize(exchange, query);
            return;
        }
        String[] caller = accessTokens.get(bearerToken(exchange));
        if (caller == null) {
            sendError(exchange, 401, "UNAUTHORIZED", "Default:Unauthorized");
            return;
        }
        if (path.equals("/multipass/api/oauth2/checkToken") && method.equals("GET")) {
            sendJson(exchange, 200, JSON.createObjectNode().put("client_id", caller[0]).put("grant_type", caller[1]));
            return;
        }
        if (path.equals("/log-receiver/api/logs") && method.equals("POST")) {
            JsonNode batch = JSON.readTree(exchange.getRequestBody());
            for (JsonNode entry : batch.has("logs") ? batch.get("logs") : batch) {
                System.out.println("log-receiver: " + entry);
            }
            send(exchange, 204, null, new byte[0]);
            return;
        }
        if (!path.startsWith(SQL_API + "/")) {
            sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
            return;
        }
        handleSql(exchange, method, path.substring(SQL_API.length()), query);
    }

    private void handleSql(HttpExchange exchange, String method, String path, Map<String, String> query)
            throws Exception {
        Matcher v1 = V1_QUERY.matcher(path);
        Matcher reloadable = V1_RELOADABLE.matcher(path);
        if (method.equals("POST") && path.startsWith("/metadata/")) {
            JsonNode page = database.metadata(path.substring("/metadata/".length()), JSON.readTree(exchange.getRequestBody()));
            if (page == null) {
                sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
            } else {
                sendJson(exchange, 200, page);
            }
        } else if (method.equals("POST") && (path.equals("/queries/execute") || path.equals("/v2/queries/execute"))) {
            boolean v2 = path.startsWith("/v2");
            Database.Query started = database.execute(JSON.readTree(exchange.getRequestBody()));
            ObjectNode response = JSON.createObjectNode();
            if (v2) {
                response.putArray("inputRids");
                response.putArray("inputs");
            } else {
                response.put("queryId", started.id);
            }
            response.set("status", started.runningStatus(v2));
            sendJson(exchange, 200, response);
        } else if (method.equals("POST") && path.equals("/queries/describe")) {
            sendJson(exchange, 200, database.describe(JSON.readTree(exchange.getRequestBody())));
        } else if (v1.matches()) {
            Database.Query found = database.query(v1.group(1));
            if (found == null) {
                sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
            } else if (v1.group(2).equals("status") && method.equals("GET")) {
                sendJson(exchange, 200, JSON.createObjectNode().set("status", found.awaitStatus(false)));
            } else if (v1.group(2).equals("results") && method.equals("GET")) {
                sendResults(exchange, found, 0, null);
            } else if (v1.group(2).equals("cancel") && method.equals("PUT")) {
                found.cancel();
                send(exchange, 204, null, new byte[0]);
            } else {
                sendError(exchange, 405, "INVALID_ARGUMENT", "Default:InvalidArgument");
            }
        } else if (reloadable.matches() && method.equals("GET")) {
            Database.Query found = database.query(reloadable.group(1));
            String resume = exchange.getRequestHeaders().getFirst("X-Palantir-Stream-Token");
            long offset = 0;
            if (resume != null) {
                int colon = resume.lastIndexOf(':');
                if (found == null || colon < 0 || !resume.substring(0, colon).equals(found.streamToken)) {
                    sendError(exchange, 400, "INVALID_ARGUMENT", "Default:InvalidArgument");
                    return;
                }
                offset = Long.parseLong(resume.substring(colon + 1));
            }
            if (found == null) {
                sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
            } else {
                sendResults(exchange, found, offset, found.streamToken);
            }
        } else if (path.equals("/v2/queries/status") && method.equals("GET")) {
            Database.Query found = database.query(query.get("queryId"));
            if (found == null) {
                sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
            } else {
                sendJson(exchange, 200, JSON.createObjectNode().set("status", found.awaitStatus(true)));
            }
        } else if (path.equals("/v2/queries/cancel") && method.equals("PUT")) {
            Database.Query found = database.query(query.get("queryId"));
            if (found == null) {
                sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
            } else {
                found.cancel();
                sendJson(exchange, 200, JSON.createObjectNode());
            }
        } else if (path.equals("/v2/queries/stream") && method.equals("POST")) {
            byte[] stream = database.ticketStream(
                    JSON.readTree(exchange.getRequestBody()).asText(),
                    Boolean.parseBoolean(query.get("compress")),
                    Long.parseLong(query.getOrDefault("rowOffset", "0")),
                    query.containsKey("rowLimit") ? Long.parseLong(query.get("rowLimit")) : Long.MAX_VALUE);
            if (stream == null) {
                sendError(exchange, 400, "INVALID_ARGUMENT", "Default:InvalidArgument");
            } else {
                send(exchange, 200, "application/octet-stream", stream);
            }
        } else {
            sendError(exchange, 404, "NOT_FOUND", "Default:NotFound");
        }
    }

    private void sendResults(HttpExchange exchange, Database.Query found, long offset, String streamToken)
            throws IOException {
        byte[] body = found.resultsBody();
        if (body == null) {
            sendError(exchange, 400, "FAILED_PRECONDITION", "Default:FailedPrecondition");
            return;
        }
        if (streamToken != null) {
            exchange.getResponseHeaders().set("X-Palantir-Stream-Token", streamToken);
        }
        byte[] rest = Arrays.copyOfRange(body, (int) Math.min(offset, body.length), body.length);
        Long breakAfter = streamToken != null && offset == 0 ? Long.getLong(BREAK_STREAMS_PROPERTY) : null;
        if (breakAfter != null && breakAfter < rest.length) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, rest.length);
            exchange.getResponseBody().write(rest, 0, breakAfter.intValue());
            exchange.getResponseBody().flush();
            throw new BrokenStream();
        }
        send(exchange, 200, "application/octet-stream", rest);
    }

    /** Ends an exchange whose body was cut short on purpose. */
    private static final class BrokenStream extends RuntimeException {}

    /** client_credentials, refresh_token and authorization_code grants. */
    private void token(HttpExchange exchange, Map<String, String> form) throws Exception {
        String grantType = form.getOrDefault("grant_type", "");
        boolean clientMatches = clientId.equals(form.get("client_id"));
        boolean secretMatches = clientSecret.equals(form.get("client_secret"));
        boolean granted;
        boolean withRefresh = true;
        switch (grantType) {
            case "client_credentials":
                granted = clientMatches && secretMatches;
                withRefresh = false;
                break;
            case "refresh_token":
                granted = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                break;
            case "authorization_code":
                String[] code = authorizationCodes.remove(form.getOrDefault("code", ""));
                granted = clientMatches
                        && (secretMatches || !form.containsKey("client_secret"))
                        && code != null
                        && code[0].equals(form.get("redirect_uri"))
                        && code[1].equals(codeChallenge(form.getOrDefault("code_verifier", "")));
                break;
            default:
                granted = false;
        }
        if (!granted) {
            sendError(exchange, 401, "UNAUTHORIZED", "Default:Unauthorized");
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, new String[] {clientId, grantType});
        ObjectNode response = JSON.createObjectNode().put("access_token", accessToken);
        if (withRefresh) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.add(refreshToken);
            response.put("refresh_token", refreshToken);
        }
        // OAuth 2.0 defines expires_in as the access token's lifetime in seconds, but this stub
        // never removes or times out an entry of accessTokens, so a token it issues is accepted
        // for as long as the server runs.
        sendJson(exchange, 200, response.put("expires_in", TOKEN_LIFETIME_SECONDS));
    }

    /** Signs the caller in at once (there is no login page) and redirects back with a code. */
    private void authorize(HttpExchange exchange, Map<String, String> query) throws Exception {
        String redirectUri = query.get("redirect_uri");
        if (!clientId.equals(query.get("client_id")) || redirectUri == null || !query.containsKey("code_challenge")) {
            sendError(exchange, 400, "INVALID_ARGUMENT", "Default:InvalidArgument");
            return;
        }
        String code = UUID.randomUUID().toString();
        authorizationCodes.put(code, new String[] {redirectUri, query.get("code_challenge")});
        exchange.getResponseHeaders().set("Location", redirectUri + "?code=" + code + "&state="
                + URLEncoder.encode(query.getOrDefault("state", ""), StandardCharsets.UTF_8));
        send(exchange, 302, null, new byte[0]);
    }

    private static String codeChallenge(String verifier) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : "";
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void sendError(HttpExchange exchange, int status, String errorCode, String errorName)
            throws IOException {
        ObjectNode error = JSON.createObjectNode()
                .put("errorCode", errorCode)
                .put("errorName", errorName)
                .put("errorInstanceId", UUID.randomUUID().toString());
        error.putObject("parameters");
        sendJson(exchange, status, error);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonNode body) throws IOException {
        send(exchange, status, "application/json", JSON.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
