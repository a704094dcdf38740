/*
 * Describes a column computed from a latitude source column, a longitude source column and a
 * precision.
 */
package latitude.api.column.geohash;

import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.DerivedColumnInfo;
import latitude.api.column.IdentifiableColumn;

public interface GeohashColumnInfo extends DerivedColumnInfo, IdentifiableColumn {
    /**
     * Latitude column source
     */
    ColumnInfo getLatitudeColumn();

    /**
     * Longitude column source
     */
    ColumnInfo getLongitudeColumn();

    /**
     * Geohash order of the generated hash
     */
    int getPrecision();

    /**
     * visitor.visit(this) resolves at compile time to the visitor overload that takes a
     * GeohashColumnInfo.
     */
    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
