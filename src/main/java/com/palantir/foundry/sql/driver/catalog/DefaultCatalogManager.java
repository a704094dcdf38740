/*
 * Answers catalog queries by calling the SQL metadata service, passing a fresh token from the
 * TokenSupplier and the configured catalog mode on every request. Catalogs, schemas and tables are
 * fetched page by page through Paging.stream and then narrowed in memory by a PatternValue regex,
 * which must match the whole name. Columns, primary keys and foreign keys each take a single
 * request. The key lookups return empty without any request when key metadata is disabled or the
 * table name is empty, and they sort their results so the order does not depend on the service.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.auth.TokenSupplier;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundry.paging.Paging;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogMode;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelation;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetCatalogsPage;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetCatalogsRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetColumnsRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetForeignKeyRelationsRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetPrimaryKeysRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetSchemasPage;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetSchemasRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetTablesPage;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.GetTablesRequest;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfoV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;

public final class DefaultCatalogManager implements CatalogManager {

    private static final Logger log = DriverLoggerFactory.getLogger(DefaultCatalogManager.class);
    /**
     * Orders tables by catalog, then schema, then table name. A missing catalog or schema counts
     * as the empty string, so it sorts before any named one.
     */
    private static final Comparator<TableInfoV2> TABLE_COMPARATOR = Comparator.comparing(
                    (TableInfoV2 t) -> t.getCatalogName().orElse(""))
            .thenComparing(t -> t.getSchemaName().orElse(""))
            .thenComparing(TableInfoV2::getTableName);

    /**
     * Asked for a token on every request, including each page of a paged listing, because the call
     * sits inside the per-page lambda.
     */
    private final TokenSupplier tokenSupplier;
    private final SqlMetadataServiceBlocking metadataService;
    /**
     * Sent as the mode on every request; an empty Optional is passed through unchanged.
     */
    private final Optional<CatalogMode> catalogMode;
    /**
     * When false, getPrimaryKeys and getForeignKeyRelations return empty lists without contacting
     * the service; the other lookups ignore this flag.
     */
    private final boolean enableKeyMetadata;

    public DefaultCatalogManager(
            TokenSupplier tokenSupplier,
            SqlMetadataServiceBlocking metadataService,
            Optional<CatalogMode> catalogMode,
            boolean enableKeyMetadata) {
        this.tokenSupplier = tokenSupplier;
        this.metadataService = metadataService;
        this.catalogMode = catalogMode;
        this.enableKeyMetadata = enableKeyMetadata;
    }

    @Override
    public List<CatalogInfo> getCatalogs(PatternValue catalogName) {
        // Paging.stream is given the accessors for a page's items and its next token, plus a
        // lambda that issues one request per token. The catalogs from all pages are collected into
        // one list before any filtering takes place.
        log.info("Fetching catalogs. Catalog: {}", UnsafeArg.of("catalog", catalogName));
        // Fetch all catalogs, filter with pattern catalogName
        List<CatalogInfo> catalogs = Paging.stream(
                        GetCatalogsPage::getCatalogs,
                        GetCatalogsPage::getNextPageToken,
                        pageToken -> metadataService.getCatalogs(
                                tokenSupplier.get(),
                                GetCatalogsRequest.builder()
                                        .pageToken(pageToken)
                                        .mode(catalogMode)
                                        .build()))
                .collect(Collectors.toList());
        log.info("Fetched {} catalogs", SafeArg.of("numCatalogs", catalogs.size()));

        // matches() requires the regex to cover the entire catalog name, not just a substring, and
        // asRegex is called again for each catalog. When nothing matches, the result is an empty
        // list.
        List<CatalogInfo> filteredCatalogs = catalogs.stream()
                .filter(info -> catalogName.asRegex()
                        .matcher(info.getCatalogName())
                        .matches())
                .collect(Collectors.toList());
        log.info("Filtered down to {} catalogs", SafeArg.of("numCatalogs", filteredCatalogs.size()));

        return filteredCatalogs;
    }

    @Override
    public List<SchemaInfo> getSchemas(PatternValue catalogName, PatternValue schemaName) {
        log.info(
                "Fetching schemas. Catalog: {} Schema: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName));
        // Fetch all schemas and filter by pattern schemaName
        // When asApi() gives nothing, an empty catalog name is sent. The schema pattern is not
        // sent and is applied only in the filter below.
        List<SchemaInfo> schemas = Paging.stream(
                        GetSchemasPage::getSchemas,
                        GetSchemasPage::getNextPageToken,
                        pageToken -> metadataService.getSchemas(
                                tokenSupplier.get(),
                                GetSchemasRequest.builder()
                                        .catalogName(catalogName.asApi().orElse(""))
                                        .pageToken(pageToken)
                                        .mode(catalogMode)
                                        .build()))
                .collect(Collectors.toList());
        log.info("Fetched {} schemas", SafeArg.of("numSchemas", schemas.size()));

        // Only the schema pattern filters here. The catalog reaches the service through asApi, but
        // no catalog regex is applied to the returned schemas, so narrowing by catalog rests only
        // on the service's response.
        List<SchemaInfo> filteredSchemas = schemas.stream()
                .filter(info -> schemaName.asRegex().matcher(info.getSchemaName()).matches())
                .collect(Collectors.toList());

        log.info("Filtered down to {} schemas", SafeArg.of("numSchemas", filteredSchemas.size()));
        return filteredSchemas;
    }

    @Override
    public List<TableInfo> getTables(PatternValue catalogName, PatternValue schemaName, PatternValue tableName) {
        log.info(
                "Fetching tables. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // If catalog, schema, and table are all empty, don't return any tables
        if (catalogName.isEmpty() && schemaName.isEmpty() && tableName.isEmpty()) {
            log.info("Catalog, schema, and table all empty, returning empty tables");
            return Collections.emptyList();
        }
        // Catalog, schema and table are sent as the Optionals from asApi, unlike getSchemas and
        // getColumns, which send an empty string. Only the table regex is applied to the results,
        // so narrowing by catalog and schema rests on the service.
        List<TableInfo> tables = Paging.stream(
                        GetTablesPage::getTables,
                        GetTablesPage::getNextPageToken,
                        pageToken -> metadataService.getTables(
                                tokenSupplier.get(),
                                GetTablesRequest.builder()
                                        .catalogName(catalogName.asApi())
                                        .schemaName(schemaName.asApi())
                                        .tableName(tableName.asApi())
                                        .pageToken(pageToken)
                                        .mode(catalogMode)
                                        .build()))
                .collect(Collectors.toList());
        log.info("Fetched {} tables", SafeArg.of("numTables", tables.size()));

        List<TableInfo> filteredTables = tables.stream()
                .filter(info -> tableName.asRegex().matcher(info.getTableName()).matches())
                .collect(Collectors.toList());
        log.info("Filtered down to {} tables", SafeArg.of("numTables", filteredTables.size()));

        return filteredTables;
    }

    @Override
    public List<FoundryFieldSchema> getColumns(
            PatternValue catalogName, PatternValue schemaName, PatternValue tableName, List<Branch> fallbackBranchIds) {
        log.info(
                "Fetching columns. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalogName", catalogName),
                UnsafeArg.of("schemaName", schemaName),
                UnsafeArg.of("tableName", tableName));

        // Issues a single request with no paging and no client-side filtering. Each part missing
        // from asApi is sent as an empty string, the fallback branches are forwarded as given, and
        // the service's column list is returned in its own order.
        List<FoundryFieldSchema> columns = metadataService
                .getColumns(
                        tokenSupplier.get(),
                        Optional.empty(),
                        Optional.empty(),
                        GetColumnsRequest.builder()
                                .catalogName(catalogName.asApi().orElse(""))
                                .schemaName(schemaName.asApi().orElse(""))
                                .tableName(tableName.asApi().orElse(""))
                                .fallbackBranchIds(fallbackBranchIds)
                                .mode(catalogMode)
                                .build())
                .getColumns();
        log.info("Fetched {} columns", SafeArg.of("numColumns", columns.size()));

        return columns;
    }

    @Override
    @Unsafe
    public List<String> getPrimaryKeys(
            Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info(
                "Fetching primary keys. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));
        // Both guards return before a token is requested or the service is called. Once key
        // metadata is enabled, a null table name throws at the isEmpty check.
        if (!enableKeyMetadata) {
            log.info("Key metadata is disabled, returning empty result");
            return Collections.emptyList();
        }
        if (tableName.isEmpty()) {
            log.info("Table name is empty, returning empty result");
            return Collections.emptyList();
        }

        // Names are sorted in natural String order, which is case-sensitive by character code. For
        // example, name, id and Id come back as Id, id, name.
        List<String> primaryKeys = metadataService
                .getPrimaryKeys(
                        tokenSupplier.get(),
                        GetPrimaryKeysRequest.builder()
                                .tableName(tableName)
                                .catalogName(catalogName)
                                .schemaName(schemaName)
                                .mode(catalogMode)
                                .build())
                .getPrimaryKeyColumnNames()
                .stream()
                .sorted()
                .collect(Collectors.toList());
        log.info("Fetched {} primary keys", SafeArg.of("numPrimaryKeys", primaryKeys.size()));
        return primaryKeys;
    }

    @Override
    public List<ForeignKeyRelation> getForeignKeyRelations(
            Optional<String> catalogName, Optional<String> schemaName, String tableName) {
        log.info(
                "Fetching foreign key relations. Catalog: {} Schema: {} Table: {}",
                UnsafeArg.of("catalog", catalogName),
                UnsafeArg.of("schema", schemaName),
                UnsafeArg.of("table", tableName));

        if (!enableKeyMetadata) {
            log.info("Key metadata is disabled, returning empty result");
            return Collections.emptyList();
        }
        if (tableName.isEmpty()) {
            log.info("Table name is empty, returning empty result");
            return Collections.emptyList();
        }

        // Relations are ordered by primary-key table, then foreign-key table, both using
        // TABLE_COMPARATOR, then by primary-key column and foreign-key column. The filtering
        // default methods of CatalogManager keep this order.
        List<ForeignKeyRelation> foreignRelations = metadataService
                .getForeignKeyRelations(
                        tokenSupplier.get(),
                        GetForeignKeyRelationsRequest.builder()
                                .tableName(tableName)
                                .catalogName(catalogName)
                                .schemaName(schemaName)
                                .mode(catalogMode)
                                .build())
                .getLinks()
                .stream()
                .sorted(Comparator.comparing(ForeignKeyRelation::getPrimaryKeyTable, TABLE_COMPARATOR)
                        .thenComparing(ForeignKeyRelation::getForeignKeyTable, TABLE_COMPARATOR)
                        .thenComparing(ForeignKeyRelation::getPrimaryKeyColumnName)
                        .thenComparing(ForeignKeyRelation::getForeignKeyColumnName))
                .collect(Collectors.toList());
        log.info("Fetched {} foreign key relations", SafeArg.of("numForeignKeyRelations", foreignRelations.size()));

        return foreignRelations;
    }
}
