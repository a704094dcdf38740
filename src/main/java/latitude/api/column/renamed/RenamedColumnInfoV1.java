/*
 * Immutable JSON-bound wrapper that gives an identifiable column a new name. Description,
 * attributes, typeclasses, join metadata, source tables and group are forwarded to the wrapped
 * column. Both getName and getIdentifier return the new name. Equality and hashing use the wrapped
 * column and the new name.
 */
package latitude.api.column.renamed;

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
 * Unknown JSON properties are skipped during deserialization rather than failing it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class RenamedColumnInfoV1 implements RenamedColumnInfo {
    private final IdentifiableColumn column;
    /**
     * Serves as both the display name and the identifier; no fallback is applied, so a null
     * newName is returned as is.
     */
    private final String newName;

    public RenamedColumnInfoV1(
            @JsonProperty("column") IdentifiableColumn column,
            @JsonProperty("newName") String newName) {
        this.column = column;
        this.newName = newName;
    }

    @Override
    public IdentifiableColumn getColumn() {
        return column;
    }

    @Override
    public String getName() {
        return newName;
    }

    @Override
    @Nullable
    @JsonIgnore
    public String getDescription() {
        return column.getDescription();
    }

    @Override
    public Set<ColumnAttribute> getAttributes() {
        // Forwarded without change, so renaming never alters the column's attributes.
        return column.getAttributes();
    }

    @Override
    @Nullable
    public List<Typeclass> getTypeclasses() {
        return column.getTypeclasses();
    }

    @Override
    @JsonIgnore
    public List<JoinMetadata> getJoinMetadataList() {
        return column.getJoinMetadataList();
    }

    @Override
    @Nullable
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @Override
    @Nullable
    public String getGroup() {
        return column.getGroup();
    }

    @Override
    public String getIdentifier() {
        // The identifier is the new name, not the wrapped column's identifier, so lookups by
        // identifier see the renamed column.
        return newName;
    }

    /**
     * Serialized as "newName", matching the constructor property, so an instance reads back from
     * its own JSON.
     */
    public String getNewName() {
        return newName;
    }

    @Override
    public String toString() {
        return "RenamedColumnInfoV1{" + "column=" + column + ", newName='" + newName + '\'' + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RenamedColumnInfoV1 that = (RenamedColumnInfoV1) obj;
        // Two renames of equal columns to the same name compare equal; either field may be null.
        return Objects.equals(column, that.column) && Objects.equals(newName, that.newName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, newName);
    }
}
