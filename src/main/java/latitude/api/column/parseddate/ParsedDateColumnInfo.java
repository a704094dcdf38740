/*
 * Describes a column whose values are parsed into dates from another identifiable source column,
 * using a format string and an optional timezone.
 */
package latitude.api.column.parseddate;

import java.util.Optional;

import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;

public interface ParsedDateColumnInfo extends IdentifiableColumn {
    /**
     * The format to use to parse the source column.
     */
    String getFormat();

    IdentifiableColumn getSource();

    Optional<String> getTimezone();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
