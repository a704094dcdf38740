/*
 * Describes a column paired with a list of string resolutions; name and attributes are kept out of
 * JSON, and accept passes this object to the visitor overload that matches this interface type,
 * chosen at compile time.
 */
package latitude.api.column.resolving;

import java.util.List;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface ResolvingColumnInfo extends ColumnInfo {

    ColumnInfo getColumn();

    List<Resolution<String>> getResolutions();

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
