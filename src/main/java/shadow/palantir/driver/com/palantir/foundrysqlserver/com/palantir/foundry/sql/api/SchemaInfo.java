/*
 * Holds a required catalog name and a required schema name as an immutable value, both marked
 * Unsafe for logging. The staged builder forces catalogName, then schemaName, before build becomes
 * reachable. Jackson deserializes through DefaultBuilder and ignores unknown properties. The hash
 * code is computed lazily and cached in memoizedHashCode. equalTo uses the cached hashes as a
 * quick mismatch test before comparing strings.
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
@JsonDeserialize(builder = SchemaInfo.DefaultBuilder.class)
public final class SchemaInfo {
    private final String catalogName;

    private final String schemaName;

    /**
     * validateFields checks both names. If both are null, the exception lists catalogName then
     * schemaName.
     */
    private SchemaInfo(String catalogName, String schemaName) {
        validateFields(catalogName, schemaName);
        this.catalogName = catalogName;
        this.schemaName = schemaName;
    }

    /**
     * The 'Unsafe' catalog name.
     */
    @JsonProperty("catalogName")
    @Unsafe
    public String getCatalogName() {
        return catalogName;
    }

    /**
     * The 'Unsafe' schema name.
     */
    @JsonProperty("schemaName")
    @Unsafe
    public String getSchemaName() {
        return schemaName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof SchemaInfo && equalTo((SchemaInfo) other));
    }

    /**
     * Zero means not yet computed. The value depends only on final fields, so threads that compute
     * it at the same time write the same number. A real hash of 0 is simply recomputed on every
     * call.
     */
    private int memoizedHashCode;

    private boolean equalTo(SchemaInfo other) {
        // Different cached hashes prove inequality without comparing any strings. If either side
        // has not cached its hash yet (for example 5 and 0), the check passes and the two string
        // comparisons decide.
        return (memoizedHashCode == 0
                        || other.memoizedHashCode == 0
                        || memoizedHashCode == other.memoizedHashCode)

                && catalogName.equals(other.catalogName)
                && schemaName.equals(other.schemaName);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;

        if (result == 0) {
            // Computes 31*(31*1 + catalog hash) + schema hash, with silent int overflow. For
            // catalog "a" (97) and schema "b" (98): 31*128 + 98 = 4066.
            int hash = 1;
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + schemaName.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    @Override
    public String toString() {
        // Prints both raw names, which is why the method is marked Unsafe.
        return "SchemaInfo{"
                + "catalogName: "
                + catalogName
                + ", "
                + "schemaName: "
                + schemaName
                + "}";
    }

    /**
     * Null arguments are rejected by the builder setters before build.
     */
    public static SchemaInfo of(@Unsafe String catalogName, @Unsafe String schemaName) {
        return builder().catalogName(catalogName)
                .schemaName(schemaName)
                .build();
    }

    /**
     * Collects every missing name before throwing, so one exception reports all absent fields.
     */
    private static void validateFields(String catalogName, String schemaName) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        missingFields = addFieldIfMissing(missingFields, schemaName, "schemaName");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // Capacity 2 covers the worst case, where both required fields are missing.
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static CatalogNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    /**
     * Each stage returns the next one, so the compile-time order is catalogName, then schemaName,
     * then build. from skips straight to the full Builder.
     */
    public interface CatalogNameStageBuilder {
        SchemaNameStageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        Builder from(SchemaInfo other);
    }

    public interface SchemaNameStageBuilder {
        Completed_StageBuilder schemaName(@Nonnull @Unsafe String schemaName);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        SchemaInfo build();
    }

    /**
     * The full Builder returns itself from every setter. After from, fields may be overwritten in
     * any order.
     */
    public interface Builder extends CatalogNameStageBuilder, SchemaNameStageBuilder, Completed_StageBuilder {
        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder from(SchemaInfo other);

        @Override
        Builder schemaName(@Nonnull @Unsafe String schemaName);

        @Override
        @CheckReturnValue
        SchemaInfo build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        boolean _buildInvoked;

        @Unsafe
        private String catalogName;

        @Unsafe
        private String schemaName;

        private DefaultBuilder() {}

        @Override
        public Builder from(SchemaInfo other) {
            // Copies through the setters, so their null and build checks apply to the copied
            // values.
            checkNotBuilt();
            catalogName(other.getCatalogName());
            schemaName(other.getSchemaName());
            return this;
        }

        /**
         * The 'Unsafe' catalog name.
         * <p>
         * Initializes the value for the {@link SchemaInfo#getCatalogName() catalogName} attribute.
         */
        @JsonSetter(
                "catalogName")
        @Override
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            // Rejects an explicit null, including a JSON null. An absent JSON property leaves the
            // field null, and validateFields reports it at build.
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        /**
         * The 'Unsafe' schema name.
         * <p>
         * Initializes the value for the {@link SchemaInfo#getSchemaName() schemaName} attribute.
         */
        @JsonSetter(
                "schemaName")
        @Override
        public Builder schemaName(@Nonnull @Unsafe String schemaName) {
            checkNotBuilt();
            this.schemaName = Preconditions.checkNotNull(schemaName, "schemaName cannot be null");
            return this;
        }

        @Override
        @CheckReturnValue
        public SchemaInfo build() {
            checkNotBuilt();
            // Marks the builder used before construction. A failed validation still leaves it
            // unusable.
            _buildInvoked = true;
            return new SchemaInfo(catalogName, schemaName);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(
                    !_buildInvoked,
                    "Build has already been called");
        }
    }
}
