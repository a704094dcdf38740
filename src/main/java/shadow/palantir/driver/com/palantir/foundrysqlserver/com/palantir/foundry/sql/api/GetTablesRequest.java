/*
 * Holds an immutable table-listing request in which the catalog, schema and table names, the page
 * token and the catalog mode are all optional. Builder starts every field at Optional.empty().
 * Each field has two setters: one takes an Optional and also serves JSON, and the other takes a
 * plain value and wraps it. build() passes the five fields to the private constructor, which
 * checks each for null and reports every null one in a single exception. Equality compares all
 * five fields, and a cached hash code is used to reject mismatches early.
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
@JsonDeserialize(builder = GetTablesRequest.Builder.class)
public final class GetTablesRequest {
    /**
     * Empty when not supplied; the other four fields follow the same rule.
     */
    private final Optional<String> catalogName;

    private final Optional<String> schemaName;

    private final Optional<String> tableName;

    private final Optional<String> pageToken;

    private final Optional<CatalogMode> mode;

    /**
     * Zero means not yet computed; hashCode fills it and equalTo reads it for its shortcut.
     */
    private int memoizedHashCode;

    private GetTablesRequest(
            Optional<String> catalogName,
            Optional<String> schemaName,
            Optional<String> tableName,
            Optional<String> pageToken,
            Optional<CatalogMode> mode) {
        // Each field may be empty, but the Optional holder itself must be non-null; the builder's
        // defaults and setters keep it that way.
        validateFields(catalogName, schemaName, tableName, pageToken, mode);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.pageToken = pageToken;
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
    public Optional<String> getTableName() {
        return tableName;
    }

    @JsonProperty("pageToken")
    @Unsafe
    public Optional<String> getPageToken() {
        return pageToken;
    }

    @JsonProperty("mode")
    public Optional<CatalogMode> getMode() {
        return mode;
    }

    @java.lang.Override
    public boolean equals(@Nullable java.lang.Object other) {
        return this == other || (other instanceof GetTablesRequest && equalTo((GetTablesRequest) other));
    }

    private boolean equalTo(GetTablesRequest other) {
        // Differing cached hashes on both sides prove inequality without touching the five fields;
        // a zero means that side has not cached yet.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return catalogName.equals(other.catalogName)
                && schemaName.equals(other.schemaName)
                && tableName.equals(other.tableName)
                && pageToken.equals(other.pageToken)
                && mode.equals(other.mode);
    }

    @java.lang.Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // With field hashes a to e in order, the fold gives 31^5 + 31^4 a + 31^3 b + 31^2 c +
            // 31 d + e = 28629151 + 923521a + 29791b + 961c + 31d + e, wrapping on int overflow.
            int hash = 1;
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + schemaName.hashCode();
            hash = 31 * hash + tableName.hashCode();
            hash = 31 * hash + pageToken.hashCode();
            hash = 31 * hash + mode.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    @java.lang.Override
    public String toString() {
        // Prints every name and the page token verbatim, which is why the method is marked
        // @Unsafe.
        return "GetTablesRequest" + "{"
                + "catalogName: " + catalogName
                + ", "
                + "schemaName: " + schemaName
                + ", "
                + "tableName: " + tableName
                + ", "
                + "pageToken: " + pageToken
                + ", "
                + "mode: " + mode
                + "}";
    }

    private static void validateFields(
            Optional<String> catalogName,
            Optional<String> schemaName,
            Optional<String> tableName,
            Optional<String> pageToken,
            Optional<CatalogMode> mode) {
        // Stays null until something is missing, so a valid request allocates nothing here.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        missingFields = addFieldIfMissing(missingFields, tableName, "tableName");
        missingFields = addFieldIfMissing(missingFields, pageToken, "pageToken");
        missingFields = addFieldIfMissing(missingFields, mode, "mode");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static java.util.List<String> addFieldIfMissing(
            java.util.List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 5 matches the five checked fields.
                missingFields = new ArrayList<>(5);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * Unlike a staged builder, this one has no required field, so build() may be called straight
     * away and yields a request with every field empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Jackson builds through this class; unknown JSON properties are ignored, and omitted ones
     * keep their empty default.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder {
        private Optional<@Unsafe String> catalogName = Optional.empty();

        private Optional<@Unsafe String> schemaName = Optional.empty();

        private Optional<@Unsafe String> tableName = Optional.empty();

        private Optional<@Unsafe String> pageToken = Optional.empty();

        private Optional<CatalogMode> mode = Optional.empty();

        /**
         * Set by build(); every setter checks it first, so the builder yields at most one request
         * and cannot be changed afterwards.
         */
        boolean _buildInvoked;

        private Builder() {}

        /**
         * Goes through the Optional setters, so all five fields are overwritten, including with
         * empty values copied from other.
         */
        public Builder from(GetTablesRequest other) {
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            tableName(other.getTableName());
            pageToken(other.getPageToken());
            mode(other.getMode());
            return this;
        }

        /**
         * For JSON, an explicit null is skipped and the field keeps its current value; when called
         * from code, a null Optional is rejected.
         */
        @JsonSetter(
                value = "catalogName",
                nulls = Nulls.SKIP)
        public Builder catalogName(@Nonnull Optional<@Unsafe String> catalogName) {
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        /**
         * Plain-value overload: wraps a non-null name; pass Optional.empty() to the other overload
         * to clear it.
         */
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            this.catalogName =
                    Optional.of(Preconditions.checkNotNull(catalogName, "catalogName cannot be null"));
            return this;
        }

        @JsonSetter(
                value = "schemaName",
                nulls = Nulls.SKIP)
        public Builder schemaName(@Nonnull Optional<@Unsafe String> schemaName) {
            checkNotBuilt();
            this.schemaName = Preconditions.checkNotNull(schemaName, "schemaName cannot be null");
            return this;
        }

        public Builder schemaName(@Nonnull @Unsafe String schemaName) {
            checkNotBuilt();
            this.schemaName =
                    Optional.of(Preconditions.checkNotNull(schemaName, "schemaName cannot be null"));
            return this;
        }

        @JsonSetter(
                value = "tableName",
                nulls = Nulls.SKIP)
        public Builder tableName(@Nonnull Optional<@Unsafe String> tableName) {
            checkNotBuilt();
            this.tableName = Preconditions.checkNotNull(tableName, "tableName cannot be null");
            return this;
        }

        public Builder tableName(@Nonnull @Unsafe String tableName) {
            checkNotBuilt();
            this.tableName = Optional.of(Preconditions.checkNotNull(tableName, "tableName cannot be null"));
            return this;
        }

        @JsonSetter(
                value = "pageToken",
                nulls = Nulls.SKIP)
        public Builder pageToken(@Nonnull Optional<@Unsafe String> pageToken) {
            checkNotBuilt();
            this.pageToken = Preconditions.checkNotNull(pageToken, "pageToken cannot be null");
            return this;
        }

        public Builder pageToken(@Nonnull @Unsafe String pageToken) {
            checkNotBuilt();
            this.pageToken = Optional.of(Preconditions.checkNotNull(pageToken, "pageToken cannot be null"));
            return this;
        }

        @JsonSetter(
                value = "mode",
                nulls = Nulls.SKIP)
        public Builder mode(@Nonnull Optional<CatalogMode> mode) {
            checkNotBuilt();
            this.mode = Preconditions.checkNotNull(mode, "mode cannot be null");
            return this;
        }

        public Builder mode(@Nonnull CatalogMode mode) {
            checkNotBuilt();
            this.mode = Optional.of(Preconditions.checkNotNull(mode, "mode cannot be null"));
            return this;
        }

        @CheckReturnValue
        public GetTablesRequest build() {
            checkNotBuilt();
            // Marked before construction, so even a build whose validation throws leaves the
            // builder spent.
            _buildInvoked = true;
            return new GetTablesRequest(catalogName, schemaName, tableName, pageToken, mode);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
