package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.catalog.CatalogManager;
import com.palantir.foundry.sql.driver.catalog.CatalogUtils;
import com.palantir.foundry.sql.driver.catalog.PatternValue;
import com.palantir.foundry.sql.driver.connection.ConnectionDetails;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.results.GenericDriverRow;
import com.palantir.foundry.sql.jdbc.base.AbstractFoundryJdbcDatabaseMetadata;
import com.palantir.foundry.sql.jdbc.results.FoundryJdbcResultSet;
import com.palantir.foundry.sql.jdbc.utils.JdbcTypeUtils;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.base.Strings;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableType;
import shadow.palantir.driver.javax.annotation.Nullable;

final class FoundryJdbcDatabaseMetadata extends AbstractFoundryJdbcDatabaseMetadata {

    private static final Logger log = DriverLoggerFactory.getLogger(FoundryJdbcDatabaseMetadata.class);

    /**
     * Only TABLE is advertised as a table type, while getTables reports each table's own type.
     */
    private static final ImmutableList<String> TABLE_TYPES = ImmutableList.of(TableType.TABLE.toString());
    private static final String ALL_REGEX = ".*";

    private static final ImmutableList<FoundryFieldSchema> TABLE_TYPES_COLUMNS =
            ImmutableList.of(stringCol("TABLE_TYPE"));

    private static final ImmutableList<FoundryFieldSchema> CATALOGS_COLUMNS = ImmutableList.of(stringCol("TABLE_CAT"));

    private static final ImmutableList<FoundryFieldSchema> SCHEMAS_COLUMNS =
            ImmutableList.of(stringCol("TABLE_SCHEM"), stringCol("TABLE_CATALOG"));

    /**
     * Column order here defines the positional layout that getTables fills row by row. Adding or
     * reordering an entry means changing the row built there.
     */
    private static final ImmutableList<FoundryFieldSchema> TABLES_COLUMNS = ImmutableList.<FoundryFieldSchema>builder()
            .add(stringCol("TABLE_CAT"))
            .add(stringCol("TABLE_SCHEM"))
            .add(stringCol("TABLE_NAME"))
            .add(stringCol("TABLE_TYPE"))
            .add(stringCol("REMARKS"))
            .add(stringCol("TYPE_CAT"))
            .add(stringCol("TYPE_SCHEM"))
            .add(stringCol("TYPE_NAME"))
            .add(stringCol("SELF_REFERENCING_COL_NAME"))
            .add(stringCol("REF_GENERATION"))
            .build();

    /**
     * The connection that created this object, handed back unchanged by getConnection().
     */
    private final Connection connection;
    private final ConnectionDetails connectionDetails;
    private final CatalogManager catalogManager;

    FoundryJdbcDatabaseMetadata(
            Connection connection, ConnectionDetails connectionDetails, CatalogManager catalogManager) {
        this.connection = connection;
        this.connectionDetails = connectionDetails;
        this.catalogManager = catalogManager;
    }

    @Override
    public String getURL() {
        return "";
    }

    @Override
    public ResultSet getTableTypes() {
        // One row per advertised table type, in list order.
        return FoundryJdbcResultSet.of(
                TABLE_TYPES_COLUMNS,
                TABLE_TYPES.stream()
                        .map(tableType -> GenericDriverRow.of(tableType))
                        .collect(Collectors.toUnmodifiableList()));
    }

    @Override
    public ResultSet getCatalogs() {
        // Catalog names are sorted so callers get a stable, alphabetical listing.
        List<DriverRow> catalogs =
                catalogManager.getCatalogs(PatternValue.empty()).stream()
                        .map(CatalogInfo::getCatalogName)
                        .sorted()
                        .map(catalogName -> GenericDriverRow.of(catalogName))
                        .collect(Collectors.toList());
        return FoundryJdbcResultSet.of(CATALOGS_COLUMNS, catalogs);
    }

    @Override
    public ResultSet getSchemas() {
        // Rows are ordered by catalog, then schema. Each row is schema-first to match
        // SCHEMAS_COLUMNS, and an empty catalog name is reported as null.
        List<DriverRow> schemas =
                catalogManager.getSchemas(PatternValue.empty(), PatternValue.empty()).stream()
                        .sorted(Comparator.comparing(SchemaInfo::getCatalogName)
                                .thenComparing(SchemaInfo::getSchemaName))
                        .map(schema -> GenericDriverRow.of(
                                schema.getSchemaName(), Strings.emptyToNull(schema.getCatalogName())))
                        .collect(Collectors.toList());
        return FoundryJdbcResultSet.of(SCHEMAS_COLUMNS, schemas);
    }

    @Override
    public ResultSet getSchemas(String catalog, String schemaPattern) {
        // Same ordering and row shape as getSchemas(). Here the catalog is an exact name and the
        // schema a backslash-escaped pattern.
        List<DriverRow> schemas =
                catalogManager.getSchemas(PatternValue.literal(catalog), PatternValue.pattern(schemaPattern, "\\"))
                        .stream()
                        .sorted(Comparator.comparing(SchemaInfo::getCatalogName)
                                .thenComparing(SchemaInfo::getSchemaName))
                        .map(schema -> GenericDriverRow.of(
                                schema.getSchemaName(), Strings.emptyToNull(schema.getCatalogName())))
                        .collect(Collectors.toList());
        return FoundryJdbcResultSet.of(SCHEMAS_COLUMNS, schemas);
    }

    @Override
    public ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] _types) {
        PatternValue catalogPv = PatternValue.literal(catalog);
        PatternValue schemaPv = PatternValue.pattern(schemaPattern, "\\");
        PatternValue tablePv = PatternValue.pattern(tableNamePattern, "\\");
        // The requested table types are never consulted, so every matching table is returned
        // whatever _types holds. Rows are ordered by catalog, then schema, then table name.
        List<DriverRow> tables =
                catalogManager.getTables(catalogPv, schemaPv, tablePv).stream()
                        .sorted(Comparator.comparing(TableInfo::getCatalogName)
                                .thenComparing(TableInfo::getSchemaName)
                                .thenComparing(TableInfo::getTableName))
                        .map(table -> GenericDriverRow.of(
                                Strings.emptyToNull(table.getCatalogName()),
                                Strings.emptyToNull(table.getSchemaName()),
                                table.getTableName(),
                                table.getTableType().toString(),
                                null, // REMARKS
                                null, // TYPE_CAT
                                null, // TYPE_SCHEM
                                null, // TYPE_NAME
                                null, // SELF_REFERENCING_COL_NAME
                                null // REF_GENERATION
                                ))
                        .collect(Collectors.toList());

        return FoundryJdbcResultSet.of(TABLES_COLUMNS, tables);
    }

    /**
     * Retrieves a description of table columns available in the specified catalog.
     * <p>
     * Only column descriptions matching the catalog, schema, table and column name criteria are returned.
     *
     * <P>Each column description has the following columns:
     * <OL>
     * <LI><B>TABLE_CAT</B> String --> table catalog (may be <code>null</code>)
     * <LI><B>TABLE_SCHEM</B> String --> table schema (may be <code>null</code>)
     * <LI><B>TABLE_NAME</B> String --> table name
     * <LI><B>COLUMN_NAME</B> String --> column name
     * <LI><B>DATA_TYPE</B> int --> SQL type from java.sql.Types
     * <LI><B>TYPE_NAME</B> String --> Data source dependent type name, for a UDT the type name is fully qualified
     * <LI><B>COLUMN_SIZE</B> int --> column size. For char or date types this is the maximum number of characters; for
     * numeric or decimal types this is precision.
     * <LI><B>BUFFER_LENGTH</B> is not used.
     * <LI><B>DECIMAL_DIGITS</B> int --> the number of fractional digits. Null is returned for data types where
     * DECIMAL_DIGITS is not applicable.
     * <LI><B>NUM_PREC_RADIX</B> int --> Radix (typically either 10 or 2)
     * <LI><B>NULLABLE</B> int --> is NULL allowed.
     * <UL>
     * <LI> columnNoNulls - might not allow <code>NULL</code> values
     * <LI> columnNullable - definitely allows <code>NULL</code> values
     * <LI> columnNullableUnknown - nullability unknown
     * </UL>
     * <LI><B>REMARKS</B> String --> comment describing column (may be <code>null</code>)
     * <LI><B>COLUMN_DEF</B> String --> default value for the column, which should be interpreted as a string when the
     * value is enclosed in single quotes (may be <code>null</code>)
     * <LI><B>SQL_DATA_TYPE</B> int --> unused
     * <LI><B>SQL_DATETIME_SUB</B> int --> unused
     * <LI><B>CHAR_OCTET_LENGTH</B> int --> for char types the maximum number of bytes in the column
     * <LI><B>ORDINAL_POSITION</B> int --> index of column in table (starting at 1)
     * <LI><B>IS_NULLABLE</B> String --> ISO rules are used to determine the nullability for a column.
     * <UL>
     * <LI> YES --- if the column can include NULLs
     * <LI> NO --- if the column cannot include NULLs
     * <LI> empty string --- if the nullability for the column is unknown
     * </UL>
     * <LI><B>SCOPE_CATALOG</B> String --> catalog of table that is the scope of a reference attribute (<code>null</code>
     * if DATA_TYPE isn't REF)
     * <LI><B>SCOPE_SCHEMA</B> String --> schema of table that is the scope of a reference attribute (<code>null</code>
     * if DATA_TYPE isn't REF)
     * <LI><B>SCOPE_TABLE</B> String --> table name that is the scope of a reference attribute (<code>null</code> if the
     * DATA_TYPE isn't REF)
     * <LI><B>SOURCE_DATA_TYPE</B> short --> source type of a distinct type or user-generated Ref type, SQL type from
     * java.sql.Types (<code>null</code> if DATA_TYPE isn't DISTINCT or user-generated REF)
     * <LI><B>IS_AUTOINCREMENT</B> String --> Indicates whether this column is auto incremented
     * <UL>
     * <LI> YES --- if the column is auto incremented
     * <LI> NO --- if the column is not auto incremented
     * <LI> empty string --- if it cannot be determined whether the column is auto incremented parameter is unknown
     * </UL>
     * <LI><B>IS_GENERATEDCOLUMN</B> String --> Indicates whether this is a generated column
     * <UL>
     * <LI> YES --- if this a generated column
     * <LI> NO --- if this not a generated column
     * <LI> empty string --- if it cannot be determined whether this is a generated column
     * </UL>
     * </OL>
     *
     * @param catalog a catalog name; must match the catalog name as it is stored in the database; "" retrieves those
     *        without a catalog; <code>null</code> means that the catalog name should not be used to narrow the search
     * @param schemaPattern a schema name pattern; must match the schema name as it is stored in the database; ""
     *        retrieves those without a schema; <code>null</code> means that the schema name should not be used to narrow
     *        the search
     * @param tableNamePattern a table name pattern; must match the table name as it is stored in the database
     * @param columnNamePattern a column name pattern; must match the column name as it is stored in the database
     * @return <code>ResultSet</code> - each row is a column description
     */
    @Override
    @SuppressWarnings("CyclomaticComplexity")
    public ResultSet getColumns(
            @Nullable String catalog,
            @Nullable String schemaPattern,
            String tableNamePattern,
            @Nullable String columnNamePattern)
            throws SQLException {
        // The arguments are caller-supplied names, so they are logged as unsafe args.
        log.info(
                "Calling getColumns. "
                        + "Catalog: {} Schema: {} Table: {} ColumnNames: {}",
                UnsafeArg.of("catalog", catalog),
                UnsafeArg.of("schemaPattern", schemaPattern),
                UnsafeArg.of("tableNamePattern", tableNamePattern),
                UnsafeArg.of("columnNamePattern", columnNamePattern));

        // Only the catalog is taken as an exact name. The schema and table arguments are LIKE
        // patterns with backslash as the escape, so "a\_b" matches only "a_b".
        PatternValue catalogPv = PatternValue.literal(catalog);
        PatternValue schemaPv = PatternValue.pattern(schemaPattern, "\\");
        PatternValue tablePv = PatternValue.pattern(tableNamePattern, "\\");

        // Filter for entries where the column name entry matches the column match criteria.
        Pattern columnRegex = Pattern.compile(Optional.ofNullable(columnNamePattern)
                .map(pattern -> CatalogUtils.patternToRegex(pattern, "\\"))
                .orElse(ALL_REGEX));

        // The regex must match the whole column name, not a substring, so pattern "id" keeps "id"
        // but not "user_id". A column without a name throws and fails the whole call; it is not
        // skipped.
        List<FoundryFieldSchema> columns =
                catalogManager
                        .getColumns(
                                catalogPv, schemaPv, tablePv, this.connectionDetails.fallbackBranchIds())
                        .stream()
                        .filter(col -> columnRegex.matcher(col.getName()
                                        .orElseThrow(() -> new SafeRuntimeException("Missing column name")))
                                .matches())
                        .collect(Collectors.toList());
        // When either naming mode is on, the catalog argument is dropped and the schema pattern is
        // reported in the schema slot instead. In the default branch below, the catalog and the
        // schema pattern are reported. The table name is passed as "" when no table
        // pattern was given.
        if (connectionDetails.reversedCatalogSchema() || connectionDetails.schemasOnlyCatalog()) {
            return JdbcTypeUtils.foundryFieldsToColumnMetadata(
                    Optional.empty(), schemaPv.asApi(), tablePv.asApi().orElse(""), columns);
        }
        return JdbcTypeUtils.foundryFieldsToColumnMetadata(
                catalogPv.asApi(), schemaPv.asApi(), tablePv.asApi().orElse(""), columns);
    }

    /**
     * Retrieves a description of the given table's primary key columns.
     * <p>
     * This is left unimplemented
     * @return <code>ResultSet</code> - always empty
     */
    @Override
    public ResultSet getPrimaryKeys(String _catalog, String _schema, String _table) {
        // Return an empty result set because we do not have a method to get primary keys for tables right now
        return FoundryJdbcResultSet.emptyResultSet();
    }

    /**
     * No type information is reported; callers always get an empty result.
     */
    @Override
    public ResultSet getTypeInfo() throws SQLException {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    /**
     * No index information is reported; the result is always empty.
     */
    @Override
    public ResultSet getIndexInfo(String _catalog, String _schema, String _table, boolean _unique, boolean _approximate) {
        return FoundryJdbcResultSet.emptyResultSet();
    }

    /**
     * Only forward-only result sets are supported; scrollable types return false.
     */
    @Override
    public boolean supportsResultSetType(int type) {
        return type == ResultSet.TYPE_FORWARD_ONLY;
    }

    /**
     * Both conditions must hold: a forward-only type and read-only concurrency.
     */
    @Override
    public boolean supportsResultSetConcurrency(int type, int concurrency) {
        return supportsResultSetType(type) && concurrency == ResultSet.CONCUR_READ_ONLY;
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    /**
     * Every metadata column built here is a nullable string, which lets rows carry null for unset
     * fields such as REMARKS.
     */
    private static FoundryFieldSchema stringCol(String name) {
        return FoundryFieldSchema.builder()
                .type(FoundryFieldType.STRING)
                .name(name)
                .nullable(true)
                .build();
    }
}
