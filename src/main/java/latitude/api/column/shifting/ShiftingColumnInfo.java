/*
 * Describes a column together with an integer shift amount; name and attributes are kept out of
 * JSON, and accept passes this object to the visitor overload matching this interface type.
 */
package latitude.api.column.shifting;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface ShiftingColumnInfo extends ColumnInfo {

    ColumnInfo getColumn();

    int getShift();

    @Override
    @JsonIgnore
    String getName();

    @Override
    @JsonIgnore
    Set<ColumnAttribute> getAttributes();

    @SuppressWarnings("override.return")
    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
