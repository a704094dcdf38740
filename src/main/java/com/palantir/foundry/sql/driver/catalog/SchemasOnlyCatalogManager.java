/*
 * Exposes the server's catalogs to clients as schemas, on top of a DefaultCatalogManager that
 * still speaks in server catalogs. getCatalogs always reports nothing, and getSchemas turns each
 * matching server catalog into a schema row. The table, column, primary key and foreign key
 * lookups ignore the caller's catalog argument. They pass the caller's schema argument to the
 * delegate in its catalog slot and leave the schema slot empty. The only state is the delegate
 * given at construction, so calls can come in any order.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelation;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;

/**
 * Uses {@link DefaultCatalogManager} to fetch catalogs. Assuming `EnableSchemas` is set, we want to treat these catalogs
 * as schemas.
 * <p>
 * NOTE: Always return no catalogs. Then, we send the schema parameter to the server as the catalog.
 */
public final class SchemasOnlyCatalogManager implements CatalogManager {

    private static final Logger log = DriverLoggerFactory.getLogger(SchemasOnlyCatalogManager.class);

    /**
     * Empty, since the server's schema and table values refuse null; the metadata rows report it
     * as null, so every schema and table row says that no catalog applies. This matches
     * getCatalogs returning none.
     */
    @VisibleForTesting
    static final String NO_CATALOG = "";

    /**
     * Source of all real metadata; every method except getCatalogs reads through it, treating its
     * catalog level as this class's schema level.
     */
    private final DefaultCatalogManager defaultCatalogManager;

    public SchemasOnlyCatalogManager(DefaultCatalogManager defaultCatalogManager) {
        this.defaultCatalogManager = defaultCatalogManager;
    }

    @Override
    public List<CatalogInfo> getCatalogs(PatternValue catalogName) {
        // The catalog pattern is only logged; no pattern, even one that would match a server
        // catalog, produces a row here.
        log.info("Returning no catalogs. Ignoring specified catalog: {}", UnsafeArg.of("catalog", catalogName));
        return ImmutableList.of();
    }

    @Override
    public List<SchemaInfo> getSchemas(PatternValue catalogName, PatternValue schemaName) {
        log.info("Fetching schemas. "
                        + "`EnableSchemas` is set so server catalogs will be used. "
                        + "Catalog: {} Schema: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName));
        // The schema pattern filters the server's catalogs, and the catalog pattern is ignored.
        // Each match becomes one schema row whose catalog is NO_CATALOG. For example, a server
        // catalog named "sales" yields a schema row with catalog "" and schema "sales".
        return defaultCatalogManager.getCatalogs(schemaName).stream()
                .map(catalog -> SchemaInfo.of(NO_CATALOG, catalog.getCatalogName()))
                .collect(Collectors.toList());
    }

    @Override
    public List<TableInfo> getTables(PatternValue catalogName, PatternValue schemaName, PatternValue tableName) {
        log.info("Fetching tables. "
                +   "`EnableSchemas` is set so only schema will be passed to server as the catalog. "
                + "Catalog: {} Schema: {} Table: {}",
            UnsafeArg.of("catalog", catalogName),
            UnsafeArg.of("schema", schemaName),
            UnsafeArg.of("table", tableName));
        // The schema pattern goes in the delegate's catalog slot and its schema slot gets an empty
        // pattern. Each returned table's catalog name is then moved into the schema column and its
        // catalog set to NO_CATALOG, while name and type are copied. For example, table "orders"
        // in server catalog "sales" is reported as catalog "", schema "sales", table "orders".
        return defaultCatalogManager.getTables(schemaName, PatternValue.empty(), tableName).stream()
                .map(table -> TableInfo.builder()
                    .catalogName(NO_CATALOG)
                    .schemaName(table.getCatalogName())
                    .tableName(table.getTableName())
                    .tableType(table.getTableType())
                    .build()).collect(Collectors.toList());
    }

    @Override
    public List<FoundryFieldSchema> getColumns(PatternValue catalogName, PatternValue schemaName,
            PatternValue tableName, List<Branch> fallbackBranchIds) {
        log.info("Fetching columns. "
                + "`EnableSchemas` is set so only schema will be passed to server as the catalog. "
                + "Catalog: {} Schema: {} Table: {}",
            UnsafeArg.of("catalog", catalogName),
            UnsafeArg.of("schema", schemaName),
            UnsafeArg.of("table", tableName));
        // Uses the same shift of the schema into the catalog slot, but the column schemas come
        // back exactly as the delegate built them, with no renaming.
        return defaultCatalogManager.getColumns(schemaName, PatternValue.empty(), tableName, fallbackBranchIds);
    }

    @Override
    @Unsafe
    public List<String> getPrimaryKeys(Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info("Fetching primary keys. "
                        + "`EnableSchemas` is set so only schema will be passed to server as the catalog. "
                        + "Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // The optional schema name moves into the catalog position and the schema position is
        // cleared. If the caller gave no schema, the delegate receives two empty Optionals and
        // looks the table up by name alone.
        return defaultCatalogManager.getPrimaryKeys(schemaName, Optional.empty(), tableName);
    }

    @Override
    public List<ForeignKeyRelation> getForeignKeyRelations(Optional<String> catalogName, Optional<String> schemaName,
            String tableName) {
        log.info("Fetching foreign keys. "
                        + "`EnableSchemas` is set so only schema will be passed to server as the catalog. "
                        + "Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // Shifts the schema into the catalog position as for primary keys; the relations are
        // returned as the delegate built them, without remapping any names inside them.
        return defaultCatalogManager.getForeignKeyRelations(schemaName, Optional.empty(), tableName);
    }
}
