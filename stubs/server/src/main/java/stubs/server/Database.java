// Stand-in for the unavailable query server: its in-memory H2 database, metadata, queries, Arrow
// results and tickets. Not the real server.
package stubs.server;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.apache.arrow.adapter.jdbc.ArrowVectorIterator;
import org.apache.arrow.adapter.jdbc.JdbcToArrow;
import org.apache.arrow.adapter.jdbc.JdbcToArrowConfig;
import org.apache.arrow.adapter.jdbc.JdbcToArrowConfigBuilder;
import org.apache.arrow.adapter.jdbc.JdbcToArrowUtils;
import org.apache.arrow.compression.CommonsCompressionFactory;
import org.apache.arrow.memory.BufferAllocator;
import org.apache.arrow.memory.RootAllocator;
import org.apache.arrow.vector.VectorSchemaRoot;
import org.apache.arrow.vector.compression.CompressionUtil;
import org.apache.arrow.vector.ipc.ArrowStreamWriter;
import org.apache.arrow.vector.ipc.message.IpcOption;
import org.apache.arrow.vector.types.pojo.Schema;
import org.h2.tools.RunScript;

final class Database implements AutoCloseable {
    private static final int PAGE_SIZE = 2;
    /** Rows per V2 ticket, so that a query of more rows spans several tickets. */
    private static final int TICKET_ROWS = 2;
    private static final String HIDDEN_SCHEMA = "INFORMATION_SCHEMA";
    private static final String TICKET_CLAIM = "v1";
    private static final Set<Integer> INSTANCES_RUNNING = ConcurrentHashMap.newKeySet();

    private final int instance;
    private final String url;
    private final Connection keepAlive;
    private final BufferAllocator allocator = new RootAllocator();
    private final ExecutorService queryExecutor = Executors.newCachedThreadPool();
    private final Map<String, Query> queries = new ConcurrentHashMap<>();
    private final Algorithm ticketSigner;
    private final ObjectMapper smile = new ObjectMapper(new SmileFactory());

    Database(Path dataFile) throws Exception {
        // The catalog is STANDIN; servers running at the same time in one JVM get STANDIN2, ...
        int number = 1;
        while (!INSTANCES_RUNNING.add(number)) {
            number++;
        }
        instance = number;
        url = "jdbc:h2:mem:standin" + (instance == 1 ? "" : instance) + ";DB_CLOSE_DELAY=-1";
        keepAlive = DriverManager.getConnection(url);
        try (Reader script = dataFile != null
                ? Files.newBufferedReader(dataFile)
                : new InputStreamReader(Database.class.getResourceAsStream("/standin-data.sql"), StandardCharsets.UTF_8)) {
            RunScript.execute(keepAlive, script);
        }
        byte[] secret = new byte[32];
        new SecureRandom().nextBytes(secret);
        ticketSigner = Algorithm.HMAC256(secret);
    }

    @Override
    public void close() {
        queries.values().forEach(Query::cancel);
        queryExecutor.shutdownNow();
        try (Connection connection = keepAlive) {
            connection.createStatement().execute("SHUTDOWN");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        INSTANCES_RUNNING.remove(instance);
    }

    /** Lists catalogs, schemas, tables or columns from H2's information schema; null for another kind. */
    JsonNode metadata(String kind, JsonNode request) throws SQLException {
        String catalog = request.path("catalogName").asText("");
        String schema = request.path("schemaName").asText("");
        String table = request.path("tableName").asText("");
        int offset = Integer.parseInt(request.path("pageToken").asText("0"));
        ObjectNode page = StandInServer.JSON.createObjectNode();
        try (Connection connection = DriverManager.getConnection(url)) {
            switch (kind) {
                case "catalogs": {
                    PreparedStatement statement = connection.prepareStatement(
                            "SELECT CATALOG_NAME FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME "
                                    + "ORDER BY 1 LIMIT ? OFFSET ?");
                    return paged(page, "catalogs", statement, 1, offset,
                            (item, rows) -> item.put("catalogName", rows.getString(1)));
                }
                case "schemas": {
                    PreparedStatement statement = connection.prepareStatement(
                            "SELECT CATALOG_NAME, SCHEMA_NAME FROM INFORMATION_SCHEMA.SCHEMATA "
                                    + "WHERE SCHEMA_NAME <> ? AND (? = '' OR UPPER(CATALOG_NAME) LIKE '%' || UPPER(?) || '%' ESCAPE '') "
                                    + "ORDER BY 1, 2 LIMIT ? OFFSET ?");
                    statement.setString(1, HIDDEN_SCHEMA);
                    statement.setString(2, catalog);
                    statement.setString(3, catalog);
                    return paged(page, "schemas", statement, 4, offset,
                            (item, rows) -> item.put("catalogName", rows.getString(1)).put("schemaName", rows.getString(2)));
                }
                case "tables": {
                    // The driver sends names with only their outer wildcards removed and filters
                    // the answer itself, so a name matches when it contains the given text, in
                    // which '_' and '%' stay wildcards.
                    PreparedStatement statement = connection.prepareStatement(
                            "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, TABLE_TYPE FROM INFORMATION_SCHEMA.TABLES "
                                    + "WHERE TABLE_SCHEMA <> ? "
                                    + "AND (? = '' OR UPPER(TABLE_CATALOG) LIKE '%' || UPPER(?) || '%' ESCAPE '') "
                                    + "AND (? = '' OR UPPER(TABLE_SCHEMA) LIKE '%' || UPPER(?) || '%' ESCAPE '') "
                                    + "AND (? = '' OR UPPER(TABLE_NAME) LIKE '%' || UPPER(?) || '%' ESCAPE '') "
                                    + "ORDER BY 1, 2, 3 LIMIT ? OFFSET ?");
                    statement.setString(1, HIDDEN_SCHEMA);
                    bindTwice(statement, 2, catalog, schema, table);
                    return paged(page, "tables", statement, 8, offset, (item, rows) -> item
                            .put("catalogName", rows.getString(1))
                            .put("schemaName", rows.getString(2))
                            .put("tableName", rows.getString(3))
                            .put("tableType", rows.getString(4).equals("VIEW") ? "VIEW" : "TABLE"));
                }
                case "columns": {
                    PreparedStatement statement = connection.prepareStatement(
                            "SELECT COLUMN_NAME, DATA_TYPE, IS_NULLABLE, NUMERIC_PRECISION, NUMERIC_SCALE "
                                    + "FROM INFORMATION_SCHEMA.COLUMNS "
                                    + "WHERE (? = '' OR TABLE_CATALOG = ?) AND (? = '' OR TABLE_SCHEMA = ?) AND TABLE_NAME = ? "
                                    + "ORDER BY ORDINAL_POSITION");
                    bindTwice(statement, 1, catalog, schema);
                    statement.setString(5, table);
                    ResultSet rows = statement.executeQuery();
                    ArrayNode columns = page.putArray("columns");
                    while (rows.next()) {
                        columns.add(fieldSchema(rows.getString(1), rows.getString(2),
                                rows.getString(3).equals("YES"), rows.getInt(4), rows.getInt(5)));
                    }
                    return page;
                }
                default:
                    return null;
            }
        }
    }

    private static void bindTwice(PreparedStatement statement, int first, String... values) throws SQLException {
        int index = first;
        for (String value : values) {
            statement.setString(index++, value);
            statement.setString(index++, value);
        }
    }

    /**
     * Binds LIMIT (one more than a page, to see whether another follows) and OFFSET, and writes
     * one page of rows, with nextPageToken when more follow.
     */
    private static JsonNode paged(ObjectNode page, String field, PreparedStatement statement, int limitIndex,
            int offset, RowWriter writer) throws SQLException {
        statement.setInt(limitIndex, PAGE_SIZE + 1);
        statement.setInt(limitIndex + 1, offset);
        ResultSet rows = statement.executeQuery();
        ArrayNode items = page.putArray(field);
        while (rows.next()) {
            if (items.size() == PAGE_SIZE) {
                page.put("nextPageToken", String.valueOf(offset + PAGE_SIZE));
                break;
            }
            writer.write(items.addObject(), rows);
        }
        return page;
    }

    private interface RowWriter {
        void write(ObjectNode item, ResultSet rows) throws SQLException;
    }

    /** A column as FoundryFieldSchema JSON, its type worked out from H2's type name. */
    private static ObjectNode fieldSchema(String name, String typeName, boolean nullable, int precision, int scale) {
        String type = foundryType(typeName);
        ObjectNode field = StandInServer.JSON.createObjectNode().put("type", type).put("name", name).put("nullable", nullable);
        field.putObject("customMetadata");
        if (type.equals("DECIMAL")) {
            field.put("precision", precision).put("scale", scale);
        }
        return field;
    }

    private static String foundryType(String typeName) {
        switch (typeName) {
            case "TINYINT": return "BYTE";
            case "SMALLINT": return "SHORT";
            case "INTEGER": return "INTEGER";
            case "BIGINT": return "LONG";
            case "NUMERIC": case "DECIMAL": case "DECFLOAT": return "DECIMAL";
            case "REAL": return "FLOAT";
            case "DOUBLE PRECISION": case "FLOAT": return "DOUBLE";
            case "BOOLEAN": return "BOOLEAN";
            case "DATE": return "DATE";
            default:
                if (typeName.startsWith("TIMESTAMP")) {
                    return "TIMESTAMP";
                }
                return typeName.contains("BINARY") || typeName.contains("BLOB") ? "BINARY" : "STRING";
        }
    }

    /** Prepares the query without executing it and answers its result columns. */
    JsonNode describe(JsonNode request) throws SQLException {
        ObjectNode response = StandInServer.JSON.createObjectNode();
        ArrayNode schema = response.putArray("schema");
        try (Connection connection = DriverManager.getConnection(url);
                PreparedStatement statement = connection.prepareStatement(request.path("query").asText())) {
            ResultSetMetaData columns = statement.getMetaData();
            for (int i = 1; i <= columns.getColumnCount(); i++) {
                schema.add(fieldSchema(columns.getColumnLabel(i), columns.getColumnTypeName(i),
                        columns.isNullable(i) != ResultSetMetaData.columnNoNulls,
                        columns.getPrecision(i), columns.getScale(i)));
            }
        }
        return response;
    }

    Query execute(JsonNode request) {
        Query query = new Query();
        queries.put(query.id, query);
        queryExecutor.execute(() -> query.run(request.path("query").asText(), request.path("parameters")));
        return query;
    }

    Map<String, String> statuses() throws IOException {
        Map<String, String> statuses = new HashMap<>();
        for (Query query : queries.values()) {
            statuses.put(query.id, query.awaitStatus(false).get("type").asText());
        }
        return statuses;
    }

    Query query(String id) {
        return id == null ? null : queries.get(id);
    }

    /**
     * The stream of the rows a ticket names, from rowOffset within them; null when the ticket was
     * not signed here or its query is not ready.
     */
    byte[] ticketStream(String ticket, boolean compress, long rowOffset, long rowLimit) {
        JsonNode claim;
        try {
            claim = smile.readTree(Base64.getDecoder().decode(
                    JWT.require(ticketSigner).build().verify(ticket).getClaim(TICKET_CLAIM).asString()));
        } catch (Exception e) {
            return null;
        }
        Query found = query(claim.path("queryId").asText());
        long offset = Math.min(Math.max(rowOffset, 0), claim.path("rowCount").asLong());
        return found == null ? null : found.ticketStream(compress, claim.path("firstRow").asLong() + offset,
                Math.min(rowLimit, claim.path("rowCount").asLong() - offset));
    }

    /**
     * Binds the request's Parameters (unnamedParameters, or namedParameters in their order) as JDBC
     * parameters.
     */
    private static void bind(PreparedStatement statement, JsonNode parameters) throws SQLException {
        JsonNode values = unwrap(parameters);
        int index = 1;
        for (JsonNode value : values) {
            statement.setObject(index++, jdbcValue(value));
        }
    }

    /** A union {"type":"x","x":...} gives its member; anything else stays as it is. */
    private static JsonNode unwrap(JsonNode node) {
        return node.isObject() && node.has("type") && node.has(node.get("type").asText())
                ? node.get(node.get("type").asText())
                : node;
    }

    private static Object jdbcValue(JsonNode node) {
        String type = node.isObject() ? node.path("type").asText("") : "";
        JsonNode value = unwrap(node);
        switch (type) {
            case "date": return LocalDate.parse(value.asText());
            // Timestamps are kept and returned as UTC.
            case "timestamp": return OffsetDateTime.parse(value.asText()).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime();
            case "decimal": return value.isNumber() ? value.decimalValue() : new BigDecimal(value.asText());
            case "binary": return Base64.getDecoder().decode(value.asText());
            default:
                if (value.isNull() || value.isMissingNode()) {
                    return null;
                } else if (value.isBoolean()) {
                    return value.booleanValue();
                } else if (value.isIntegralNumber()) {
                    return value.longValue();
                } else if (value.isNumber()) {
                    return value.doubleValue();
                }
                return value.asText();
        }
    }

    /** One query: run on H2 in the background, its rows kept as one Arrow batch. */
    final class Query {
        final String id = UUID.randomUUID().toString();
        /** Names this query's V1 results body, for resuming it from a byte offset. */
        final String streamToken = UUID.randomUUID().toString();
        private final CompletableFuture<VectorSchemaRoot> result = new CompletableFuture<>();
        private volatile PreparedStatement statement;
        private volatile boolean canceled;
        private byte[] resultsBody;

        private void run(String sql, JsonNode parameters) {
            try (Connection connection = DriverManager.getConnection(url);
                    PreparedStatement prepared = connection.prepareStatement(sql)) {
                statement = prepared;
                bind(prepared, parameters);
                if (result.isDone()) {
                    return;
                }
                JdbcToArrowConfig config = new JdbcToArrowConfigBuilder(allocator, JdbcToArrowUtils.getUtcCalendar())
                        .setTargetBatchSize(JdbcToArrowConfig.NO_LIMIT_BATCH_SIZE)
                        .build();
                // Without a batch size limit the iterator gives all rows as one batch, even none.
                try (ResultSet rows = prepared.executeQuery();
                        ArrowVectorIterator batches = JdbcToArrow.sqlToArrowVectorIterator(rows, config)) {
                    VectorSchemaRoot root = batches.next();
                    if (!result.complete(root)) {
                        root.close();
                    }
                }
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        }

        /** A finished query is reported canceled from now on too. */
        void cancel() {
            canceled = true;
            if (result.cancel(false)) {
                PreparedStatement running = statement;
                try {
                    if (running != null) {
                        running.cancel();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        ObjectNode runningStatus(boolean v2) {
            ObjectNode running = StandInServer.JSON.createObjectNode();
            if (v2) {
                running.put("queryId", id);
            }
            return union("running", running);
        }

        /** Waits up to about a second for the query to finish, then answers its status. */
        ObjectNode awaitStatus(boolean v2) throws IOException {
            if (canceled) {
                return union("canceled", StandInServer.JSON.createObjectNode());
            }
            try {
                result.get(1, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                return runningStatus(v2);
            } catch (ExecutionException e) {
                ObjectNode failed = StandInServer.JSON.createObjectNode()
                        .put("errorMessage", e.getCause().getMessage())
                        .put("failureReason", "FAILED_TO_EXECUTE");
                return union("failed", failed);
            } catch (Exception e) {
                return union("canceled", StandInServer.JSON.createObjectNode());
            }
            ObjectNode ready = StandInServer.JSON.createObjectNode();
            if (v2) {
                ready.put("deterministic", true).put("ordered", true).put("queryId", id);
                ArrayNode tickets = ready.putArray("tickets");
                // Each ticket names up to TICKET_ROWS rows; a query without rows gets one empty ticket.
                int rowCount = readyRoot().getRowCount();
                for (int firstRow = 0; firstRow == 0 || firstRow < rowCount; firstRow += TICKET_ROWS) {
                    int rows = Math.min(TICKET_ROWS, rowCount - firstRow);
                    String claim = Base64.getEncoder().encodeToString(smile.writeValueAsBytes(
                            Map.of("queryId", id, "firstRow", firstRow, "rowCount", rows)));
                    tickets.addObject()
                            .put("ticket", JWT.create().withClaim(TICKET_CLAIM, claim).sign(ticketSigner))
                            .put("estimatedSize", ticketStream(false, firstRow, rows).length);
                }
            }
            return union("ready", ready);
        }

        private ObjectNode union(String type, ObjectNode member) {
            ObjectNode status = StandInServer.JSON.createObjectNode().put("type", type);
            status.set(type, member);
            return status;
        }

        /** The V1 results body: an Arrow stream whose schema metadata holds rowCount; null until ready. */
        synchronized byte[] resultsBody() {
            VectorSchemaRoot root = readyRoot();
            if (resultsBody == null && root != null) {
                resultsBody = arrowStream(root, false);
            }
            return resultsBody;
        }

        /** A V2 ticket stream: 'A', rowLimit rows from rowOffset as an Arrow stream, then 'E'; null until ready. */
        synchronized byte[] ticketStream(boolean compress, long rowOffset, long rowLimit) {
            VectorSchemaRoot root = readyRoot();
            if (root == null) {
                return null;
            }
            int from = (int) Math.min(Math.max(rowOffset, 0), root.getRowCount());
            int length = (int) Math.min(rowLimit, root.getRowCount() - from);
            try (VectorSchemaRoot slice = root.slice(from, length)) {
                byte[] arrow = arrowStream(slice, compress);
                byte[] framed = new byte[arrow.length + 2];
                framed[0] = 'A';
                System.arraycopy(arrow, 0, framed, 1, arrow.length);
                framed[framed.length - 1] = 'E';
                return framed;
            }
        }

        private VectorSchemaRoot readyRoot() {
            return result.isDone() && !result.isCompletedExceptionally() ? result.join() : null;
        }

        private byte[] arrowStream(VectorSchemaRoot root, boolean compress) {
            int rowCount = root.getRowCount();
            Schema schema = new Schema(root.getSchema().getFields(), Map.of("rowCount", String.valueOf(rowCount)));
            VectorSchemaRoot withRowCount = new VectorSchemaRoot(schema, new ArrayList<>(root.getFieldVectors()), rowCount);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ArrowStreamWriter writer = compress
                    ? new ArrowStreamWriter(withRowCount, null, Channels.newChannel(out), IpcOption.DEFAULT,
                            CommonsCompressionFactory.INSTANCE, CompressionUtil.CodecType.LZ4_FRAME)
                    : new ArrowStreamWriter(withRowCount, null, Channels.newChannel(out))) {
                writer.start();
                writer.writeBatch();
                writer.end();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
    }
}
