/*
 * Carries the result of a describe call: a list of FoundryFieldSchema entries, written to and read
 * from JSON as "schema". Unlike the request types, its Builder is a single public class with no
 * staged interfaces. The list starts empty, so build() succeeds even if no schema is ever
 * supplied. The built object exposes an unmodifiable view of the builder's list and caches its
 * hash code. The builder works only once: after build(), every further call on it throws.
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

@JsonDeserialize(
        builder = SqlDescribeResponse.Builder.class)
public final class SqlDescribeResponse {
    private final List<FoundryFieldSchema> schema;

    /**
     * Wraps the builder's list unmodifiable. The spent builder cannot change it either, because
     * its methods throw after build().
     */
    private SqlDescribeResponse(List<FoundryFieldSchema> schema) {
        validateFields(schema);
        this.schema = Collections.unmodifiableList(schema);
    }

    @JsonProperty("schema")
    public List<FoundryFieldSchema> getSchema() {
        return schema;
    }

    /**
     * Zero marks a hash not yet computed, so a list whose real hash is 0 is simply recomputed on
     * each call.
     */
    private int memoizedHashCode;

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other
                || (other instanceof SqlDescribeResponse && equalTo((SqlDescribeResponse) other));
    }

    /**
     * Cached hashes are compared only when both are non-zero. If they differ, the responses are
     * unequal without walking the lists.
     */
    private boolean equalTo(SqlDescribeResponse other) {
        // don't match if we're both initialized and hashes don't match
        if (memoizedHashCode != 0 && other.memoizedHashCode != 0 && memoizedHashCode != other.memoizedHashCode) {
            return false;
        }
        return schema.equals(other.schema);
    }

    @Override
    public int hashCode() {
        int result = memoizedHashCode;
        if (result == 0) {
            // Delegates to List.hashCode, which depends on element order, so the same schemas in a
            // different order hash and compare differently.
            result = schema.hashCode();
            memoizedHashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "SqlDescribeResponse{" + "schema: " + schema + "}";
    }

    /**
     * Goes through the builder, so a null list is rejected by the schema setter's null check.
     */
    public static SqlDescribeResponse of(List<FoundryFieldSchema> schema) {
        return builder().schema(schema).build();
    }

    /**
     * Reports a null schema by name in a SafeIllegalArgumentException.
     */
    private static void validateFields(List<FoundryFieldSchema> schema) {
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, schema, "schema");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException(
                    "Some required fields have not been set", SafeArg.of("missingFields", missingFields));
        }
    }

    /**
     * Returns null when the field is present, and otherwise a new one-element list holding the
     * field name.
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

    public static Builder builder() {
        return new Builder();
    }

    @JsonIgnoreProperties(
            ignoreUnknown = true)
    public static final class Builder {
        boolean _buildInvoked;

        /**
         * Empty by default, so a response built without any schema calls has an empty schema list
         * rather than a null one.
         */
        private List<FoundryFieldSchema> schema = ConjureCollections.newList();

        private Builder() {}

        /**
         * Uses the replacing setter, so any schemas added to this builder before from() are
         * discarded.
         */
        public Builder from(SqlDescribeResponse other) {
            checkNotBuilt();
            schema(other.getSchema());
            return this;
        }

        /**
         * With Nulls.SKIP, a JSON null for "schema" keeps the current list. A present array
         * replaces whatever was there.
         */
        @JsonSetter(
                value = "schema",
                nulls = Nulls.SKIP)
        public Builder schema(@Nonnull Iterable<? extends FoundryFieldSchema> schema) {
            checkNotBuilt();
            this.schema = ConjureCollections.newList(Preconditions.checkNotNull(schema, "schema cannot be null"));
            return this;
        }

        /**
         * Appends to the list instead of replacing it. Adding two entries to a builder that
         * already holds one gives three.
         */
        public Builder addAllSchema(@Nonnull Iterable<? extends FoundryFieldSchema> schema) {
            checkNotBuilt();
            ConjureCollections.addAll(this.schema, Preconditions.checkNotNull(schema, "schema cannot be null"));
            return this;
        }

        /**
         * Adds one entry to the existing list. Unlike the other setters, the argument passes no
         * null check.
         */
        public Builder schema(FoundryFieldSchema schema) {
            checkNotBuilt();
            this.schema.add(schema);
            return this;
        }

        @CheckReturnValue
        public SqlDescribeResponse build() {
            checkNotBuilt();
            // The flag is set before construction, so even a failed build leaves this builder
            // unusable.
            _buildInvoked = true;
            return new SqlDescribeResponse(schema);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
