/*
 * Immutable response value holding the list of primary key column names, mapped to and from JSON
 * through Jackson. Instances are made only through the nested single-use Builder, either directly
 * or through the of() shortcut. build() hands the accumulated list to the private constructor,
 * which rejects null and wraps it read-only. equals and hashCode use that list alone, with the
 * hash cached after first use.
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
@JsonDeserialize(builder = GetPrimaryKeysResponse.Builder.class)
public final class GetPrimaryKeysResponse {
    /**
     * Keeps element order, and equality and hashing depend on it.
     */
    private final List<@Unsafe String> primaryKeyColumnNames;

    /**
     * 0 means not computed yet; an empty list hashes to 1, so even an empty response caches its
     * hash.
     */
    private int memoizedHashCode;

    private GetPrimaryKeysResponse(List<@Unsafe String> primaryKeyColumnNames) {
        validateFields(primaryKeyColumnNames);
        // Wrapped, not copied; the single-use builder cannot reach this list after build().
        this.primaryKeyColumnNames = Collections.unmodifiableList(primaryKeyColumnNames);
    }

    @JsonProperty("primaryKeyColumnNames")
    @Unsafe
    public List<String> getPrimaryKeyColumnNames() {
        return primaryKeyColumnNames;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof GetPrimaryKeysResponse && equalTo((GetPrimaryKeysResponse) other));
    }

    private boolean equalTo(GetPrimaryKeysResponse other) {
        // Differing cached hash codes mean the objects cannot be equal
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        // Element-wise and order-sensitive: ["a", "b"] and ["b", "a"] are unequal.
        return primaryKeyColumnNames.equals(other.primaryKeyColumnNames);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Follows the List.hashCode contract, a 31-multiplier fold seeded with 1; an empty
            // list gives 1.
            result = primaryKeyColumnNames.hashCode();
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    @Unsafe
    public String toString() {
        return "GetPrimaryKeysResponse"
                + "{primaryKeyColumnNames: " + primaryKeyColumnNames
                + "}";
    }

    /**
     * Instantiate a new instance of this class using the builder obtained from {@link #builder()}.
     * @return A GetPrimaryKeysResponse instance with the fields provided.
     */
    public static GetPrimaryKeysResponse of(@Unsafe List<@Unsafe String> primaryKeyColumnNames) {
        // Replaces the builder's empty default with a list built from the argument; a null
        // argument fails that setter's null check.
        return builder()
                .primaryKeyColumnNames(primaryKeyColumnNames)
                .build();
    }

    private static void validateFields(List<@Unsafe String> primaryKeyColumnNames) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, primaryKeyColumnNames, "primaryKeyColumnNames");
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
                // Capacity 1 because only one field is checked.
                missingFields = new ArrayList<>(1);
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
         * Starts empty, so a response built without any names holds an empty list, not null.
         */
        private List<@Unsafe String> primaryKeyColumnNames = ConjureCollections.newList();

        /**
         * Set by build(); checkNotBuilt then rejects every later call on this builder.
         */
        boolean _buildInvoked;

        private Builder() { }

        @java.lang.SuppressWarnings("unchecked")
        public Builder from(GetPrimaryKeysResponse other) {
            checkNotBuilt();
            primaryKeyColumnNames(other.getPrimaryKeyColumnNames());
            return this;
        }

        /**
         * Replaces rather than appends; a JSON null is skipped, leaving the current list.
         */
        @JsonSetter(value = "primaryKeyColumnNames", nulls = Nulls.SKIP)
        public Builder primaryKeyColumnNames(@Nonnull Iterable<@Unsafe String> primaryKeyColumnNames) {
            checkNotBuilt();
            this.primaryKeyColumnNames = ConjureCollections.newList(
                    Preconditions.checkNotNull(primaryKeyColumnNames, "primaryKeyColumnNames cannot be null"));
            return this;
        }

        /**
         * Appends to the current list, so repeated calls accumulate names in call order.
         */
        public Builder addAllPrimaryKeyColumnNames(@Nonnull Iterable<@Unsafe String> primaryKeyColumnNames) {
            checkNotBuilt();
            ConjureCollections.addAll(
                    this.primaryKeyColumnNames,
                    Preconditions.checkNotNull(
                            primaryKeyColumnNames,
                            "primaryKeyColumnNames cannot be null"));
            return this;
        }

        /**
         * Appends a single name, whereas the Iterable overload replaces the whole list.
         */
        public Builder primaryKeyColumnNames(@Unsafe String primaryKeyColumnNames) {
            checkNotBuilt();
            this.primaryKeyColumnNames.add(primaryKeyColumnNames);
            return this;
        }

        @CheckReturnValue
        public GetPrimaryKeysResponse build() {
            checkNotBuilt();
            // Set before the constructor runs, so even if validation throws, this builder stays
            // spent.
            _buildInvoked = true;
            return new GetPrimaryKeysResponse(primaryKeyColumnNames);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
