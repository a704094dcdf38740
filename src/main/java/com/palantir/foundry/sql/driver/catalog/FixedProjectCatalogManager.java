/*
 * Pins catalog browsing to a configured catalog and schema, either of which may be absent. Catalog
 * and schema listings are answered from the fixed values without any service call. Table listings
 * and key lookups go to the wrapped DefaultCatalogManager with the fixed values replacing whatever
 * the caller asked for, while column lookups pass the caller's values through untouched. Because
 * the foreign-key default methods of CatalogManager call this class's getForeignKeyRelations, they
 * too are scoped to the fixed catalog and schema.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelation;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;

public final class FixedProjectCatalogManager implements CatalogManager {

    private static final Logger log = DriverLoggerFactory.getLogger(FixedProjectCatalogManager.class);

    private final Optional<String> fixedCatalog;
    private final Optional<String> fixedSchema;
    /**
     * DefaultCatalogManager is a final class, so this wrapper always sits directly on the
     * service-backed manager and never on another wrapper.
     */
    private final DefaultCatalogManager delegate;

    public FixedProjectCatalogManager(
            Optional<String> catalog, Optional<String> schema, DefaultCatalogManager delegateManager) {
        this.fixedCatalog = catalog;
        this.fixedSchema = schema;
        this.delegate = delegateManager;
    }

    @Override
    public List<CatalogInfo> getCatalogs(PatternValue ignoredCatalogName) {
        log.info("Returning fixed catalog. Ignoring specified catalog: {}", UnsafeArg.of("catalog", ignoredCatalogName));

        // Returns a one-element list holding the fixed catalog, or an empty list when none is set;
        // the requested pattern filters nothing.
        return fixedCatalog.<List<CatalogInfo>>map(c -> ImmutableList.of(CatalogInfo.of(c)))
                .orElseGet(Collections::emptyList);
    }

    @Override
    public List<SchemaInfo> getSchemas(PatternValue ignoredCatalogName, PatternValue ignoredSchemaName) {
        log.info(
                "Returning fixed schema. Ignoring requested: Catalog: {} Schema: {}",
                UnsafeArg.of("catalog", ignoredCatalogName),
                UnsafeArg.of("schema", ignoredSchemaName));

        // A schema is listed only when a fixed schema exists, paired with the fixed catalog or the
        // empty string. A fixed catalog without a schema therefore yields no schemas at all.
        return fixedSchema
                .<List<SchemaInfo>>map(s -> ImmutableList.of(SchemaInfo.of(fixedCatalog.orElse(""), s)))
                .orElseGet(Collections::emptyList);
    }

    @Override
    public List<TableInfo> getTables(PatternValue ignoredCatalogName, PatternValue ignoredSchemaName, PatternValue tableName) {
        log.info(
                "Fetching single project tables. Requested Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", ignoredCatalogName),
                UnsafeArg.of("schema", ignoredSchemaName),
                UnsafeArg.of("table", tableName));

        // The caller's catalog and schema patterns are replaced by PatternValue.literal of the
        // fixed Optionals, while the table pattern is kept. Both the service request and the table
        // filter in DefaultCatalogManager still apply the caller's table name.
        return delegate.getTables(
                PatternValue.literal(fixedCatalog), PatternValue.literal(fixedSchema), tableName);
    }

    @Override
    public List<FoundryFieldSchema> getColumns(
            PatternValue catalogName,
            PatternValue schemaName,
            PatternValue tableName,
            List<Branch> fallbackBranchIds) {
        log.info(
                "Fetching single project table columns. Will use requested values. Requested Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));

        // Unlike every other lookup here, the requested catalog and schema are forwarded, so
        // column queries are not confined to the fixed values.
        return delegate.getColumns(catalogName, schemaName, tableName, fallbackBranchIds);
    }

    @Override
    @Unsafe
    public List<String> getPrimaryKeys(
            Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info(
                "Fetching single project primary keys. Requested Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));

        // The requested catalog and schema are only logged. The fixed Optionals are sent instead,
        // and an absent fixed value goes through as an empty Optional.
        return delegate.getPrimaryKeys(fixedCatalog, fixedSchema, tableName);
    }

    @Override
    public List<ForeignKeyRelation> getForeignKeyRelations(
            Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info(
                "Fetching single project foreign keys. Requested Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));

        // As with primary keys, only the table name comes from the caller, and the default
        // directional and cross-relation helpers inherit this scoping.
        return delegate.getForeignKeyRelations(fixedCatalog, fixedSchema, tableName);
    }
}
