/*
 * Presents a single fixed dataset as the only table, reusing DefaultCatalogManager for column and
 * key metadata. Catalog and schema listings are always empty, and getTables always returns one row
 * naming the dataset, whatever patterns are given. Column lookups are forwarded with their
 * arguments unchanged. Primary and foreign key lookups drop the catalog and schema and forward
 * only the table name. The delegate and dataset identifier are fixed at construction, and no
 * method changes them.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelation;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableType;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;

/**
 * Uses {@link DefaultCatalogManager} to fetch columns and various keys, but restricts tables to the datasetIdentifier.
 */
public final class SingleDatasetCatalogManager implements CatalogManager {

    private static final Logger log = DriverLoggerFactory.getLogger(SingleDatasetCatalogManager.class);

    /**
     * Empty catalog name for the single table row, matching getCatalogs returning no catalogs.
     */
    @VisibleForTesting
    static final String EMPTY_CATALOG_NAME = "";

    /**
     * Empty schema name for the single table row, matching getSchemas returning no schemas.
     */
    @VisibleForTesting
    static final String EMPTY_SCHEMA_NAME = "";

    private final DefaultCatalogManager delegate;
    /**
     * Used only as the table name in getTables; other methods never compare the caller's table
     * name against it.
     */
    private final String datasetIdentifier;

    public SingleDatasetCatalogManager(DefaultCatalogManager delegate, String datasetIdentifier) {
        this.delegate = delegate;
        this.datasetIdentifier = datasetIdentifier;
    }

    @Override
    public List<CatalogInfo> getCatalogs(PatternValue catalogName) {
        log.info("Fetching no catalogs. Catalog: {}",
                UnsafeArg.of("catalog", catalogName));
        return Collections.emptyList();
    }

    @Override
    public List<SchemaInfo> getSchemas(PatternValue catalogName, PatternValue schemaName) {
        log.info("Fetching no schemas. Catalog: {} Schema: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName));
        return Collections.emptyList();
    }

    @Override
    public List<TableInfo> getTables(PatternValue catalogName, PatternValue schemaName, PatternValue tableName) {
        log.info("Fetching restricted table. "
                + "Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // All three patterns are ignored. A table pattern such as "other" that the identifier
        // would not match still returns this one-row list.
        return ImmutableList.of(TableInfo.builder()
                .catalogName(EMPTY_CATALOG_NAME)
                .schemaName(EMPTY_SCHEMA_NAME)
                .tableName(datasetIdentifier)
                .tableType(TableType.TABLE)
                .build());
    }

    @Override
    public List<FoundryFieldSchema> getColumns(PatternValue catalogName, PatternValue schemaName,
            PatternValue tableName, List<Branch> fallbackBranchIds) {
        // This call is not logged, and unlike the key lookups it forwards the catalog and schema
        // patterns as given instead of clearing them.
        return delegate.getColumns(catalogName, schemaName, tableName, fallbackBranchIds);
    }

    @Override
    @Unsafe
    public List<String> getPrimaryKeys(Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info("Fetching restricted primary keys. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // The catalog and schema are replaced by empty Optionals, so the delegate resolves keys
        // from the table name alone.
        return delegate.getPrimaryKeys(Optional.empty(), Optional.empty(), tableName);
    }

    @Override
    public List<ForeignKeyRelation> getForeignKeyRelations(Optional<String> catalogName, Optional<String> schemaName,
            String tableName) {
        log.info("Fetching restricted foreign keys. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // The catalog and schema are cleared as for primary keys, so relations are looked up by
        // the caller's table name only.
        return delegate.getForeignKeyRelations(Optional.empty(), Optional.empty(), tableName);
    }
}
