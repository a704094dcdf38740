/*
 * Declares a derived column built from a source column, a format string and a time zone, which is
 * given either as another column or as a literal string. Validity, name and attributes come from
 * the implementation, and visitors reach it through accept.
 */
package latitude.api.column.parseddatetime;

import com.palantir.logsafe.Unsafe;

import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.DerivedColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.javax.annotation.Nullable;

public interface ParsedDateTimeColumnInfo extends DerivedColumnInfo {

    ColumnInfo getSource();

    @Nullable
    ColumnInfo getTimeZoneColumn();

    @Nullable
    String getTimeZone();

    String getFormat();

    @JsonIgnore
    @Override
    boolean isValid();

    @Unsafe
    @Override
    String getName();

    @JsonIgnore
    @Override
    Set<ColumnAttribute> getAttributes();

    /**
     * Passing this, typed as ParsedDateTimeColumnInfo, makes the visitor's overload for this
     * interface the one that is called.
     */
    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
