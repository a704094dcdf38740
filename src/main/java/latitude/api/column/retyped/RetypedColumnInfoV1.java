/*
 * Wraps an identifiable column and reports it under a new data type. Name, description,
 * typeclasses, source tables, group and identifier come straight from the wrapped column.
 * Attributes and field type are derived from newType alone, so retyping a string column to LONG
 * gives it number attributes. Join metadata is always empty, and equality and hashing use the
 * column and newType.
 */
package latitude.api.column.retyped;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.type.ContourFieldType;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class RetypedColumnInfoV1 implements RetypedColumnInfo {

    private final IdentifiableColumn column;
    private final ColumnDataType newType;

    public RetypedColumnInfoV1(@JsonProperty("column") IdentifiableColumn column,
            @JsonProperty("newType") ColumnDataType newType) {
        // Neither argument is checked; a null newType makes both switches below throw
        // NullPointerException, and a null column breaks every delegating getter.
        this.column = column;
        this.newType = newType;
    }

    @Override
    public IdentifiableColumn getColumn() {
        return column;
    }

    @Override
    public ColumnDataType getNewType() {
        return newType;
    }

    @Override
    @JsonIgnore
    public String getName() {
        return column.getName();
    }

    @Override
    @JsonIgnore
    public String getDescription() {
        return column.getDescription();
    }

    @Override
    public Set<ColumnAttribute> getAttributes() {
        // Picks the attribute set from the target type only: the five numeric types share the
        // number attributes, DATE and TIMESTAMP each get their own set, and every other type, such
        // as STRING or BOOLEAN, gets an empty set.
        switch (newType) {
            case INTEGER:
            case LONG:
            case FLOAT:
            case DOUBLE:
            case DECIMAL:
                return ColumnAttribute.getNumberAttributes();
            case DATE:
                return ColumnAttribute.getLocalDateAttributes();
            case TIMESTAMP:
                return ColumnAttribute.getDateTimeAttributes();
            default:
                return Collections.emptySet();
        }
    }

    @Override
    @JsonIgnore
    public ContourFieldType getFoundryFieldType() {
        // Maps each ColumnDataType constant listed here to the ContourFieldType of the same name,
        // for example DECIMAL to DECIMAL.
        switch (newType) {
            case INTEGER:
                return ContourFieldType.INTEGER;
            case LONG:
                return ContourFieldType.LONG;
            case FLOAT:
                return ContourFieldType.FLOAT;
            case DOUBLE:
                return ContourFieldType.DOUBLE;
            case DECIMAL:
                return ContourFieldType.DECIMAL;
            case DATE:
                return ContourFieldType.DATE;
            case TIMESTAMP:
                return ContourFieldType.TIMESTAMP;
            case BOOLEAN:
                return ContourFieldType.BOOLEAN;
            case BINARY:
                return ContourFieldType.BINARY;
            case STRING:
                return ContourFieldType.STRING;
            case SHORT:
                return ContourFieldType.SHORT;
            case BYTE:
                return ContourFieldType.BYTE;
            default:
                // Reached only for a ColumnDataType constant not listed above, which is reported
                // as a server error naming that value.
                throw ContourExceptions.server500IllegalEnum(newType);
        }
    }

    @Nullable
    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return column.getTypeclasses();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Nullable
    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @Nullable
    @JsonIgnore
    @Override
    public String getGroup() {
        return column.getGroup();
    }

    @JsonIgnore
    @Override
    public String getIdentifier() {
        // The identifier is the wrapped column's own, so retyping does not change how the column
        // is identified.
        return column.getIdentifier();
    }

    @Override
    public String toString() {
        return "RetypedColumnInfoV1{"
                + "column=" + column
                + ", newType=" + newType
                + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final RetypedColumnInfoV1 that = (RetypedColumnInfoV1) obj;
        // Enum constants are compared by identity, which is enough because each constant exists
        // only once.
        return Objects.equals(column, that.column) && newType == that.newType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, newType);
    }
}
