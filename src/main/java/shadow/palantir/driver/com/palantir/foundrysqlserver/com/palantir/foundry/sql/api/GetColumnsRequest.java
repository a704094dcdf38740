/*
 * Holds an immutable request naming a catalog, schema and table, plus a list of fallback branches
 * and an optional catalog mode, and converts to and from JSON through Jackson. builder() returns a
 * staged builder whose interfaces require catalogName, then schemaName, then tableName before
 * build and the optional setters become reachable. One DefaultBuilder object implements every
 * stage and returns itself each time. Jackson drives it directly, so required names missing from
 * the JSON reach the constructor as null and are reported there. Equality and hashing cover all
 * five fields, and the hash is cached after its first computation.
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

@Unsafe
@JsonDeserialize(builder = GetColumnsRequest.DefaultBuilder.class)
public final class GetColumnsRequest {
    private final String catalogName;

    private final String schemaName;

    private final String tableName;

    /**
     * Read-only view set in the constructor; callers that get it from getFallbackBranchIds cannot
     * change it through that reference.
     */
    private final List<Branch> fallbackBranchIds;

    private final Optional<CatalogMode> mode;

    /**
     * Zero means not yet computed; a real zero hash is just recomputed each call.
     */
    private int memoizedHashCode;

    private GetColumnsRequest(
            String catalogName,
            String schemaName,
            String tableName,
            List<Branch> fallbackBranchIds,
            Optional<CatalogMode> mode) {
        // Validation comes first because Collections.unmodifiableList would throw a bare
        // NullPointerException on a null list, whereas validateFields reports it by name along
        // with any other missing fields.
        validateFields(catalogName, schemaName, tableName, fallbackBranchIds, mode);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
        this.mode = mode;
    }

    @JsonProperty("catalogName")
    @Unsafe
    public String getCatalogName() {
        return catalogName;
    }

    @JsonProperty("schemaName")
    @Unsafe
    public String getSchemaName() {
        return schemaName;
    }

    @JsonProperty("tableName")
    @Unsafe
    public String getTableName() {
        return tableName;
    }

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
        return this == other || (other instanceof GetColumnsRequest && equalTo((GetColumnsRequest) other));
    }

    private boolean equalTo(GetColumnsRequest other) {
        // Differing cached hashes on both sides prove inequality without comparing fields; an
        // uncached side falls through to the full comparison.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // List equality depends on order, so the same branches in a different order make two
        // requests unequal.
        return catalogName.equals(other.catalogName)
                && schemaName.equals(other.schemaName)
                && tableName.equals(other.tableName)
                && fallbackBranchIds.equals(other.fallbackBranchIds)
                && mode.equals(other.mode);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // The five fields are folded with multiplier 31 in declaration order; with an empty
            // branch list (hash 1) and empty mode (hash 0), the last two steps turn a running
            // value h into 31 * h + 1 and then 31 * (31 * h + 1) + 0.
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
        return "GetColumnsRequest{"
                + "catalogName: " + catalogName
                + ", schemaName: " + schemaName
                + ", tableName: " + tableName
                + ", fallbackBranchIds: " + fallbackBranchIds
                + ", mode: " + mode
                + "}";
    }

    private static void validateFields(
            String catalogName,
            String schemaName,
            String tableName,
            List<Branch> fallbackBranchIds,
            Optional<CatalogMode> mode) {
        // Gathers every missing field before throwing; for example, a JSON body holding only
        // catalogName yields missingFields [schemaName, tableName].
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        missingFields = addFieldIfMissing(missingFields, tableName, "tableName");
        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");
        missingFields = addFieldIfMissing(missingFields, mode, "mode");
        if (null != missingFields) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (null == fieldValue) {
            if (null == missingFields) {
                // A capacity of 5 matches the number of checked fields, so the list never needs to
                // grow.
                missingFields = new ArrayList<>(5);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Typed as the first stage so that callers must supply catalogName next; the object behind it
     * is a DefaultBuilder.
     */
    public static CatalogNameStageBuilder builder() {
        return new GetColumnsRequest.DefaultBuilder();
    }

    /**
     * Entry stage: either start the required chain with catalogName, or copy all fields at once
     * with from, which returns the full Builder and skips the remaining stages.
     */
    public interface CatalogNameStageBuilder {
        SchemaNameStageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        Builder from(GetColumnsRequest other);
    }

    public interface SchemaNameStageBuilder {
        TableNameStageBuilder schemaName(@Nonnull @Unsafe String schemaName);
    }

    public interface TableNameStageBuilder {
        Completed_StageBuilder tableName(@Nonnull @Unsafe String tableName);
    }

    /**
     * Reached only after the three names are set; fallbackBranchIds and mode are optional and
     * already have defaults in the builder.
     */
    public interface Completed_StageBuilder {
        @CheckReturnValue
        GetColumnsRequest build();

        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);

        Completed_StageBuilder mode(@Nonnull Optional<CatalogMode> mode);

        Completed_StageBuilder mode(@Nonnull CatalogMode mode);
    }

    /**
     * Combines every stage and narrows each return type to Builder, so a value of this type can
     * call the setters in any order; the required-name check then falls to the constructor.
     */
    public interface Builder
            extends CatalogNameStageBuilder, SchemaNameStageBuilder, TableNameStageBuilder, Completed_StageBuilder {
        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder from(GetColumnsRequest other);

        @Override
        Builder schemaName(@Nonnull @Unsafe String schemaName);

        @Override
        Builder tableName(@Nonnull @Unsafe String tableName);

        @Override
        @CheckReturnValue
        GetColumnsRequest build();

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

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        /**
         * Left null until set; if it is still null at build time, it is reported as a missing
         * field.
         */
        @Unsafe
        private String catalogName;

        @Unsafe
        private String schemaName;

        @Unsafe
        private String tableName;

        /**
         * Starts empty, so a request built without branch calls carries an empty list, not null.
         */
        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private Optional<CatalogMode> mode = Optional.empty();

        /**
         * Set by build(); every mutator and build itself check it, so each builder yields one
         * request only.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        /**
         * Copies through the public setters so that each value gets the same null and built-state
         * checks; the copied list replaces any branches already added.
         */
        @Override
        public Builder from(GetColumnsRequest other) {
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            tableName(other.getTableName());
            fallbackBranchIds(other.getFallbackBranchIds());
            mode(other.getMode());
            return this;
        }

        @Override
        @JsonSetter("catalogName")
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        @Override
        @JsonSetter("schemaName")
        public Builder schemaName(@Nonnull @Unsafe String schemaName) {
            checkNotBuilt();
            this.schemaName = Preconditions.checkNotNull(schemaName, "schemaName cannot be null");
            return this;
        }

        @Override
        @JsonSetter("tableName")
        public Builder tableName(@Nonnull @Unsafe String tableName) {
            checkNotBuilt();
            this.tableName = Preconditions.checkNotNull(tableName, "tableName cannot be null");
            return this;
        }

        /**
         * Replaces the current list with one made from the argument and discards earlier
         * additions; a JSON null is skipped and leaves the list as it is.
         */
        @Override
        @JsonSetter(value = "fallbackBranchIds", nulls = Nulls.SKIP)
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            this.fallbackBranchIds = ConjureCollections.newList(
                    Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Appends to the current list instead of replacing it; for example, two calls with [a] and
         * then [b] leave [a, b].
         */
        @Override
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            ConjureCollections.addAll(
                    this.fallbackBranchIds,
                    Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Appends a single branch to the current list without replacing earlier entries.
         */
        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            checkNotBuilt();
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        /**
         * A JSON null for mode is skipped, so the current value, empty by default, stays.
         */
        @Override
        @JsonSetter(value = "mode", nulls = Nulls.SKIP)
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

        /**
         * The flag is set before construction, so even when validation throws, the builder cannot
         * be reused.
         */
        @Override
        @CheckReturnValue
        public GetColumnsRequest build() {
            checkNotBuilt();
            _buildInvoked = true;
            return new GetColumnsRequest(catalogName, schemaName, tableName, fallbackBranchIds, mode);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
