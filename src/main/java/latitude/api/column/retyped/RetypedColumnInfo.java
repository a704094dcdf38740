/*
 * Describes an identifiable column presented under a new ColumnDataType. The name is marked Unsafe
 * for logging, attributes and the field type are kept out of JSON, and accept passes this object
 * to the visitor overload matching this interface type.
 */
package latitude.api.column.retyped;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.type.ContourFieldType;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface RetypedColumnInfo extends IdentifiableColumn {

    IdentifiableColumn getColumn();

    ColumnDataType getNewType();

    @Override
    @Unsafe
    String getName();

    @Override
    @JsonIgnore
    Set<ColumnAttribute> getAttributes();

    @JsonIgnore
    ContourFieldType getFoundryFieldType();

    @SuppressWarnings("override.return")
    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

}
