/*
 * Describes a column holding one literal value stored as a Long, a Double or a String, each of
 * which may be null. retrieveValue returns that value as a plain Object and, like the name and
 * attributes, is excluded from JSON. accept passes this object to the visitor so the overload for
 * this interface is chosen.
 */
package latitude.api.column.constant;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.javax.annotation.Nullable;

public interface ConstantColumnInfo extends ColumnInfo {
    @Nullable
    Long getLongValue();

    @Nullable
    Double getDoubleValue();

    @Nullable
    String getStringValue();

    @Override
    @JsonIgnore
    @Unsafe
    String getName();

    @JsonIgnore
    Object retrieveValue();

    @JsonIgnore
    @Override
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
