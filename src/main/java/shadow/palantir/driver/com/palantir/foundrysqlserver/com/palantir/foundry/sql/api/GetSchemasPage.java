/*
 * Immutable page of schema listings holding a list of SchemaInfo and an optional next-page token,
 * mapped to and from JSON through Jackson. Instances are made through the nested single-use
 * Builder or the of() shortcut. build() passes both fields to the private constructor, which
 * rejects null, wraps the list read-only and stores the token. equals compares both fields, and
 * hashCode folds them and caches the result.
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
@JsonDeserialize(builder = GetSchemasPage.Builder.class)
public final class GetSchemasPage {
    /**
     * Read-only view over the builder's list; element order matters for equality and hashing.
     */
    private final List<SchemaInfo> schemas;

    /**
     * Empty when no token was set, since the builder defaults it to Optional.empty().
     */
    private final Optional<@Unsafe String> nextPageToken;

    /**
     * Cached hash; 0 means not yet computed, so a page whose real hash is 0 is recomputed on each
     * call.
     */
    private int memoizedHashCode;

    private GetSchemasPage(List<SchemaInfo> schemas, Optional<@Unsafe String> nextPageToken) {
        validateFields(schemas, nextPageToken);
        this.schemas = Collections.unmodifiableList(schemas);
        this.nextPageToken = nextPageToken;
    }

    @JsonProperty("schemas")
    public List<SchemaInfo> getSchemas() {
        return schemas;
    }

    @JsonProperty("nextPageToken")
    @Unsafe
    public Optional<String> getNextPageToken() {
        return nextPageToken;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof GetSchemasPage && equalTo((GetSchemasPage) other));
    }

    private boolean equalTo(GetSchemasPage other) {
        // Differing cached hash codes mean the objects cannot be equal
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // The list comparison is order-sensitive, and two empty tokens count as equal.
        return schemas.equals(other.schemas) && nextPageToken.equals(other.nextPageToken);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Folds with multiplier 31 from seed 1; with an empty schema list (hash 1) and an
            // empty token (hash 0) the result is 31 * (31 * 1 + 1) + 0 = 992.
            int hash = 1;
            hash = 31 * hash + schemas.hashCode();
            hash = 31 * hash + nextPageToken.hashCode();
            result = hash;
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        return "GetSchemasPage"
                + "{schemas: " + schemas
                + ", nextPageToken: " + nextPageToken
                + "}";
    }

    /**
     * Instantiate a new instance of this class using the builder obtained from {@link #builder()}.
     * @return A GetSchemasPage instance with the fields provided.
     */
    public static GetSchemasPage of(List<SchemaInfo> schemas, @Unsafe String nextPageToken) {
        // Always wraps the token with Optional.of, so of() cannot make a page without a token and
        // a null token throws NullPointerException; leaving the token empty requires the builder.
        return builder()
                .schemas(schemas)
                .nextPageToken(Optional.of(nextPageToken))
                .build();
    }

    private static void validateFields(List<SchemaInfo> schemas, Optional<@Unsafe String> nextPageToken) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, schemas, "schemas");
        missingFields = addFieldIfMissing(missingFields, nextPageToken, "nextPageToken");
        // Both names are collected before throwing, so a single exception reports every missing
        // field.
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
                // Capacity 2 matches the two checked fields.
                missingFields = new ArrayList<>(2);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        /**
         * Starts empty, so a page built without schemas holds an empty list, not null.
         */
        private List<SchemaInfo> schemas = ConjureCollections.newList();

        private Optional<@Unsafe String> nextPageToken = Optional.empty();

        /**
         * Set by build(); checkNotBuilt then rejects every later call on this builder.
         */
        boolean _buildInvoked;

        private Builder() { }

        @java.lang.SuppressWarnings("unchecked")
        public Builder from(GetSchemasPage other) {
            checkNotBuilt();
            schemas(other.getSchemas());
            nextPageToken(other.getNextPageToken());
            return this;
        }

        /**
         * Replaces the accumulated list; a JSON null is skipped, leaving the current list.
         */
        @JsonSetter(value = "schemas", nulls = Nulls.SKIP)
        public Builder schemas(@Nonnull Iterable<SchemaInfo> schemas) {
            checkNotBuilt();
            this.schemas = ConjureCollections.newList(Preconditions.checkNotNull(schemas, "schemas cannot be null"));
            return this;
        }

        /**
         * Appends to the current list, so schemas([x]) then addAllSchemas([y]) yields [x, y].
         */
        public Builder addAllSchemas(@Nonnull Iterable<SchemaInfo> schemas) {
            checkNotBuilt();
            ConjureCollections.addAll(this.schemas, Preconditions.checkNotNull(schemas, "schemas cannot be null"));
            return this;
        }

        /**
         * Appends one schema, whereas the Iterable overload replaces the whole list.
         */
        public Builder schemas(SchemaInfo schemas) {
            checkNotBuilt();
            this.schemas.add(schemas);
            return this;
        }

        /**
         * A JSON null is skipped, keeping the empty default; a Java null argument fails the null
         * check.
         */
        @java.lang.SuppressWarnings("unchecked")
        @JsonSetter(value = "nextPageToken", nulls = Nulls.SKIP)
        public Builder nextPageToken(@Nonnull Optional<@Unsafe String> nextPageToken) {
            checkNotBuilt();
            this.nextPageToken = Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null");
            return this;
        }

        /**
         * Wraps a non-null token with Optional.of; the Optional overload is the way to set it back
         * to empty.
         */
        @java.lang.SuppressWarnings("unchecked")
        public Builder nextPageToken(@Nonnull @Unsafe String nextPageToken) {
            checkNotBuilt();
            this.nextPageToken = Optional.of(Preconditions.checkNotNull(nextPageToken, "nextPageToken cannot be null"));
            return this;
        }

        @CheckReturnValue
        public GetSchemasPage build() {
            // Checked before the flag is set, so a second build() throws instead of producing
            // another page over the same list.
            checkNotBuilt();
            _buildInvoked = true;
            return new GetSchemasPage(schemas, nextPageToken);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
