/*
 * A filter comparing one column with an optional string constant under a Mode. JSON input goes
 * through the Optional-mode constructor, which falls back to Mode.EQUALS when mode is missing.
 * Direct callers can pass a Mode outright, with no default applied. All three fields take part in
 * equality, hashing and toString.
 */
package latitude.api.filters;

import java.util.Objects;
import java.util.Optional;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class ColumnEqualsConstantFilter implements LatitudeFilter {
    private final ColumnInfo column;
    private final Optional<String> value;
    private final Mode mode;

    @JsonCreator
    public ColumnEqualsConstantFilter(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("value") Optional<String> value,
            @JsonProperty("mode") Optional<Mode> mode) {
        // For example, JSON holding only column and value builds a filter whose mode is EQUALS.
        this(column, value, mode.orElse(Mode.EQUALS));
    }

    /**
     * This constructor applies no default and no null check, so a null mode is kept as null.
     */
    public ColumnEqualsConstantFilter(ColumnInfo column, Optional<String> value, Mode mode) {
        this.column = column;
        this.value = value;
        this.mode = mode;
    }

    public ColumnInfo getColumn() {
        return column;
    }

    /**
     * NON_ABSENT makes Jackson leave the value property out of JSON when the Optional is empty,
     * rather than writing null.
     */
    @JsonInclude(JsonInclude.Include.NON_ABSENT)
    public Optional<String> getValue() {
        return value;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public String getType() {
        return "ColumnEqualsConstantFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return  Objects.hash(column, value, mode);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        ColumnEqualsConstantFilter other = (ColumnEqualsConstantFilter) obj;
        return Objects.equals(column, other.column) 
                && Objects.equals(value, other.value) 
                && Objects.equals(mode, other.mode);
    }

    @Override
    public String toString() {
        // value prints through Optional's own toString, for example Optional[x] or Optional.empty.
        return "" + "ColumnEqualsConstantFilter [column=" + column + ", value=" + value + ", mode=" + mode + "]";
    }
}
