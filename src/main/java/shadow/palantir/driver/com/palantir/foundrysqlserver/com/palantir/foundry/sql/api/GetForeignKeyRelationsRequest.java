/*
 * Holds an immutable request for the foreign key relations of one SQL table: an optional catalog
 * and schema, a required table name, a list of fallback Branch values and an optional CatalogMode.
 * Every instance is made by DefaultBuilder, reached either through builder(), whose staged
 * interfaces make tableName come before build(), or through Jackson, which deserializes JSON with
 * the same builder. build() passes the collected fields to the private constructor, which rejects
 * any null field before wrapping the branch list as unmodifiable. The hash code is computed once
 * on demand and cached, and equals uses the cache to reject mismatches early.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.com.palantir.conjure.java.lib.internal.ConjureCollections;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.Branch;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * Request to get foreign key relations of SQL table.
 */
@Unsafe
@JsonDeserialize(
        builder = GetForeignKeyRelationsRequest.DefaultBuilder.class
)
public final class GetForeignKeyRelationsRequest {
    /**
     * Never null once constructed: the builder starts it at Optional.empty() and validateFields
     * rejects null, so an absent catalog is an empty Optional.
     */
    private final Optional<String> catalogName;

    private final Optional<String> schemaName;

    /**
     * The only field with no builder default, so a request built or deserialized without it fails
     * in validateFields.
     */
    private final String tableName;

    /**
     * Unmodifiable view over the builder's list; the builder refuses every mutation after build(),
     * so the builder itself can no longer change it.
     */
    private final List<Branch> fallbackBranchIds;

    private final Optional<CatalogMode> mode;

    /**
     * Cached hash code, where 0 means not yet computed; a real hash of 0 is therefore recomputed
     * on each call, and a race between threads only repeats the same deterministic computation.
     */
    private int memoizedHashCode;

    private GetForeignKeyRelationsRequest(
            Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName,
            List<Branch> fallbackBranchIds,
            Optional<CatalogMode> mode) {
        // Runs before any field is assigned, so a missing field throws
        // SafeIllegalArgumentException and no partly filled instance is ever returned.
        validateFields(catalogName, schemaName, tableName, fallbackBranchIds, mode);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
        this.mode = mode;
    }

    /**
     * Name of the catalog in which the table resides.
     */
    @JsonProperty("catalogName")
    @Unsafe
    public Optional<String> getCatalogName() {
        return catalogName;
    }

    /**
     * Name of the schema in which the table resides.
     */
    @JsonProperty("schemaName")
    @Unsafe
    public Optional<String> getSchemaName() {
        return schemaName;
    }

    /**
     * Name of the SQL table for which foreign key relations are being requested.
     */
    @JsonProperty("tableName")
    @Unsafe
    public String getTableName() {
        return tableName;
    }

    /**
     * Callers get the unmodifiable list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    @JsonProperty("fallbackBranchIds")
    public List<Branch> getFallbackBranchIds() {
        return fallbackBranchIds;
    }

    @JsonProperty("mode")
    public Optional<CatalogMode> getMode() {
        return mode;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof GetForeignKeyRelationsRequest && equalTo((GetForeignKeyRelationsRequest) other));
    }

    private boolean equalTo(GetForeignKeyRelationsRequest other) {
        // When both hashes are already cached and differ, the objects cannot be equal, so the
        // field comparison is skipped; a cached 0 on either side turns this shortcut off.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // Optionals compare by contained value and the branch list element by element in order, so
        // the same branches in another order make the requests unequal.
        return catalogName.equals(other.catalogName)
                && schemaName.equals(other.schemaName)
                && tableName.equals(other.tableName)
                && fallbackBranchIds.equals(other.fallbackBranchIds)
                && mode.equals(other.mode);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        // Folds fields in a fixed order with multiplier 31; with empty catalog, schema and mode
        // (hash 0) and an empty branch list (hash 1), the result is 28629182 + 961 *
        // tableName.hashCode().
        if (result == 0) {
            int hash = 1;
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + schemaName.hashCode();
            hash = 31 * hash + tableName.hashCode();
            hash = 31 * hash + fallbackBranchIds.hashCode();
            hash = 31 * hash + mode.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // Prints every field, including the table, catalog and schema names, which is why the
        // method is marked @Unsafe.
        return "GetForeignKeyRelationsRequest{" + "catalogName: " + catalogName + ", schemaName: " + schemaName + ", tableName: " + tableName + ", fallbackBranchIds: " + fallbackBranchIds + ", mode: " + mode + "}";
    }

    private static void validateFields(
            Optional<String> catalogName,
            Optional<String> schemaName,
            String tableName,
            List<Branch> fallbackBranchIds,
            Optional<CatalogMode> mode) {
        // Stays null until the first missing field is seen, so the usual all-present path
        // allocates no list.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        missingFields = addFieldIfMissing(missingFields, tableName, "tableName");
        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");
        missingFields = addFieldIfMissing(missingFields, mode, "mode");
        // All five fields are checked before throwing, so one exception names every missing field,
        // for example just tableName when JSON omitted it.
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity five matches the number of fields that could be reported missing.
                missingFields = new ArrayList<>(5);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returns the first stage only, so build() cannot be reached until tableName or from has been
     * called.
     */
    public static TableNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * Joins both stages and narrows every return type to Builder, letting DefaultBuilder implement
     * each stage method once and letting from skip straight to the full builder.
     */
    public interface Builder extends TableNameStageBuilder, Completed_StageBuilder {
        @Override
        Builder tableName(@Nonnull @Unsafe String tableName);

        @Override
        Builder from(GetForeignKeyRelationsRequest other);

        @Override
        @CheckReturnValue
        GetForeignKeyRelationsRequest build();

        @Override
        Builder catalogName(@Nonnull Optional<@Unsafe String> catalogName);

        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder schemaName(@Nonnull Optional<@Unsafe String> schemaName);

        @Override
        Builder schemaName(@Nonnull @Unsafe String schemaName);

        @Override
        Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        @Override
        Builder fallbackBranchIds(Branch fallbackBranchIds);

        @Override
        Builder mode(@Nonnull Optional<CatalogMode> mode);

        @Override
        Builder mode(@Nonnull CatalogMode mode);
    }

    /**
     * First stage: either sets the required table name or copies all fields from an existing
     * request.
     */
    public interface TableNameStageBuilder {
        /**
         * Name of the SQL table for which foreign key relations are being requested
         */
        Completed_StageBuilder tableName(@Nonnull @Unsafe String tableName);

        Builder from(GetForeignKeyRelationsRequest other);
    }

    /**
     * Second stage, holding build() and the setters for fields that already have defaults.
     */
    public interface Completed_StageBuilder {
        @CheckReturnValue
        GetForeignKeyRelationsRequest build();

        /**
         * Name of the catalog in which the table resides
         */
        Completed_StageBuilder catalogName(@Nonnull Optional<@Unsafe String> catalogName);

        /**
         * Name of the catalog in which the table resides
         */
        Completed_StageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        /**
         * Name of the schema in which the table resides
         */
        Completed_StageBuilder schemaName(@Nonnull Optional<@Unsafe String> schemaName);

        /**
         * Name of the schema in which the table resides
         */
        Completed_StageBuilder schemaName(@Nonnull @Unsafe String schemaName);

        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);

        Completed_StageBuilder mode(@Nonnull Optional<CatalogMode> mode);

        Completed_StageBuilder mode(@Nonnull CatalogMode mode);
    }

    /**
     * Jackson ignores unknown JSON properties instead of failing on them.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    static final class DefaultBuilder implements Builder {
        private Optional<@Unsafe String> catalogName = Optional.empty();

        private Optional<@Unsafe String> schemaName = Optional.empty();

        @Unsafe
        private String tableName;

        /**
         * Starts as an empty list, so a request with no fallback branches still passes validation.
         */
        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private Optional<CatalogMode> mode = Optional.empty();

        /**
         * Set by build(); afterwards checkNotBuilt makes every setter and a second build() throw.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        /**
         * Copies through the public setters, so each value gets the same null checks and the list
         * is replaced rather than shared with the builder's own.
         */
        @Override
        public Builder from(GetForeignKeyRelationsRequest other) {
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            tableName(other.getTableName());
            fallbackBranchIds(other.getFallbackBranchIds());
            mode(other.getMode());
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip an explicit JSON null, leaving the empty default in place
         * instead of passing null to the null check.
         */
        @Override
        @JsonSetter(
                value = "catalogName",
                nulls = Nulls.SKIP
        )
        public Builder catalogName(@Nonnull Optional<@Unsafe String> catalogName) {
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        @Override
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            this.catalogName = Optional.of(Preconditions.checkNotNull(catalogName, "catalogName cannot be null"));
            return this;
        }

        @Override
        @JsonSetter(
                value = "schemaName",
                nulls = Nulls.SKIP
        )
        public Builder schemaName(@Nonnull Optional<@Unsafe String> schemaName) {
            checkNotBuilt();
            this.schemaName = Preconditions.checkNotNull(schemaName, "schemaName cannot be null");
            return this;
        }

        @Override
        public Builder schemaName(@Nonnull @Unsafe String schemaName) {
            checkNotBuilt();
            this.schemaName = Optional.of(Preconditions.checkNotNull(schemaName, "schemaName cannot be null"));
            return this;
        }

        /**
         * Without Nulls.SKIP, a JSON null reaches this setter and the null check rejects it.
         */
        @Override
        @JsonSetter("tableName")
        public Builder tableName(@Nonnull @Unsafe String tableName) {
            checkNotBuilt();
            this.tableName = Preconditions.checkNotNull(tableName, "tableName cannot be null");
            return this;
        }

        @Override
        @JsonSetter(
                value = "fallbackBranchIds",
                nulls = Nulls.SKIP
        )
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            // Replaces any branches collected so far with a list made from the argument.
            checkNotBuilt();
            this.fallbackBranchIds =
                    ConjureCollections.newList(Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        @Override
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            // Appends to the branches already collected instead of replacing them.
            checkNotBuilt();
            ConjureCollections.addAll(this.fallbackBranchIds, Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            // Appends one branch to the current list, after any set earlier.
            checkNotBuilt();
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        @Override
        @JsonSetter(
                value = "mode",
                nulls = Nulls.SKIP
        )
        public Builder mode(@Nonnull Optional<CatalogMode> mode) {
            checkNotBuilt();
            this.mode = Preconditions.checkNotNull(mode, "mode cannot be null");
            return this;
        }

        @Override
        public Builder mode(@Nonnull CatalogMode mode) {
            checkNotBuilt();
            this.mode = Optional.of(Preconditions.checkNotNull(mode, "mode cannot be null"));
            return this;
        }

        @Override
        @CheckReturnValue
        public GetForeignKeyRelationsRequest build() {
            checkNotBuilt();
            // Flagged before construction, so even when validateFields throws, this builder cannot
            // be reused.
            _buildInvoked = true;
            return new GetForeignKeyRelationsRequest(catalogName, schemaName, tableName, fallbackBranchIds, mode);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
