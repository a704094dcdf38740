/*
 * Describes changing a named column's data type. makeColumnInfo builds a RetypedColumnInfoV1 that
 * wraps the supplied column with the new type. equals, hashCode and toString use both fields.
 */
package latitude.api.description.replacedcolumns;

import java.util.Objects;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.retyped.ColumnDataType;
import latitude.api.column.retyped.RetypedColumnInfoV1;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class RetypedColumnDescription implements ReplacedColumnDescription {
    private final String columnName;
    private final ColumnDataType newColumnType;

    @JsonCreator
    public RetypedColumnDescription(
            @JsonProperty("columnName") String columnName,
            @JsonProperty("newColumnType") ColumnDataType newColumnType) {
        this.columnName = columnName;
        this.newColumnType = newColumnType;
    }

    @Override
    public IdentifiableColumn makeColumnInfo(IdentifiableColumn column) {
        return new RetypedColumnInfoV1(column, newColumnType);
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    public ColumnDataType getNewColumnType() {
        return newColumnType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RetypedColumnDescription that = (RetypedColumnDescription) obj;
        // The new type is compared with ==, so two descriptions match only when they hold the same
        // ColumnDataType instance.
        return Objects.equals(columnName, that.columnName) && newColumnType == that.newColumnType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnName, newColumnType);
    }

    @Override
    public String toString() {
        return "RetypedColumnDescription{" + "columnName='"
                + columnName + '\'' + ", newColumnType="
                + newColumnType + '}';
    }
}
