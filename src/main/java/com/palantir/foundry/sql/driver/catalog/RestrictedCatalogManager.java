/*
 * Presents the driver's catalog as one fixed catalog holding one table named by the dataset
 * identifier given at construction, with no schemas. The three listing methods answer from these
 * values without consulting the requested patterns. Column, primary key and foreign key lookups go
 * to the wrapped DefaultCatalogManager with the caller's catalog and schema replaced. Each method
 * first logs its arguments as unsafe log arguments.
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

public final class RestrictedCatalogManager implements CatalogManager {

    private static final Logger log = DriverLoggerFactory.getLogger(RestrictedCatalogManager.class);

    // All tables are reported under a single catalog.
    // The requested catalog is ignored and the single catalog name is returned from getCatalogs()/getTables().
    @VisibleForTesting
    static final String SINGLE_CATALOG_NAME = "Foundry";
    /**
     * Used as the schema name on the one reported table, in line with getSchemas reporting no
     * schemas.
     */
    @VisibleForTesting
    static final String EMPTY_SCHEMA_NAME = "";

    /**
     * Receives the column and key lookups; its results are returned unchanged.
     */
    private final DefaultCatalogManager delegate;
    /**
     * Reported as the only table name; the table pattern passed to getTables is never matched
     * against it.
     */
    private final String datasetIdentifier;

    public RestrictedCatalogManager(DefaultCatalogManager delegate, String datasetIdentifier) {
        this.delegate = delegate;
        this.datasetIdentifier = datasetIdentifier;
    }

    /**
     * Return the single placeholder catalog name, ignoring the requested catalog.
     */
    @Override
    public List<CatalogInfo> getCatalogs(PatternValue catalogName) {
        log.info("Fetching single placeholder catalog. Ignoring specified catalog: {}", UnsafeArg.of("catalog", catalogName));
        // The requested pattern is only logged, so even a pattern that would not match the fixed
        // name still gets this one catalog back.
        return ImmutableList.of(CatalogInfo.of(SINGLE_CATALOG_NAME));
    }

    /**
     * Return empty list.
     */
    @Override
    public List<SchemaInfo> getSchemas(PatternValue catalogName, PatternValue schemaName) {
        log.info("Fetching no schemas due to restriction. Catalog: {} Schema: {}", UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName));
        // The list from Collections.emptyList is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }

    /**
     * Return the custom table name.
     */
    @Override
    public List<TableInfo> getTables(PatternValue catalogName, PatternValue schemaName, PatternValue tableName) {
        log.info("Fetching restricted table. Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));
        // Always exactly one row; e.g. with identifier "sales" the row is catalog "Foundry",
        // schema "", table "sales", type TABLE.
        return ImmutableList.of(TableInfo.builder()
                .catalogName(SINGLE_CATALOG_NAME)
                .schemaName(EMPTY_SCHEMA_NAME)
                .tableName(datasetIdentifier)
                .tableType(TableType.TABLE)
                .build());
    }

    @Override
    public List<FoundryFieldSchema> getColumns(PatternValue catalogName, PatternValue schemaName, PatternValue tableName, List<Branch> fallbackBranchIds) {
        log.info("Fetching columns with restricted catalog. Catalog/schema are set empty. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalogName", catalogName), UnsafeArg.of("schemaName", schemaName), UnsafeArg.of("tableName", tableName));

        // The empty value has no API name and a match-all regex, so the delegate looks for the
        // table pattern across every catalog and schema rather than under the reported catalog
        // name.
        PatternValue emptyCatalog = PatternValue.empty();
        PatternValue emptySchema = PatternValue.empty();
        return delegate.getColumns(emptyCatalog, emptySchema, tableName, fallbackBranchIds);
    }

    /**
     * Delegate with the single catalog name and no schema.
     */
    @Override
    @Unsafe
    public List<String> getPrimaryKeys(Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info("Fetching restricted primary keys. Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));
        // Unlike getColumns, the fixed catalog name itself is passed and the schema is dropped, so
        // the caller's catalog and schema reach only the log.
        return delegate.getPrimaryKeys(Optional.of(SINGLE_CATALOG_NAME), Optional.empty(), tableName);
    }

    /**
     * Delegate with the single catalog name and no schema.
     */
    @Override
    public List<ForeignKeyRelation> getForeignKeyRelations(Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info("Fetching restricted foreign keys. Catalog: {} Schema: {} Table: {}", UnsafeArg.of("catalog", catalogName), UnsafeArg.of("schema", schemaName), UnsafeArg.of("table", tableName));
        // Same substitution as getPrimaryKeys: keys are looked up under the fixed catalog with no
        // schema, whatever the caller asked for.
        return delegate.getForeignKeyRelations(Optional.of(SINGLE_CATALOG_NAME), Optional.empty(), tableName);
    }
}
