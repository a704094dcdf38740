/*
 * Implements an aliased column as an identifier plus a wrapped ColumnInfo. Jackson builds it
 * through the annotated constructor from the "identifier" and "column" properties. Every other
 * getter forwards to the wrapped column and is JSON-ignored, so the serialized form holds only
 * those two fields. Equality and hashing cover the same two fields.
 */
package latitude.api.column.aliased;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;

public final class AliasedColumnV1 implements AliasedColumn {
    private final String identifier;
    private final ColumnInfo column;

    /**
     * Stores both values as given, with no null check; the forwarding getters dereference column,
     * so it must be non-null before any of them is called.
     */
    @JsonCreator
    public AliasedColumnV1(
            @JsonProperty("identifier") String identifier,
            @JsonProperty("column") ColumnInfo column) {
        this.identifier = identifier;
        this.column = column;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public ColumnInfo getColumn() {
        return column;
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return column.getDescription();
    }

    @Override
    @JsonIgnore
    public String getName() {
        return column.getName();
    }

    @Override
    @JsonIgnore
    public Set<ColumnAttribute> getAttributes() {
        return column.getAttributes();
    }

    @Override
    @JsonIgnore
    public List<Typeclass> getTypeclasses() {
        return getColumn().getTypeclasses();
    }

    @Override
    @JsonIgnore
    public List<JoinMetadata> getJoinMetadataList() {
        return this.getColumn().getJoinMetadataList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return column.getGroup();
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(identifier, column);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            AliasedColumn other = (AliasedColumn) obj;
            return Objects.equals(getIdentifier(), other.getIdentifier())
                    && Objects.equals(getColumn(), other.getColumn());
        }
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("identifier", identifier)
                .add("column", column)
                .toString();
    }
}
