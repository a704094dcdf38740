/*
 * Holds an immutable, JSON-mapped identity of a table: catalog, schema and table names plus a
 * table type, all four required. Callers build it through a strictly ordered staged builder:
 * catalogName, schemaName, tableName, tableType, then build. Jackson fills the same DefaultBuilder
 * through its @JsonSetter methods. The private constructor's validateFields reports every missing
 * field in one exception, which matters mainly for JSON that omits keys. equals and hashCode share
 * a lazily cached hash.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSetter;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@Unsafe
@JsonDeserialize(builder = TableInfo.DefaultBuilder.class)
public final class TableInfo {
    @Unsafe
    private final String catalogName;

    @Unsafe
    private final String schemaName;

    @Unsafe
    private final String tableName;

    private final TableType tableType;

    /**
     * 0 means not yet computed, so a table whose true hash is 0 is recomputed on each call.
     * Unsynchronized writes are harmless because concurrent callers compute the same value.
     */
    @SuppressWarnings("Immutable")
    private int memoizedHashCode;

    private TableInfo(
            @Unsafe String catalogName, @Unsafe String schemaName, @Unsafe String tableName,
            TableType tableType) {
        // Runs before assignment, so an incomplete builder never produces an instance.
        validateFields(catalogName, schemaName, tableName, tableType);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.tableType = tableType;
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

    @JsonProperty("tableType")
    public TableType getTableType() {
        return tableType;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof TableInfo && equalTo((TableInfo) other));
    }

    private boolean equalTo(TableInfo other) {
        // Cached hashes can rule out equality cheaply, since equal objects must hash alike. If
        // either side is still 0, the full field comparison decides.
        if (this.memoizedHashCode != 0 && other.memoizedHashCode != 0 && this.memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // Names are compared with case-sensitive String.equals, so "Orders" and "orders" count as
        // different tables.
        return catalogName.equals(other.catalogName)
                && schemaName.equals(other.schemaName)
                && tableName.equals(other.tableName)
                && tableType.equals(other.tableType);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            int hash = 1;
            // With component hashes 1, 2, 3 and 4 the fold yields 32, 994, 30817 and 955331;
            // larger values wrap on int overflow.
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + schemaName.hashCode();
            hash = 31 * hash + tableName.hashCode();
            hash = 31 * hash + tableType.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        // Embeds all three names, hence the @Unsafe mark on the method.
        return "TableInfo{"
                + "catalogName: " + catalogName
                + ", schemaName: " + schemaName
                + ", tableName: " + tableName
                + ", tableType: " + tableType
                + "}";
    }

    private static void validateFields(
            @Unsafe String catalogName, @Unsafe String schemaName, @Unsafe String tableName,
            TableType tableType) {
        // The staged builder forces all four fields, so only JSON input that omits keys reaches
        // the throw. A payload lacking tableType and schemaName, for example, reports
        // missingFields [schemaName, tableType] in check order.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        missingFields = addFieldIfMissing(missingFields, tableName, "tableName");
        missingFields = addFieldIfMissing(missingFields, tableType, "tableType");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    @Nullable
    private static List<String> addFieldIfMissing(
            @Nullable List<String> prev, Object fieldValue, String fieldName) {
        // Returns prev unless the value is null. The list is created lazily (capacity 4, the field
        // count), so the case with nothing missing allocates nothing.
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(4);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Returns the first stage, so a caller cannot reach build() without naming the catalog,
     * schema, table and type in that order.
     */
    public static CatalogNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * from() returns the full Builder and skips the remaining stages, since the source instance
     * already satisfies them.
     */
    public interface CatalogNameStageBuilder {
        SchemaNameStageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        /**
         * Fill the builder with the values from the given type.
         */
        Builder from(TableInfo other);
    }

    public interface SchemaNameStageBuilder {
        TableNameStageBuilder schemaName(@Nonnull @Unsafe String schemaName);
    }

    public interface TableNameStageBuilder {
        TableTypeStageBuilder tableName(@Nonnull @Unsafe String tableName);
    }

    public interface TableTypeStageBuilder {
        Completed_StageBuilder tableType(@Nonnull TableType tableType);
    }

    public interface Completed_StageBuilder {
        /**
         * Returns an immutable instance of {@link TableInfo}.
         */
        @CheckReturnValue
        TableInfo build();
    }

    /**
     * Union of every stage with covariant returns, letting a Builder from from() override fields
     * in any order; the stage interfaces only narrow what callers see.
     */
    public interface Builder extends CatalogNameStageBuilder, SchemaNameStageBuilder, TableNameStageBuilder, TableTypeStageBuilder, Completed_StageBuilder {
        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder from(TableInfo other);

        @Override
        Builder schemaName(@Nonnull @Unsafe String schemaName);

        @Override
        Builder tableName(@Nonnull @Unsafe String tableName);

        @Override
        Builder tableType(@Nonnull TableType tableType);

        @Override
        @CheckReturnValue
        TableInfo build();
    }

    /**
     * Unknown JSON properties are ignored rather than failing deserialization. The builder is
     * single-use: each method calls checkNotBuilt first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements CatalogNameStageBuilder, SchemaNameStageBuilder, TableNameStageBuilder, TableTypeStageBuilder, Completed_StageBuilder, Builder {
        /**
         * All four builder fields start null; build() leaves reporting them to validateFields.
         */
        @Unsafe
        @Nullable
        private String catalogName;

        @Unsafe
        @Nullable
        private String schemaName;

        @Unsafe
        @Nullable
        private String tableName;

        @Nullable
        private TableType tableType;

        private DefaultBuilder() {}

        /**
         * Fill the builder with the values from the given type.
         */
        @Override
        public Builder from(TableInfo other) {
            // Copies through the public setters so values pass the same null checks. Like every
            // mutator, it fails once build() has run.
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            tableName(other.getTableName());
            tableType(other.getTableType());
            return this;
        }

        @Override
        @JsonSetter("catalogName")
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            // Null is rejected at set time, and these setters have no Nulls.SKIP, so a JSON null
            // for any of the four keys fails here rather than in validateFields.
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

        @Override
        @JsonSetter("tableType")
        public Builder tableType(@Nonnull TableType tableType) {
            checkNotBuilt();
            this.tableType = Preconditions.checkNotNull(tableType, "tableType cannot be null");
            return this;
        }

        /**
         * Returns an immutable instance of {@link TableInfo}.
         */
        @Override
        @CheckReturnValue
        public TableInfo build() {
            checkNotBuilt();
            // The flag is set before construction, so a build that throws in validateFields still
            // leaves the builder unusable.
            _buildInvoked = true;
            return new TableInfo(
                    catalogName,
                    schemaName,
                    tableName,
                    tableType);
        }

        @SuppressWarnings("VisibilityModifier")
        boolean _buildInvoked;

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
