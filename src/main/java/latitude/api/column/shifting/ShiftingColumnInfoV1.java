/*
 * Wraps a ColumnInfo with a non-negative shift amount. The constructor, which Jackson also uses to
 * read the column and shift properties, rejects negative shifts before storing anything. Name,
 * attributes, typeclasses, source tables and group come from the wrapped column. The description
 * is built from its name and the shift, and join metadata is always empty.
 */
package latitude.api.column.shifting;

import com.palantir.logsafe.Unsafe;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;

public final class ShiftingColumnInfoV1 implements ShiftingColumnInfo {

    private final ColumnInfo column;
    private final int shift;

    @JsonCreator
    public ShiftingColumnInfoV1(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("shift") int shift) {
        // A negative shift fails as a client 400 error before any field is set, while zero is
        // accepted; the column itself is not checked.
        ContourExceptions.client400PreconditionWithSafeMessage(shift >= 0, "Shouldn't shift by a negative amount.");
        this.column = column;
        this.shift = shift;
    }

    @Override
    public ColumnInfo getColumn() {
        return column;
    }

    @Override
    public int getShift() {
        return shift;
    }

    @Override
    @JsonIgnore
    public String getName() {
        return column.getName();
    }

    @Override
    @Unsafe
    @JsonIgnore
    public String getDescription() {
        // Built from the wrapped column's name rather than its description: a column named price
        // with shift 3 gives "price shifted by 3". Like the name, the result is marked Unsafe.
        return column.getName() + " shifted by " + shift;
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
                .add("shift", shift)
                .toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, shift);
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
        ShiftingColumnInfo other = (ShiftingColumnInfo) obj;
        // The getClass check guarantees that obj is another ShiftingColumnInfoV1; equality needs
        // the same wrapped column and the same shift.
        return Objects.equals(getColumn(), other.getColumn()) && getShift() == other.getShift();
    }

}
