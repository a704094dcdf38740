/*
 * Declares a derived column that reads a source column as numbers, with a flag choosing comma
 * rather than dot as the decimal separator. The accept method dispatches visitors to the overload
 * for this interface.
 */
package latitude.api.column.parsednumber;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.DerivedColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface ParsedNumberColumnInfo extends DerivedColumnInfo {

    ColumnInfo getSource();
    /**
     * True selects the comma as the decimal separator for the values read from the source.
     */
    boolean getUseCommaAsDecimalSeparator();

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
