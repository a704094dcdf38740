/*
 * Describes a column exposed under its own identifier while wrapping another ColumnInfo; name and
 * attributes are JSON-ignored, so serialization covers only the identifier and the wrapped column.
 */
package latitude.api.column.aliased;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface AliasedColumn extends IdentifiableColumn {

    @Override
    @Unsafe
    String getIdentifier();

    ColumnInfo getColumn();

    @Override
    @JsonIgnore
    @Unsafe
    String getName();

    @Override
    @JsonIgnore
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
