/*
 * Holds an immutable list of column schemas and converts to and from JSON through Jackson. Values
 * come from of() or builder(), whose single-use Builder collects columns and hands the list to the
 * private constructor, which checks it and stores a read-only view. Equality and hashing depend
 * only on that list, and the hash is cached after its first computation.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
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
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

@JsonDeserialize(builder = GetColumnsResponse.Builder.class)
public final class GetColumnsResponse {
    /**
     * Read-only view over the built list; element order is part of equality.
     */
    private final List<FoundryFieldSchema> columns;

    /**
     * Zero means not yet computed; a real zero hash is just recomputed on each call.
     */
    private int memoizedHashCode;

    private GetColumnsResponse(List<FoundryFieldSchema> columns) {
        // Validation comes before wrapping so that a null list is reported by name instead of
        // failing inside Collections.unmodifiableList.
        validateFields(columns);
        this.columns = Collections.unmodifiableList(columns);
    }

    @JsonProperty("columns")
    public List<FoundryFieldSchema> getColumns() {
        return columns;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof GetColumnsResponse && equalTo((GetColumnsResponse) other));
    }

    private boolean equalTo(GetColumnsResponse other) {
        // Differing cached hashes on both sides prove inequality without comparing the lists.
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return columns.equals(other.columns);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Uses the list hash directly; an empty list hashes to 1, so an empty response caches
            // 1.
            result = columns.hashCode();
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "GetColumnsResponse{"
                + "columns: " + columns
                + "}";
    }

    /**
     * Goes through the builder, so a null list fails the builder's null check before it reaches
     * the constructor.
     */
    public static GetColumnsResponse of(List<FoundryFieldSchema> columns) {
        return builder().columns(columns).build();
    }

    private static void validateFields(List<FoundryFieldSchema> columns) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, columns, "columns");
        if (null != missingFields) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (null == fieldValue) {
            if (null == missingFields) {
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
            ignoreUnknown = true)
    public static final class Builder {
        /**
         * Starts empty, so a response built without any column calls carries an empty list rather
         * than null.
         */
        private List<FoundryFieldSchema> columns = ConjureCollections.newList();

        boolean _buildInvoked;

        private Builder() {}

        public Builder from(GetColumnsResponse other) {
            checkNotBuilt();
            columns(other.getColumns());
            return this;
        }

        /**
         * Replaces the current list with one made from the argument and drops earlier additions; a
         * JSON null is skipped and keeps the current list.
         */
        @JsonSetter(
                value = "columns",
                nulls = Nulls.SKIP)
        public Builder columns(@Nonnull Iterable<? extends FoundryFieldSchema> columns) {
            checkNotBuilt();
            this.columns = ConjureCollections.newList(
                    Preconditions.checkNotNull(columns, "columns cannot be null"));
            return this;
        }

        /**
         * Appends to the current list; for example, columns([a]) followed by addAllColumns([b, c])
         * leaves [a, b, c].
         */
        public Builder addAllColumns(@Nonnull Iterable<? extends FoundryFieldSchema> columns) {
            checkNotBuilt();
            ConjureCollections.addAll(this.columns, Preconditions.checkNotNull(columns, "columns cannot be null"));
            return this;
        }

        /**
         * Appends one schema to the current list.
         */
        public Builder columns(FoundryFieldSchema columns) {
            checkNotBuilt();
            this.columns.add(columns);
            return this;
        }

        /**
         * The flag is set before construction, so the builder cannot be reused even when
         * validation throws.
         */
        @CheckReturnValue
        public GetColumnsResponse build() {
            checkNotBuilt();
            _buildInvoked = true;
            return new GetColumnsResponse(columns);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
