/*
 * Describes a column whose values are a hash of another identifiable column under a given hash
 * function. Visitors dispatch to this type, and attributes are left out of its JSON.
 */
package latitude.api.column.hashed;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface HashedColumnInfo extends IdentifiableColumn {

    IdentifiableColumn getColumn();

    HashFunctionType getHashFunctionType();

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
