/*
 * Swaps the meanings of catalog and schema between the caller and the wrapped
 * DefaultCatalogManager. Server schemas are listed as catalogs and server catalogs as schemas.
 * Each filtered lookup passes the caller's catalog argument as the server schema and the caller's
 * schema argument as the server catalog. Table rows are swapped back so their names line up with
 * what the caller asked for, while columns and keys come back as the delegate returns them. Each
 * method logs its arguments before forwarding.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelation;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;

public final class ReversedCatalogManager implements CatalogManager {

    private static final Logger log = DriverLoggerFactory.getLogger(ReversedCatalogManager.class);

    /**
     * All server work goes through this manager; the class holds no other state.
     */
    private final DefaultCatalogManager defaultCatalogManager;

    public ReversedCatalogManager(DefaultCatalogManager defaultCatalogManager) {
        this.defaultCatalogManager = defaultCatalogManager;
    }

    @Override
    public List<CatalogInfo> getCatalogs(PatternValue catalogName) {
        log.info("Fetching catalogs. `EnableSchemas` is set so server schemas will be used. Catalog: {}", UnsafeArg.of("catalog", catalogName));
        // PatternValue.literal("") becomes the empty value, so server schemas are searched in
        // every server catalog and filtered only by the caller's catalog pattern. Each schema name
        // becomes a catalog name, e.g. server schema "raw" is reported as catalog "raw"; if the
        // delegate returns "raw" under two server catalogs, it appears twice, since nothing
        // removes repeats.
        return defaultCatalogManager
                .getSchemas(PatternValue.literal(""), catalogName)
                .stream()
                .map(schema -> CatalogInfo.of(schema.getSchemaName()))
                .collect(Collectors.toList());
    }

    @Override
    public List<SchemaInfo> getSchemas(PatternValue catalogName, PatternValue schemaName) {
        log.info("Fetching schemas. `EnableSchemas` is set so server catalogs will be used. Catalog: {} Schema: {}", UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName));
        // The caller's schema pattern filters server catalogs and the caller's catalog pattern is
        // only logged; each result is a schema with catalog "" named after a server catalog.
        return defaultCatalogManager
                .getCatalogs(schemaName)
                .stream()
                // server catalogs are reported as schemas
                .map(catalog -> SchemaInfo.of("", catalog.getCatalogName()))
                .collect(Collectors.toList());
    }

    @Override
    public List<TableInfo> getTables(PatternValue catalogName, PatternValue schemaName, PatternValue tableName) {
        log.info("Fetching tables. `EnableSchemas` is set so catalog and schema will be passed to server reversed. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));

        // E.g. a call with catalog pattern "raw" and schema pattern "main" asks the server for
        // catalog "main" and schema "raw", and a returned row with catalog "main", schema "raw"
        // goes back as catalog "raw", schema "main".
        return defaultCatalogManager
                .getTables(schemaName, catalogName, tableName)
                .stream()
                .map(table -> TableInfo.builder()
                        // catalog and schema were passed reversed, so swap them back in the results
                        .catalogName(table.getSchemaName())
                        .schemaName(table.getCatalogName())
                        .tableName(table.getTableName())
                        .tableType(table.getTableType())
                        .build())
                .collect(Collectors.toList());
    }

    @Override
    public List<FoundryFieldSchema> getColumns(PatternValue catalogName, PatternValue schemaName, PatternValue tableName, List<Branch> fallbackBranchIds) {
        log.info("Fetching columns. `EnableSchemas` is set so server catalogs will be used. Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));
        // Arguments are swapped as in getTables; the column schemas are returned as the delegate
        // gives them.
        return defaultCatalogManager.getColumns(schemaName, catalogName, tableName, fallbackBranchIds);
    }

    @Override
    @Unsafe
    public List<String> getPrimaryKeys(Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info("Fetching primary keys. `EnableSchemas` is set so catalog and schema will be passed to server reversed. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));
        // An Optional.empty on either side is swapped too, so an absent caller catalog becomes an
        // absent server schema.
        return defaultCatalogManager.getPrimaryKeys(schemaName, catalogName, tableName);
    }

    @Override
    public List<ForeignKeyRelation> getForeignKeyRelations(Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info("Fetching foreign keys. `EnableSchemas` is set so catalog and schema will be passed to server reversed. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));
        // Same swap as getPrimaryKeys; the returned relations are passed on without rewriting.
        return defaultCatalogManager.getForeignKeyRelations(schemaName, catalogName, tableName);
    }
}
