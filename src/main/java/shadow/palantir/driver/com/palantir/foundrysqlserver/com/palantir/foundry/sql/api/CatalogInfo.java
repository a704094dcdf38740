/*
 * Immutable value holding one required catalog name, serialized under the "catalogName" property.
 * Instances come only from a staged builder, which Jackson also uses to deserialize. The builder
 * rejects null in its setter, and build() runs the constructor's missing-field check. Each builder
 * can produce at most one instance. Equality and hashing compare only the name.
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

/**
 * Jackson calls the "catalogName" setter on DefaultBuilder and then build(); if the property is
 * absent, build passes null and the constructor throws, listing "catalogName".
 */
@JsonDeserialize(builder = CatalogInfo.DefaultBuilder.class)
@Unsafe
public final class CatalogInfo {

    private final String catalogName;

    private CatalogInfo(String catalogName) {
        // The setter already blocks explicit nulls, but build() can still pass null when the
        // setter was never called, so validation runs before the field is assigned.
        validateFields(catalogName);
        this.catalogName = catalogName;
    }

    @JsonProperty("catalogName")
    @Unsafe
    public String getCatalogName() {
        return catalogName;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof CatalogInfo && equalTo((CatalogInfo) other));
    }

    /**
     * Reached only after the instanceof check; catalogName is non-null by the constructor's check,
     * so no null guard is needed.
     */
    private boolean equalTo(CatalogInfo other) {
        return catalogName.equals(other.catalogName);
    }

    @Override
    public int hashCode() {
        return catalogName.hashCode();
    }

    @Override
    @Unsafe
    public String toString() {
        return "CatalogInfo{"
                + "catalogName: " + catalogName
                + "}";
    }

    /**
     * A null argument fails at the setter's null check before build() runs.
     */
    public static CatalogInfo of(@Unsafe String catalogName) {
        return builder()
                .catalogName(catalogName)
                .build();
    }

    private static void validateFields(String catalogName) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Collects missing names lazily and returns prev unchanged when the value is present, so a
     * null result means nothing is missing; for example, a null catalogName yields
     * ["catalogName"].
     */
    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(1);
            }

            missingFields.add(fieldName);
        }

        return missingFields;
    }

    /**
     * The returned stage type only exposes catalogName or from, so build() cannot be reached at
     * compile time before a name is given.
     */
    public static CatalogNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface CatalogNameStageBuilder {

        Completed_StageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        /**
         * Sets required fields from another instance of CatalogInfo.
         */
        Builder from(CatalogInfo other);
    }

    public interface Completed_StageBuilder {

        /**
         * Returns an immutable instance of CatalogInfo.
         */
        @CheckReturnValue
        CatalogInfo build();
    }

    /**
     * Merges every stage so one builder object can be returned from each step and be re-set before
     * build.
     */
    public interface Builder extends CatalogNameStageBuilder, Completed_StageBuilder {

        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder from(CatalogInfo other);

        @Override
        @CheckReturnValue
        CatalogInfo build();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {

        @Unsafe
        private String catalogName;

        /**
         * Set by build(); every setter and build itself check it, so a second use of the same
         * builder fails the state check instead of making another instance.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        /**
         * Sets required fields from another instance of CatalogInfo.
         */
        @Override
        public Builder from(CatalogInfo other) {
            checkNotBuilt();
            // Goes through the setter so the null and already-built checks apply to copied values
            // too.
            catalogName(other.getCatalogName());
            return this;
        }

        @Override
        @JsonSetter(value = "catalogName")
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        /**
         * Returns an immutable instance of CatalogInfo.
         */
        @Override
        @CheckReturnValue
        public CatalogInfo build() {
            checkNotBuilt();
            // Set before the constructor runs, so even if validation throws, the builder counts as
            // used and cannot be retried.
            _buildInvoked = true;
            return new CatalogInfo(catalogName);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
