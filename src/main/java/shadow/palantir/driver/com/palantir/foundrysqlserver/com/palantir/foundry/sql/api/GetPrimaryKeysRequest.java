/*
 * Immutable request value holding an optional catalog name, an optional schema name, a required
 * table name, a list of branches and an optional catalog mode, mapped to and from JSON through
 * Jackson. Instances come only from the nested builder: builder() returns a stage that asks for
 * tableName (or a whole-object copy through from) before build() can be reached, and Jackson
 * deserializes through the same DefaultBuilder. build() passes the builder's fields to the private
 * constructor, which rejects any null field, wraps the list read-only and stores the rest. equals
 * and hashCode cover all five fields, and the hash is cached after its first computation.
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
@JsonDeserialize(builder = GetPrimaryKeysRequest.DefaultBuilder.class)
public final class GetPrimaryKeysRequest {
    /**
     * Empty means no catalog was given; the builder starts it at Optional.empty() and its setters
     * reject null, so it is not null once constructed.
     */
    private final Optional<@Unsafe String> catalogName;

    private final Optional<@Unsafe String> schemaName;

    private final @Unsafe String tableName;

    /**
     * Read-only view over the list the builder accumulated, wrapped by the constructor.
     */
    private final List<Branch> fallbackBranchIds;

    private final Optional<CatalogMode> mode;

    /**
     * Cached hash where 0 means not yet computed, so a field set whose real hash is 0 is
     * recomputed on every call; the field is not volatile, and racing threads each compute and
     * store the same value.
     */
    private int memoizedHashCode;

    private GetPrimaryKeysRequest(
            Optional<@Unsafe String> catalogName,
            Optional<@Unsafe String> schemaName,
            @Unsafe String tableName,
            List<Branch> fallbackBranchIds,
            Optional<CatalogMode> mode) {
        // Validation runs before any assignment, so a missing field throws
        // SafeIllegalArgumentException and no half-built instance escapes; tableName is the only
        // builder field with no default, so JSON without tableName fails here with missingFields
        // [tableName].
        validateFields(catalogName, schemaName, tableName, fallbackBranchIds, mode);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        // Wrapped, not copied; after build() the builder refuses every further mutator, so the
        // list behind this view is no longer changed through the builder.
        this.fallbackBranchIds = Collections.unmodifiableList(fallbackBranchIds);
        this.mode = mode;
    }

    @JsonProperty("catalogName")
    @Unsafe
    public Optional<String> getCatalogName() {
        return catalogName;
    }

    @JsonProperty("schemaName")
    @Unsafe
    public Optional<String> getSchemaName() {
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
        // Identity check first; instanceof is false for null, so null is never equal.
        return this == other
                || (other instanceof GetPrimaryKeysRequest && equalTo((GetPrimaryKeysRequest) other));
    }

    private boolean equalTo(GetPrimaryKeysRequest other) {
        // Differing cached hash codes mean the objects cannot be equal
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // Compares fields in declaration order; two empty Optionals are equal, and the list
        // comparison is order-sensitive, so the same branches in a different order make two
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
            // Folds with multiplier 31 from seed 1, wrapping on int overflow. Example: empty
            // catalog and schema (0 each), an empty branch list (1) and empty mode (0) give
            // 28629182 + 961 * tableName.hashCode(), modulo 2^32.
            int hash = 1;
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + schemaName.hashCode();
            hash = 31 * hash + tableName.hashCode();
            hash = 31 * hash + fallbackBranchIds.hashCode();
            hash = 31 * hash + mode.hashCode();
            result = hash;
            // Stored only after the full fold, and int writes are atomic, so another thread sees
            // either 0 or the final value.
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // Prints every field, including those marked @Unsafe, which is why this method itself
        // carries @Unsafe.
        return "GetPrimaryKeysRequest"
                + "{catalogName: " + catalogName
                + ", schemaName: " + schemaName
                + ", tableName: " + tableName
                + ", fallbackBranchIds: " + fallbackBranchIds
                + ", mode: " + mode
                + "}";
    }

    private static void validateFields(
            Optional<@Unsafe String> catalogName,
            Optional<@Unsafe String> schemaName,
            @Unsafe String tableName,
            List<Branch> fallbackBranchIds,
            Optional<CatalogMode> mode) {
        // Stays null until the first missing field, so the all-present case allocates nothing.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        missingFields = addFieldIfMissing(missingFields, tableName, "tableName");
        missingFields = addFieldIfMissing(missingFields, fallbackBranchIds, "fallbackBranchIds");
        missingFields = addFieldIfMissing(missingFields, mode, "mode");
        // All missing names are collected before throwing, so one exception reports every absent
        // field at once.
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 5 matches the five checked fields, the most that can be missing.
                missingFields = new ArrayList<>(5);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returns only the first stage, so tableName (or from) must be called before build() is
     * visible in the types.
     */
    public static TableNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * First stage: offers only the required tableName or a whole-object copy, and both lead to a
     * type on which build() is available.
     */
    public interface TableNameStageBuilder {
        Completed_StageBuilder tableName(@Nonnull @Unsafe String tableName);

        /**
          * Copy constructor for creating a new builder with the same contents.
          * @return A GetPrimaryKeysRequest builder with the same field contents as the GetPrimaryKeysRequest provided
          */
        Builder from(GetPrimaryKeysRequest other);
    }

    /**
     * Final stage: every remaining field is optional, so build() may be called at any point from
     * here.
     */
    public interface Completed_StageBuilder {
        /**
          * Returns an immutable instance of this class using the values set on this builder.
          * @return A new GetPrimaryKeysRequest instance with the parameters initialized on this builder
          */
        @CheckReturnValue
        GetPrimaryKeysRequest build();

        Completed_StageBuilder catalogName(@Nonnull Optional<@Unsafe String> catalogName);

        Completed_StageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        Completed_StageBuilder schemaName(@Nonnull Optional<@Unsafe String> schemaName);

        Completed_StageBuilder schemaName(@Nonnull @Unsafe String schemaName);

        Completed_StageBuilder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds);

        Completed_StageBuilder fallbackBranchIds(Branch fallbackBranchIds);

        Completed_StageBuilder mode(@Nonnull Optional<CatalogMode> mode);

        Completed_StageBuilder mode(@Nonnull CatalogMode mode);
    }

    /**
     * Joins both stages with covariant Builder returns, so one DefaultBuilder object serves as
     * every stage and a caller of from() can chain any setter in any order.
     */
    public interface Builder extends TableNameStageBuilder, Completed_StageBuilder {
        @Override
        Builder tableName(@Nonnull @Unsafe String tableName);

        @Override
        Builder from(GetPrimaryKeysRequest other);

        @Override
        @CheckReturnValue
        GetPrimaryKeysRequest build();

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
     * Jackson's deserialization target; unknown JSON properties are ignored instead of failing.
     * Each field starts at an empty default, so absent properties still give valid values, except
     * tableName, which stays null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        private Optional<@Unsafe String> catalogName = Optional.empty();

        private Optional<@Unsafe String> schemaName = Optional.empty();

        private @Unsafe String tableName;

        private List<Branch> fallbackBranchIds = ConjureCollections.newList();

        private Optional<CatalogMode> mode = Optional.empty();

        /**
         * Set by build(); after that checkNotBuilt makes every mutator and build() itself throw,
         * so each builder is single-use.
         */
        boolean _buildInvoked;

        private DefaultBuilder() { }

        @java.lang.SuppressWarnings("unchecked")
        @Override
        public Builder from(GetPrimaryKeysRequest other) {
            // Overwrites every field rather than merging; the branch list is replaced, not
            // appended to.
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            tableName(other.getTableName());
            fallbackBranchIds(other.getFallbackBranchIds());
            mode(other.getMode());
            return this;
        }

        /**
         * Nulls.SKIP makes Jackson skip a JSON null, leaving the empty default in place; a direct
         * Java call with null fails the null check instead.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        @JsonSetter(value = "catalogName", nulls = Nulls.SKIP)
        public Builder catalogName(@Nonnull Optional<@Unsafe String> catalogName) {
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        /**
         * Wraps a non-null name with Optional.of; the Optional overload is the way to set it back
         * to empty.
         */
        @Override
        @java.lang.SuppressWarnings("unchecked")
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            this.catalogName = Optional.of(Preconditions.checkNotNull(catalogName, "catalogName cannot be null"));
            return this;
        }

        /**
         * JSON null is skipped as for catalogName; a Java null argument fails the null check.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        @JsonSetter(value = "schemaName", nulls = Nulls.SKIP)
        public Builder schemaName(@Nonnull Optional<@Unsafe String> schemaName) {
            checkNotBuilt();
            this.schemaName = Preconditions.checkNotNull(schemaName, "schemaName cannot be null");
            return this;
        }

        @Override
        @java.lang.SuppressWarnings("unchecked")
        public Builder schemaName(@Nonnull @Unsafe String schemaName) {
            checkNotBuilt();
            this.schemaName = Optional.of(Preconditions.checkNotNull(schemaName, "schemaName cannot be null"));
            return this;
        }

        /**
         * Unlike the other JSON setters this one does not skip nulls, so a null table name reaches
         * the null check and is rejected.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        @JsonSetter("tableName")
        public Builder tableName(@Nonnull @Unsafe String tableName) {
            checkNotBuilt();
            this.tableName = Preconditions.checkNotNull(tableName, "tableName cannot be null");
            return this;
        }

        /**
         * Replaces the accumulated list with a new one built from the argument, discarding earlier
         * adds.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        @JsonSetter(value = "fallbackBranchIds", nulls = Nulls.SKIP)
        public Builder fallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            this.fallbackBranchIds = ConjureCollections.newList(
                    Preconditions.checkNotNull(fallbackBranchIds, "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Appends to the current list, so calls accumulate: fallbackBranchIds([a]) then
         * addAllFallbackBranchIds([b, c]) yields [a, b, c].
         */
        @Override
        @java.lang.SuppressWarnings("unchecked")
        public Builder addAllFallbackBranchIds(@Nonnull Iterable<Branch> fallbackBranchIds) {
            checkNotBuilt();
            ConjureCollections.addAll(
                    this.fallbackBranchIds,
                    Preconditions.checkNotNull(
                            fallbackBranchIds,
                            "fallbackBranchIds cannot be null"));
            return this;
        }

        /**
         * Appends one branch to the current list, whereas the Iterable overload of the same name
         * replaces it.
         */
        @Override
        public Builder fallbackBranchIds(Branch fallbackBranchIds) {
            checkNotBuilt();
            this.fallbackBranchIds.add(fallbackBranchIds);
            return this;
        }

        /**
         * JSON null is skipped, keeping Optional.empty(); a Java null argument fails the null
         * check.
         */
        @java.lang.SuppressWarnings("unchecked")
        @Override
        @JsonSetter(value = "mode", nulls = Nulls.SKIP)
        public Builder mode(@Nonnull Optional<CatalogMode> mode) {
            checkNotBuilt();
            this.mode = Preconditions.checkNotNull(mode, "mode cannot be null");
            return this;
        }

        @Override
        @java.lang.SuppressWarnings("unchecked")
        public Builder mode(@Nonnull CatalogMode mode) {
            checkNotBuilt();
            this.mode = Optional.of(Preconditions.checkNotNull(mode, "mode cannot be null"));
            return this;
        }

        /**
          * Returns an immutable instance of this class using the values set on this builder.
          * @return A new GetPrimaryKeysRequest instance with the parameters initialized on this builder
          */
        @Override
        @CheckReturnValue
        public GetPrimaryKeysRequest build() {
            // Checked before the flag is set, so a second build() throws instead of producing
            // another instance over the same list.
            checkNotBuilt();
            _buildInvoked = true;
            return new GetPrimaryKeysRequest(
                    catalogName,
                    schemaName,
                    tableName,
                    fallbackBranchIds,
                    mode);
        }

        /**
         * Guards every mutator and build() against use after build().
         */
        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
