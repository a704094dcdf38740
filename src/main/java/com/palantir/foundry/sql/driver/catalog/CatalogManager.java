/*
 * Defines the catalog lookups the driver serves. Catalogs, schemas and tables are matched by
 * PatternValue, columns take fallback branches, and primary and foreign keys are looked up for one
 * exactly named table. Every foreign-key helper here is a default method that funnels into
 * getForeignKeyRelations, so an implementation supplies that one call and any scoping it applies
 * there also governs the directional and cross-table views. The helpers narrow the returned list
 * in memory by direction and, for cross lookups, by the foreign table, without issuing further
 * requests.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.SafeArg;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.CatalogInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelation;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ForeignKeyRelationDirection;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SchemaInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfo;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.TableInfoV2;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;

public interface CatalogManager {

    /**
     * Fields in an interface are implicitly public static final, so this single logger is shared
     * by the default methods of every implementation.
     */
    Logger log = DriverLoggerFactory.getLogger(CatalogManager.class);

    List<CatalogInfo> getCatalogs(PatternValue catalogName);

    List<SchemaInfo> getSchemas(PatternValue catalogName, PatternValue schemaName);

    List<TableInfo> getTables(PatternValue catalogName, PatternValue schemaName, PatternValue tableName);

    List<FoundryFieldSchema> getColumns(PatternValue catalogName, PatternValue schemaName,
            PatternValue tableName, List<Branch> fallbackBranchIds);

    List<String> getPrimaryKeys(Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName);

    List<ForeignKeyRelation> getForeignKeyRelations(Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName);

    default List<ForeignKeyRelation> getPrimaryToForeignKeyRelations(
            Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName) {
        return getDirectionalRelations(
                catalogName, schemaName, tableName, ForeignKeyRelationDirection.PRIMARY_TO_FOREIGN);
    }

    default List<ForeignKeyRelation> getForeignToPrimaryKeyRelations(
            Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName) {
        return getDirectionalRelations(
                catalogName, schemaName, tableName, ForeignKeyRelationDirection.FOREIGN_TO_PRIMARY);
    }

    default List<ForeignKeyRelation> getPrimaryToForeignKeyCrossRelations(
            Optional<String> pkCatalogName,
            Optional<String> pkSchemaName,
            String pkTableName,
            Optional<String> foreignCatalogName,
            Optional<String> foreignSchemaName,
            String foreignTableName) {

        // The foreign table is rebuilt as a TableInfoV2 so it can be compared with equals against
        // each relation's foreign key table. The catalog and schema Optionals go in as given, so
        // an empty one is part of the compared value rather than a wildcard.
        TableInfoV2 foreignTable = TableInfoV2.builder()
                .tableName(foreignTableName)
                .catalogName(foreignCatalogName)
                .schemaName(foreignSchemaName)
                .build();

        // Only PRIMARY_TO_FOREIGN relations of the primary-key table are considered, so relations
        // in which that table holds the foreign key never appear in the result.
        List<ForeignKeyRelation> primaryToForeignRelations =
                getDirectionalRelations(
                        pkCatalogName,
                        pkSchemaName,
                        pkTableName,
                        ForeignKeyRelationDirection.PRIMARY_TO_FOREIGN);
        return primaryToForeignRelations.stream()
                .filter(relation -> foreignTable.equals(relation.getForeignKeyTable()))
                .collect(Collectors.toList());
    }

    default List<ForeignKeyRelation> getDirectionalRelations(
            Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName,
            ForeignKeyRelationDirection direction) {
        // Fetches every relation for the table through getForeignKeyRelations, so an
        // implementation's override and its scoping apply. It then keeps those whose direction
        // equals the requested one, and an empty fetch yields an empty list.
        List<ForeignKeyRelation> directionalRelations =
                getForeignKeyRelations(catalogName, schemaName, tableName).stream()
                        .filter(relation -> relation.getDirection().equals(direction))
                        .collect(Collectors.toList());
        log.info("Filtered to {} directional relations", SafeArg.of("numRelations", directionalRelations.size()));
        return directionalRelations;
    }
}
