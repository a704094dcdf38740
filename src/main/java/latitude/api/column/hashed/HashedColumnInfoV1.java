/*
 * Wraps an identifiable column together with the hash function applied to it. Name, identifier,
 * attributes, typeclasses, source tables and group all come from the wrapped column, so a hashed
 * column reports the same name and identifier as its source. Only the hash function and the
 * missing join metadata set it apart. JSON holds just "column" and "hashFunctionType". Equality
 * and hashing compare both fields.
 */
package latitude.api.column.hashed;

import com.palantir.logsafe.Unsafe;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.IdentifiableColumn;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * Unknown properties are ignored, so getter-derived fields such as name or typeclasses that appear
 * in stored JSON do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HashedColumnInfoV1 implements HashedColumnInfo {

    private final IdentifiableColumn column;
    private final HashFunctionType hashFunctionType;

    public HashedColumnInfoV1(
            @JsonProperty("column") IdentifiableColumn column,
            @JsonProperty("hashFunctionType") HashFunctionType hashFunctionType) {
        this.column = column;
        this.hashFunctionType = hashFunctionType;
    }

    /**
     * Returns the wrapped column's set itself rather than a copy, so it may be null or shared.
     */
    @Nullable
    @Override
    public final Set<ColumnAttribute> getAttributes() {
        return column.getAttributes();
    }

    @Override
    @Nullable
    public final List<Typeclass> getTypeclasses() {
        return column.getTypeclasses();
    }

    /**
     * Join metadata is never carried over from the wrapped column. The list is always empty, even
     * when the source column has joins.
     */
    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public final List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @Nullable
    @Override
    public final String getGroup() {
        return column.getGroup();
    }

    @Override
    public final IdentifiableColumn getColumn() {
        return column;
    }

    @Override
    public final HashFunctionType getHashFunctionType() {
        return hashFunctionType;
    }

    @Nullable
    @Override
    public final String getName() {
        return column.getName();
    }

    /**
     * Built on each call from the wrapped column's name, for example "Hash of email" for a column
     * named email. It is excluded from JSON, so it is never stored.
     */
    @Override
    @Unsafe
    @Nullable
    @JsonIgnore
    public final String getDescription() {
        return "Hash of " + column.getName();
    }

    /**
     * Shares the source column's identifier, so identifier alone cannot tell a hashed column from
     * its source.
     */
    @Override
    public final String getIdentifier() {
        return column.getIdentifier();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so any subclass instance is never equal to a plain instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HashedColumnInfoV1 that = (HashedColumnInfoV1) obj;
        return Objects.equals(column, that.column)
                && hashFunctionType == that.hashFunctionType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, hashFunctionType);
    }

}
