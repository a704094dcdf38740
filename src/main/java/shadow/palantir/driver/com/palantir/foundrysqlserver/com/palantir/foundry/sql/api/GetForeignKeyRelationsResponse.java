/*
 * Holds an immutable response carrying the list of ForeignKeyRelation values found for a request.
 * Instances come from Builder, used directly by callers, by of(), and by Jackson when
 * deserializing JSON. The constructor rejects a null list and wraps it as unmodifiable, and the
 * hash code is cached for use in equals.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
@JsonDeserialize(
        builder = GetForeignKeyRelationsResponse.Builder.class
)
public final class GetForeignKeyRelationsResponse {
    private final List<ForeignKeyRelation> links;

    /**
     * Cached hash where 0 means not yet computed; a list whose hash is really 0 is rehashed on
     * every call.
     */
    private int memoizedHashCode;

    private GetForeignKeyRelationsResponse(List<ForeignKeyRelation> links) {
        validateFields(links);
        // The wrapped list is the builder's own, which no longer changes because the builder
        // rejects mutation after build().
        this.links = Collections.unmodifiableList(links);
    }

    /**
     * The list of foreign key relations returned.
     */
    @JsonProperty("links")
    public List<ForeignKeyRelation> getLinks() {
        return links;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof GetForeignKeyRelationsResponse && equalTo((GetForeignKeyRelationsResponse) other));
    }

    private boolean equalTo(GetForeignKeyRelationsResponse other) {
        // Differing cached hashes prove inequality without comparing lists; a 0 on either side
        // means unknown and skips this check.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return links.equals(other.links);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Equals the list's hash; an empty list hashes to 1, so even an empty response is
            // cached.
            result = links.hashCode();
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        return "GetForeignKeyRelationsResponse{" + "links: " + links + "}";
    }

    /**
     * Shortcut that routes through the builder, so the list gets the same null check as any other
     * input.
     */
    public static GetForeignKeyRelationsResponse of(List<ForeignKeyRelation> links) {
        return builder().links(links).build();
    }

    private static void validateFields(List<ForeignKeyRelation> links) {
        List<String> missingFields = null;
        // Through the builder links always has the empty-list default, so this check guards the
        // constructor's invariant.
        missingFields = addFieldIfMissing(missingFields, links, "links");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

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

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    public static final class Builder {
        /**
         * Defaults to empty, so a JSON body without links becomes a response with no relations
         * rather than a failure.
         */
        private List<ForeignKeyRelation> links = ConjureCollections.newList();

        boolean _buildInvoked;

        private Builder() {}

        /**
         * Replaces the current links with those of another response via links(Iterable).
         */
        public Builder from(GetForeignKeyRelationsResponse other) {
            checkNotBuilt();
            links(other.getLinks());
            return this;
        }

        /**
         * A JSON null for links is skipped, keeping the current list.
         */
        @JsonSetter(
                value = "links",
                nulls = Nulls.SKIP
        )
        public Builder links(@Nonnull Iterable<ForeignKeyRelation> links) {
            checkNotBuilt();
            this.links = ConjureCollections.newList(Preconditions.checkNotNull(links, "links cannot be null"));
            return this;
        }

        /**
         * Appends to the links already collected.
         */
        public Builder addAllLinks(@Nonnull Iterable<ForeignKeyRelation> links) {
            checkNotBuilt();
            ConjureCollections.addAll(this.links, Preconditions.checkNotNull(links, "links cannot be null"));
            return this;
        }

        /**
         * Adds one relation to the end of the current list.
         */
        public Builder links(ForeignKeyRelation links) {
            checkNotBuilt();
            this.links.add(links);
            return this;
        }

        @CheckReturnValue
        public GetForeignKeyRelationsResponse build() {
            checkNotBuilt();
            // Set before construction, so later calls to any mutator or to build() throw.
            _buildInvoked = true;
            return new GetForeignKeyRelationsResponse(links);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
