/*
 * Holds an immutable request with a required catalog name and an optional page token and catalog
 * mode. It is built either in code through a staged builder or from JSON through DefaultBuilder.
 * builder() hands out only the catalog-name stage, so a caller must set catalogName (or copy with
 * from) before any other setter or build() is reachable. build() passes the builder's fields to
 * the private constructor, which collects every null field name and throws once. The hash code is
 * computed lazily and cached in the instance, and equals uses cached values to reject mismatches
 * early.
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
@JsonDeserialize(builder = GetSchemasRequest.DefaultBuilder.class)
public final class GetSchemasRequest {
    /**
     * Required; the constructor rejects null, so every constructed instance holds a catalog name.
     */
    private final String catalogName;

    /**
     * Empty when no token was supplied; the builder defaults it to Optional.empty(), so only a
     * direct null would reach validation.
     */
    private final Optional<String> pageToken;

    private final Optional<CatalogMode> mode;

    /**
     * Zero means not yet computed; a request whose real hash is 0 simply recomputes it on each
     * call, with the same result.
     */
    private int memoizedHashCode;

    private GetSchemasRequest(String catalogName, Optional<String> pageToken, Optional<CatalogMode> mode) {
        // Validation runs before any assignment, so a failing request is never constructed, and
        // all null fields are reported together rather than one at a time.
        validateFields(catalogName, pageToken, mode);
        this.catalogName = catalogName;
        this.pageToken = pageToken;
        this.mode = mode;
    }

    @JsonProperty("catalogName")
    @Unsafe
    public String getCatalogName() {
        return catalogName;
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
        return this == other || (other instanceof GetSchemasRequest && equalTo((GetSchemasRequest) other));
    }

    private boolean equalTo(GetSchemasRequest other) {
        // Two differing cached hashes prove inequality without comparing fields; a zero on either
        // side means that side has not cached yet, so the check is skipped and the fields decide.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return catalogName.equals(other.catalogName) && pageToken.equals(other.pageToken) && mode.equals(other.mode);
    }

    @java.lang.Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // A 31-multiplier fold: with field hashes a, b, c the result is 31*(31*(31*1+a)+b)+c =
            // 29791 + 961a + 31b + c, wrapping on int overflow.
            int hash = 1;
            hash = 31 * hash + catalogName.hashCode();
            hash = 31 * hash + pageToken.hashCode();
            hash = 31 * hash + mode.hashCode();
            result = hash;
            // Storing the result lets later calls return at once and lets equalTo's early-exit
            // shortcut apply.
            memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    @java.lang.Override
    public String toString() {
        // Includes the catalog name and page token verbatim, which is why the method carries
        // @Unsafe; Optional fields print in Optional's own form, such as Optional[abc] or
        // Optional.empty.
        return "GetSchemasRequest" + "{" + "catalogName: " + catalogName + ", " + "pageToken: " + pageToken + ", "
                + "mode: " + mode + "}";
    }

    /**
     * Every argument is required here: Optional.of throws NullPointerException on a null pageToken
     * or mode, and catalogName rejects a null name, so use the builder to leave the optional
     * fields empty.
     */
    public static GetSchemasRequest of(@Unsafe String catalogName, @Unsafe String pageToken, CatalogMode mode) {
        return builder()
                .catalogName(catalogName)
                .pageToken(Optional.of(pageToken))
                .mode(Optional.of(mode))
                .build();
    }

    private static void validateFields(String catalogName, Optional<String> pageToken, Optional<CatalogMode> mode) {
        // Stays null until the first missing field is found, so the all-present path allocates no
        // list.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogName, "catalogName");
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
                // Capacity 3 matches the number of fields this class validates, so the list never
                // has to grow.
                missingFields = new ArrayList<>(3);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    /**
     * The object is a DefaultBuilder, but the returned stage type hides build() until catalogName
     * or from has been called.
     */
    public static CatalogNameStageBuilder builder() {
        return new DefaultBuilder();
    }

    public interface CatalogNameStageBuilder {
        /**
         * <p><strong>Required.</strong></p>
         */
        Completed_StageBuilder catalogName(@Nonnull @Unsafe String catalogName);

        Builder from(GetSchemasRequest other);
    }

    public interface Completed_StageBuilder {
        @CheckReturnValue
        GetSchemasRequest build();

        Completed_StageBuilder pageToken(@Nonnull Optional<@Unsafe String> pageToken);

        /**
         * Sets pageToken to a non empty Optional.
         */
        Completed_StageBuilder pageToken(@Nonnull @Unsafe String pageToken);

        Completed_StageBuilder mode(@Nonnull Optional<CatalogMode> mode);

        /**
         * Sets mode to a non empty Optional.
         */
        Completed_StageBuilder mode(@Nonnull CatalogMode mode);
    }

    /**
     * Merges both stages so DefaultBuilder can implement them in one class, and its setters return
     * the full builder so they can be chained in any order.
     */
    public interface Builder extends CatalogNameStageBuilder, Completed_StageBuilder {
        /**
         * <p><strong>Required.</strong></p>
         */
        @Override
        Builder catalogName(@Nonnull @Unsafe String catalogName);

        @Override
        Builder from(GetSchemasRequest other);

        @Override
        @CheckReturnValue
        GetSchemasRequest build();

        @Override
        Builder pageToken(@Nonnull Optional<@Unsafe String> pageToken);

        /**
         * Sets pageToken to a non empty Optional.
         */
        @Override
        Builder pageToken(@Nonnull @Unsafe String pageToken);

        @Override
        Builder mode(@Nonnull Optional<CatalogMode> mode);

        /**
         * Sets mode to a non empty Optional.
         */
        @Override
        Builder mode(@Nonnull CatalogMode mode);
    }

    /**
     * Jackson uses this class directly and so bypasses the staged order; unknown JSON properties
     * are ignored, and if the JSON lacks catalogName the field stays null and build() fails
     * validation.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true)
    static final class DefaultBuilder implements Builder {
        @Unsafe
        private String catalogName;

        private Optional<@Unsafe String> pageToken = Optional.empty();

        private Optional<CatalogMode> mode = Optional.empty();

        /**
         * Set by build(); every setter and build() check it first, so a builder yields at most one
         * request and cannot be changed afterwards.
         */
        boolean _buildInvoked;

        private DefaultBuilder() {}

        @java.lang.Override
        public Builder from(GetSchemasRequest other) {
            // Copies through the public setters, so it inherits their null checks and the
            // built-once check, and it overwrites all three fields.
            checkNotBuilt();
            catalogName(other.getCatalogName());
            pageToken(other.getPageToken());
            mode(other.getMode());
            return this;
        }

        @java.lang.Override
        @JsonSetter("catalogName")
        public Builder catalogName(@Nonnull @Unsafe String catalogName) {
            checkNotBuilt();
            this.catalogName = Preconditions.checkNotNull(catalogName, "catalogName cannot be null");
            return this;
        }

        /**
         * For JSON, an explicit null pageToken is skipped and the field keeps its Optional.empty()
         * default; when called from code, a null Optional is rejected.
         */
        @java.lang.Override
        @JsonSetter(
                value = "pageToken",
                nulls = Nulls.SKIP)
        public Builder pageToken(@Nonnull Optional<@Unsafe String> pageToken) {
            checkNotBuilt();
            this.pageToken = Preconditions.checkNotNull(pageToken, "pageToken cannot be null");
            return this;
        }

        @java.lang.Override
        public Builder pageToken(@Nonnull @Unsafe String pageToken) {
            checkNotBuilt();
            this.pageToken =
                    Optional.of(Preconditions.checkNotNull(pageToken, "pageToken cannot be null"));
            return this;
        }

        @java.lang.Override
        @JsonSetter(
                value = "mode",
                nulls = Nulls.SKIP)
        public Builder mode(@Nonnull Optional<CatalogMode> mode) {
            checkNotBuilt();
            this.mode = Preconditions.checkNotNull(mode, "mode cannot be null");
            return this;
        }

        /**
         * Plain-value overload: wraps a non-null mode; pass Optional.empty() to the other overload
         * to clear it.
         */
        @java.lang.Override
        public Builder mode(@Nonnull CatalogMode mode) {
            checkNotBuilt();
            this.mode = Optional.of(Preconditions.checkNotNull(mode, "mode cannot be null"));
            return this;
        }

        @java.lang.Override
        @CheckReturnValue
        public GetSchemasRequest build() {
            checkNotBuilt();
            // Marked before construction, so even a build that fails validation leaves the builder
            // spent and unable to retry.
            _buildInvoked = true;
            // catalogName can still be null here when Jackson built the object without that
            // property; the constructor reports it.
            return new GetSchemasRequest(catalogName, pageToken, mode);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
