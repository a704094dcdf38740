/*
 * Wraps an existing ColumnInfo together with its list of string resolutions. Name, description,
 * attributes, typeclasses, source tables and group are all read through from the wrapped column,
 * while join metadata is always empty. Only column and resolutions are written to JSON, because
 * every derived getter is ignored and the constructor maps just those two properties back.
 */
package latitude.api.column.resolving;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;

public final class ResolvingColumnInfoV1 implements ResolvingColumnInfo {

    private final ColumnInfo column;
    private final List<Resolution<String>> resolutions;

    public ResolvingColumnInfoV1(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("resolutions") List<Resolution<String>> resolutions) {
        // Neither argument is checked, and a null column makes each delegating getter below throw
        // NullPointerException.
        this.column = column;
        this.resolutions = resolutions;
    }

    @Override
    public ColumnInfo getColumn() {
        return column;
    }

    @Override
    public List<Resolution<String>> getResolutions() {
        return resolutions;
    }

    @Override
    @JsonIgnore
    public String getName() {
        return column.getName();
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        return column.getDescription();
    }

    @Override
    @JsonIgnore
    public Set<ColumnAttribute> getAttributes() {
        return column.getAttributes();
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return getColumn().getTypeclasses();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        // Returns an empty list whatever join metadata the wrapped column itself has.
        return Collections.emptyList();
    }

    @Override
    @JsonIgnore
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @Override
    @JsonIgnore
    public String getGroup() {
        return column.getGroup();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("column", column)
                .add("resolutions", resolutions)
                .toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, resolutions);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The getClass check above has already ensured that obj is another ResolvingColumnInfoV1,
        // so this cast cannot fail; equality then needs both the wrapped column and the resolution
        // list to match.
        ResolvingColumnInfo other = (ResolvingColumnInfo) obj;
        return Objects.equals(getColumn(), other.getColumn()) && Objects.equals(getResolutions(), other.getResolutions());
    }

}
