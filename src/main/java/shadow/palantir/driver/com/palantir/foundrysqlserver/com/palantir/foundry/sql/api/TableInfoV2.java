/*
 * Holds an immutable, JSON-mapped table name in which only tableName is required and the catalog
 * and schema names are optional. The staged builder demands tableName first. After that, either
 * optional name may be given as a plain String or an Optional, in any order, before build().
 * Jackson deserializes through the same DefaultBuilder, and the static of() is a shortcut for the
 * fully qualified case. Construction validates the fields, equals and hashCode share a lazily
 * cached hash, and the builder works only once.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.Nulls;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@Unsafe
@JsonDeserialize(builder = TableInfoV2.DefaultBuilder.class)
public final class TableInfoV2 {
    /**
     * These fields are never null: the builder starts them at Optional.empty() and rejects null,
     * so an absent name is an empty Optional.
     */
    private final Optional<@Unsafe String> catalogName;

    private final Optional<@Unsafe String> schemaName;

    @Unsafe
    private final String tableName;

    /**
     * 0 means not yet computed, so a true hash of 0 is recomputed each call. Unsynchronized writes
     * only race to store the same value.
     */
    @SuppressWarnings("Immutable")
    private int memoizedHashCode;

    private TableInfoV2(
            Optional<@Unsafe String> catalogName, Optional<@Unsafe String> schemaName, @Unsafe String tableName) {
        // Checked before assignment, so a builder without tableName never produces an instance.
        validateFields(catalogName, schemaName, tableName);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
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

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof TableInfoV2 && equalTo((TableInfoV2) other));
    }

    private boolean equalTo(TableInfoV2 other) {
        // Both hashes cached and different proves inequality, since equal objects hash alike; a 0
        // on either side falls through.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // Optional.equals compares presence and value, so an empty catalogName never equals a
        // present one, whatever its string.
        return catalogName.equals(other.catalogName)
                && schemaName.equals(other.schemaName)
                && tableName.equals(other.tableName);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            int hash = 1;
            // Optional.hashCode is 0 when empty, so with only a table name the fold gives 31, then
            // 961, then 29791 plus the table name's hash.
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + schemaName.hashCode();
            hash = 31 * hash + tableName.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // The Optionals print in their own toString form, so an absent catalog shows as
        // Optional.empty.
        return "TableInfoV2{"
                + "catalogName: " + catalogName
                + ", schemaName: " + schemaName
                + ", tableName: " + tableName
                + "}";
    }

    /**
     * Requires all three names to be non-null: Optional.of throws on a null catalog or schema.
     * tableName goes first because the staged builder exposes the optional setters only after it.
     */
    public static TableInfoV2 of(
            @Unsafe String catalogName, @Unsafe String schemaName, @Unsafe String tableName) {

        return TableInfoV2.builder()
                .tableName(tableName)
                .catalogName(Optional.of(catalogName))
                .schemaName(Optional.of(schemaName))
                .build();
    }

    private static void validateFields(
            Optional<@Unsafe String> catalogName, Optional<@Unsafe String> schemaName, @Unsafe String tableName) {
        // In practice only tableName can be missing, since the Optionals default to empty and
        // their setters reject null. JSON without tableName gives missingFields [tableName].
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        missingFields = addFieldIfMissing(missingFields, tableName, "tableName");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    @Nullable
    private static List<String> addFieldIfMissing(
            @Nullable List<String> prev, Object fieldValue, String fieldName) {
        // Returns prev unless the value is null, creating the list lazily with capacity 3, the
        // field count.
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(3);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returns the tableName stage, so catalog and schema can be set only after the table name.
     */
    public static TableNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * from() returns the full Builder directly, since a source instance already has its required
     * tableName.
     */
    public interface TableNameStageBuilder {
        /**
         * The name of the table.
         */
        Completed_StageBuilder tableName(@Nonnull @Unsafe String tableName);

        /**
         * Fill the builder with the values from the given type.
         */
        Builder from(TableInfoV2 other);
    }

    /**
     * Optional setters may come in any order; a repeated call overwrites the earlier value.
     */
    public interface Completed_StageBuilder {
        /**
         * Returns an immutable instance of {@link TableInfoV2}.
         */
        @CheckReturnValue
        TableInfoV2 build();

        /**
         * The name of the catalog.
         */
        Completed_StageBuilder catalogName(@Nonnull Optional<@Unsafe String> catalogName);

        /**
         * The name of the catalog.
         */
        Completed_StageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        /**
         * The namespace of the table.
         */
        Completed_StageBuilder schemaName(@Nonnull Optional<@Unsafe String> schemaName);

        /**
         * The namespace of the table.
         */
        Completed_StageBuilder schemaName(@Nonnull @Unsafe String schemaName);
    }

    public interface Builder extends TableNameStageBuilder, Completed_StageBuilder {
        @Override
        Builder tableName(@Nonnull @Unsafe String tableName);

        @Override
        Builder from(TableInfoV2 other);

        @Override
        @CheckReturnValue
        TableInfoV2 build();

        @Override
        Builder catalogName(@Nonnull Optional<@Unsafe String> catalogName);

        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder schemaName(@Nonnull Optional<@Unsafe String> schemaName);

        @Override
        Builder schemaName(@Nonnull @Unsafe String schemaName);
    }

    /**
     * Unknown JSON properties are ignored rather than failing. The builder is single-use: each
     * method calls checkNotBuilt first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements TableNameStageBuilder, Completed_StageBuilder, Builder {
        private Optional<@Unsafe String> catalogName = Optional.empty();

        private Optional<@Unsafe String> schemaName = Optional.empty();

        @Unsafe
        @Nullable
        private String tableName;

        private DefaultBuilder() {}

        /**
         * Fill the builder with the values from the given type.
         */
        @Override
        public Builder from(TableInfoV2 other) {
            // Passes the source's Optionals to the Optional overloads, so an empty catalog or
            // schema stays empty here.
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            tableName(other.getTableName());
            return this;
        }

        /**
         * The name of the catalog.
         */
        @Override
        @JsonSetter(value = "catalogName", nulls = Nulls.SKIP)
        public Builder catalogName(@Nonnull Optional<@Unsafe String> catalogName) {
            // Jackson skips a JSON null for catalogName because of Nulls.SKIP, which leaves the
            // empty default; a direct null argument throws.
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        /**
         * The name of the catalog.
         */
        @Override
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            // Wraps a present name, with the null check first so the failure carries the named
            // message.
            this.catalogName = Optional.of(Preconditions.checkNotNull(catalogName, "catalogName cannot be null"));
            return this;
        }

        /**
         * The namespace of the table.
         */
        @Override
        @JsonSetter(value = "schemaName", nulls = Nulls.SKIP)
        public Builder schemaName(@Nonnull Optional<@Unsafe String> schemaName) {
            // Same handling as catalogName: a JSON null is skipped, and a direct null throws.
            checkNotBuilt();
            this.schemaName = Preconditions.checkNotNull(schemaName, "schemaName cannot be null");
            return this;
        }

        /**
         * The namespace of the table.
         */
        @Override
        public Builder schemaName(@Nonnull @Unsafe String schemaName) {
            checkNotBuilt();
            this.schemaName = Optional.of(Preconditions.checkNotNull(schemaName, "schemaName cannot be null"));
            return this;
        }

        /**
         * The name of the table.
         */
        @Override
        @JsonSetter("tableName")
        public Builder tableName(@Nonnull @Unsafe String tableName) {
            checkNotBuilt();
            // Unlike the optional names, a JSON null tableName is passed through and rejected
            // here, since this setter has no Nulls.SKIP.
            this.tableName = Preconditions.checkNotNull(tableName, "tableName cannot be null");
            return this;
        }

        /**
         * Returns an immutable instance of {@link TableInfoV2}.
         */
        @Override
        @CheckReturnValue
        public TableInfoV2 build() {
            checkNotBuilt();
            // The flag is set before construction, so a build that throws for a missing tableName
            // still leaves this builder unusable.
            _buildInvoked = true;
            return new TableInfoV2(
                    catalogName,
                    schemaName,
                    tableName);
        }

        @SuppressWarnings("VisibilityModifier")
        boolean _buildInvoked;

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
