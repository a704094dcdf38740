/*
 * Describes giving a column a new name. It keeps the current and new names and wraps a supplied
 * column in a RenamedColumnInfoV1 that carries the new name. Jackson fills both names through the
 * constructor, and equality, hashing and toString use both.
 */
package latitude.api.description.replacedcolumns;

import java.util.Objects;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.renamed.RenamedColumnInfoV1;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class RenamedReplacedColumnDescription implements ReplacedColumnDescription {
    private final String columnName;
    private final String newColumnName;

    public RenamedReplacedColumnDescription(
            @JsonProperty("columnName") String columnName,
            @JsonProperty("newColumnName") String newColumnName) {
        this.columnName = columnName;
        this.newColumnName = newColumnName;
    }

    @Override
    public IdentifiableColumn makeColumnInfo(IdentifiableColumn column) {
        // Only newColumnName is passed on. columnName is read here only by getColumnName, equals,
        // hashCode and toString.
        return new RenamedColumnInfoV1(column, newColumnName);
    }
    @Override

    public String getColumnName() {
        return columnName;
    }

    public String getNewColumnName() {
        return newColumnName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Classes must match exactly. Two renames are equal only if both the old and the new names
        // match, with nulls counting as equal to each other.
        if (obj == null || getClass() != obj.getClass()) return false;
        RenamedReplacedColumnDescription that = (RenamedReplacedColumnDescription) obj;
        return Objects.equals(columnName, that.columnName) &&
                Objects.equals(newColumnName, that.newColumnName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnName, newColumnName);
    }

    @Override
    public String toString() {
        return "RenamedReplacedColumnDescription{" +
                "columnName='" + columnName + '\'' +
                ", newColumnName='" + newColumnName + '\'' +
                '}';
    }
}
