/*
 * Chooses the CatalogManager the driver uses from its config. A DefaultCatalogManager is always
 * built first with the catalog mode and key-metadata flag, then either returned as is or handed to
 * exactly one wrapper.
 */
package com.palantir.foundry.sql.driver.catalog;

import com.palantir.foundry.sql.driver.auth.TokenSupplier;
import com.palantir.foundry.sql.driver.config.CommonDriverConfig;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlMetadataServiceBlocking;

public final class CatalogManagerFactory {
    private CatalogManagerFactory() {
        // Util
    }

    public static CatalogManager get(
            CommonDriverConfig config,
            TokenSupplier tokenSupplier,
            SqlMetadataServiceBlocking metadataService) {
        DefaultCatalogManager defaultCatalogManager = new DefaultCatalogManager(
                tokenSupplier,
                metadataService,
                config.catalogMode(),
                config.enableKeyMetadata());
        // Branches are checked in order and the first match wins. A restricted table outranks a
        // restricted dataset, which outranks a fixed catalog or schema, then the reversed and
        // schemas-only flags, so later settings are ignored when an earlier one is present.
        if (config.restrictedTable().isPresent()) {
            return new RestrictedCatalogManager(
                    defaultCatalogManager, config.restrictedTable().get());
        } else if (config.restrictedDataset().isPresent()) {
            return new SingleDatasetCatalogManager(
                    defaultCatalogManager, config.restrictedDataset().get());
        } else if (config.catalog().isPresent() || config.schema().isPresent()) {
            return new FixedProjectCatalogManager(config.catalog(), config.schema(), defaultCatalogManager);
        } else if (config.reversedCatalogSchema()) {
            return new ReversedCatalogManager(defaultCatalogManager);
        } else if (config.schemasOnly()) {
            return new SchemasOnlyCatalogManager(defaultCatalogManager);
        } else {
            return defaultCatalogManager;
        }
    }
}
