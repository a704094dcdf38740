/*
 * Holds an immutable request made of an optional page token and an optional catalog mode, and
 * converts to and from JSON through Jackson. Jackson fills a single-use Builder, and so do callers
 * through builder() or of(). Its build() passes both fields to the private constructor, which
 * checks them before storing them. Equality and hashing compare both fields, and the hash is
 * cached in the instance after its first computation.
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

/**
 * Fields are final and set once, which is what lets equals rely on a cached hash code.
 */
@Unsafe
@JsonDeserialize(builder = GetCatalogsRequest.Builder.class)
public final class GetCatalogsRequest {
    private final Optional<String> pageToken;

    private final Optional<CatalogMode> mode;

    /**
     * Zero means not yet computed; a hash that really comes out as zero is recomputed on each
     * call, which costs time but stays correct.
     */
    private int memoizedHashCode;

    /**
     * validateFields runs before assignment, so a null Optional aborts construction with the names
     * of the missing fields instead of leaving a half-built object.
     */
    private GetCatalogsRequest(Optional<String> pageToken, Optional<CatalogMode> mode) {
        validateFields(pageToken, mode);
        this.pageToken = pageToken;
        this.mode = mode;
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

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof GetCatalogsRequest && equalTo((GetCatalogsRequest) other));
    }

    private boolean equalTo(GetCatalogsRequest other) {
        // If both sides have cached hashes and they differ, the objects cannot be equal, so the
        // field comparison is skipped; a side with no cached hash (zero) falls through to the full
        // comparison.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return pageToken.equals(other.pageToken) && mode.equals(other.mode);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 31; with both Optionals empty
            // each contributes 0, so the result is 31 * (31 * 1 + 0) + 0 = 961.
            int hash = 1;
            hash = 31 * hash + pageToken.hashCode();
            hash = 31 * hash + mode.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        return "GetCatalogsRequest{"
                + "pageToken: " + pageToken + ", mode: " + mode
                + "}";
    }

    /**
     * Optional.of rejects null, so a null token or mode fails here; use the builder to leave
     * either one empty.
     */
    public static GetCatalogsRequest of(@Unsafe String pageToken, CatalogMode mode) {
        return builder().pageToken(Optional.of(pageToken)).mode(Optional.of(mode)).build();
    }

    /**
     * Collects every null field before throwing, so one exception names all of them; for example,
     * both fields null gives missingFields [pageToken, mode].
     */
    private static void validateFields(Optional<String> pageToken, Optional<CatalogMode> mode) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, pageToken, "pageToken");
        missingFields = addFieldIfMissing(missingFields, mode, "mode");
        if (null != missingFields) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * The list is created only on the first miss, so when every field is present nothing is
     * allocated and null is returned.
     */
    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (null == fieldValue) {
            if (null == missingFields) {
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unknown JSON properties are ignored, so payloads with extra fields still deserialize.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder {
        /**
         * Defaults to empty, so a request built without a token carries an empty Optional rather
         * than null.
         */
        private Optional<@Unsafe String> pageToken = Optional.empty();

        private Optional<CatalogMode> mode = Optional.empty();

        /**
         * Set by build(); every mutator and build itself check it, so each builder yields one
         * request only.
         */
        boolean _buildInvoked;

        private Builder() {}

        public Builder from(GetCatalogsRequest other) {
            checkNotBuilt();
            pageToken(other.getPageToken());
            mode(other.getMode());
            return this;
        }

        /**
         * A JSON null for pageToken is skipped, leaving the current value (empty by default) in
         * place.
         */
        @JsonSetter(
                value = "pageToken",
                nulls = Nulls.SKIP)
        public Builder pageToken(@Nonnull Optional<@Unsafe String> pageToken) {
            checkNotBuilt();
            this.pageToken = Preconditions.checkNotNull(pageToken, "pageToken cannot be null");
            return this;
        }

        /**
         * Convenience form that wraps a non-null token as present.
         */
        public Builder pageToken(@Nonnull @Unsafe String pageToken) {
            checkNotBuilt();
            this.pageToken = Optional.of(Preconditions.checkNotNull(pageToken, "pageToken cannot be null"));
            return this;
        }

        /**
         * A JSON null for mode is skipped, keeping the current value, which is empty unless set
         * earlier.
         */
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

        /**
         * The flag is set before construction, so even if validation throws, the builder cannot be
         * reused.
         */
        @CheckReturnValue
        public GetCatalogsRequest build() {
            checkNotBuilt();
            _buildInvoked = true;
            return new GetCatalogsRequest(pageToken, mode);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
