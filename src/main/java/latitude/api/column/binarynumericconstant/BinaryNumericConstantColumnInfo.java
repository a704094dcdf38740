/*
 * Describes a derived column that applies a BinaryNumericColumnInfo.Operation between one column
 * and a constant Double, reusing that enum rather than defining its own. Its accept passes this
 * object to the visitor so the overload for this interface's static type is chosen, and its
 * computed attributes are excluded from JSON.
 */
package latitude.api.column.binarynumericconstant;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.DerivedColumnInfo;
import latitude.api.column.binarynumeric.BinaryNumericColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface BinaryNumericConstantColumnInfo extends DerivedColumnInfo {
    BinaryNumericColumnInfo.Operation getOperation();

    ColumnInfo getLeft();

    Double getRight();

    /**
     * If the name is not provided, defaults to left `getName()` + `operation` + right constant value.
     */
    @Override
    @Unsafe
    String getName();

    @JsonIgnore
    @Override
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
