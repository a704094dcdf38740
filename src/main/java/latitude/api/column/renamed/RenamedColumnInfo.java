/*
 * Declares a column that wraps another identifiable column under a new name while keeping the
 * wrapped column's metadata. It is itself identifiable, so renames can be nested. Visitors reach
 * it through accept.
 */
package latitude.api.column.renamed;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Extends IdentifiableColumn rather than DerivedColumnInfo, so it must supply an identifier.
 */
public interface RenamedColumnInfo extends IdentifiableColumn {

    IdentifiableColumn getColumn();

    @Unsafe
    @Override
    String getName();

    @JsonIgnore
    @Override
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
