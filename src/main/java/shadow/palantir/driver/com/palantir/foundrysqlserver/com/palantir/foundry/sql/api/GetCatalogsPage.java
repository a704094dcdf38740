/*
 * Holds one page of catalog results with an optional token for the next page, as an immutable
 * JSON-mapped value. Values are built through Builder, which Jackson also uses: catalogs starts as
 * an empty list and nextPageToken as empty, JSON nulls are skipped, and build() passes both to the
 * private constructor, which checks them and wraps the list as unmodifiable. The hash code is
 * cached and reused in equals as a quick inequality check.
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
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@Unsafe
@JsonDeserialize(builder = GetCatalogsPage.Builder.class)
public final class GetCatalogsPage {
    private final List<CatalogInfo> catalogs;

    /**
     * Empty Optional, not null, when no token is set; the builder defaults it to empty, so JSON
     * without the property still builds.
     */
    private final Optional<String> nextPageToken;

    private int memoizedHashCode;

    private GetCatalogsPage(List<CatalogInfo> catalogs, Optional<String> nextPageToken) {
        validateFields(catalogs, nextPageToken);
        // The unmodifiable wrapper stops callers of getCatalogs() from changing the page; the
        // builder that held the list cannot touch it either, because it refuses every call after
        // build().
        this.catalogs = Collections.unmodifiableList(catalogs);
        this.nextPageToken = nextPageToken;
    }

    @JsonProperty("catalogs")
    public List<CatalogInfo> getCatalogs() {
        return catalogs;
    }

    @JsonProperty("nextPageToken")
    @Unsafe
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof GetCatalogsPage && equalTo((GetCatalogsPage) other));
    }

    private boolean equalTo(GetCatalogsPage other) {
        // differing memoized hash codes (when both are computed) mean the instances cannot be equal
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return catalogs.equals(other.catalogs) && nextPageToken.equals(other.nextPageToken);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            int hash = 1;
            hash = 31 * hash + catalogs.hashCode();
            hash = 31 * hash + nextPageToken.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Unsafe
    @Override
    public String toString() {
        return "GetCatalogsPage{"
                + "catalogs: " + catalogs
                + ", nextPageToken: " + nextPageToken
                + "}";
    }

    /**
     * Shortcut for a page that has a token; Optional.of throws NullPointerException on null, so a
     * page without a token must go through builder() and leave nextPageToken unset.
     */
    public static GetCatalogsPage of(List<CatalogInfo> catalogs, @Unsafe String nextPageToken) {
        return builder()
                .catalogs(catalogs)
                .nextPageToken(Optional.of(nextPageToken))
                .build();
    }

    /**
     * Reports fields that are null; because the builder initialises both fields and its setters
     * reject null, a page built through Builder passes.
     */
    private static void validateFields(List<CatalogInfo> catalogs, Optional<String> nextPageToken) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, catalogs, "catalogs");
        missingFields = addFieldIfMissing(missingFields, nextPageToken, "nextPageToken");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder {
        /**
         * Starts empty so a page with no catalogs, or JSON without the property, builds without
         * error.
         */
        private List<CatalogInfo> catalogs = ConjureCollections.newList();

        private Optional<@Unsafe String> nextPageToken = Optional.empty();

        boolean _buildInvoked;

        private Builder() {}

        public Builder from(GetCatalogsPage other) {
            checkNotBuilt();
            catalogs(other.getCatalogs());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        /**
         * Replaces the whole list; Nulls.SKIP means a JSON null leaves the current list untouched
         * instead of reaching the null check.
         */
        @JsonSetter(value = "catalogs", nulls = Nulls.SKIP)
        public Builder catalogs(@Nonnull Iterable<CatalogInfo> catalogs) {
            checkNotBuilt();
            this.catalogs =
                    ConjureCollections.newList(Preconditions.checkNotNull(catalogs, "catalogs cannot be null"));
            return this;
        }

        /**
         * Appends to the current list instead of replacing it, e.g. catalogs(a).addAllCatalogs([b,
         * c]) yields [a, b, c].
         */
        public Builder addAllCatalogs(@Nonnull Iterable<CatalogInfo> catalogs) {
            checkNotBuilt();
            ConjureCollections.addAll(
                    this.catalogs, Preconditions.checkNotNull(catalogs, "catalogs cannot be null"));
            return this;
        }

        /**
         * Appends a single catalog to the list, keeping earlier entries.
         */
        public Builder catalogs(CatalogInfo catalogs) {
            checkNotBuilt();
            this.catalogs.add(catalogs);
            return this;
        }

        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(@Nonnull Optional<@Unsafe String> nextPageToken) {
            checkNotBuilt();
            this.nextPageToken =
                    Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null");
            return this;
        }

        /**
         * Convenience overload that wraps a present token; the Optional overload is the one
         * Jackson uses, and only it can reset the token to empty.
         */
        public Builder nextPageToken(@Nonnull @Unsafe String nextPageToken) {
            checkNotBuilt();
            this.nextPageToken =
                    Optional.of(Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null"));
            return this;
        }

        @CheckReturnValue
        public GetCatalogsPage build() {
            checkNotBuilt();
            // Set before construction so the builder is spent even if validation fails.
            this._buildInvoked = true;
            return new GetCatalogsPage(catalogs, nextPageToken);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
