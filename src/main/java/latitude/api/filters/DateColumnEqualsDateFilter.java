/*
 * Selects rows whose date column equals a given date string, read in a given time zone. The
 * constructor rejects a null column or value. It also passes the time zone, together with the
 * column's name, to `TimeZones` for validation and normalization. Only the normalized zone is
 * stored. As a result, `equals`, `hashCode` and `toString` all see the normalized form, and two
 * filters whose zone strings normalize alike compare equal.
 */
package latitude.api.filters;

import com.palantir.logsafe.Preconditions;

import java.util.Objects;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;
import latitude.api.parameters.Parameter;
import latitude.api.util.TimeZones;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This filter will select rows where values in {@code column} match the specified {@code value} exactly.
 */
public final class DateColumnEqualsDateFilter implements LatitudeFilter {
    private final ColumnInfo column;
    private final Parameter<String> value;
    private final String timeZone;

    public DateColumnEqualsDateFilter(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("value") Parameter<String> value,
            @JsonProperty("timeZone") String timeZone) {
        // A null column throws here. This check must run before the time-zone line, which calls
        // `column.getName()`.
        this.column = Preconditions.checkNotNull(column, "column must not be null");
        // A null value parameter fails fast with a logsafe message, instead of surfacing later in
        // a visitor.
        this.value = Preconditions.checkNotNull(value, "value must not be null");
        // Stores the normalized zone rather than the raw input. The column name is passed along,
        // presumably for use in error reporting.
        this.timeZone = TimeZones.validateAndNormalizeTimezone(timeZone, column.getName());
    }

    public ColumnInfo getColumn() {
        return column;
    }

    public Parameter<String> getValue() {
        return value;
    }

    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public String getType() {
        return "DateColumnEqualsDateFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Includes the stored time zone, so the same column and date in different zones hash
        // differently.
        return Objects.hash(column, value, timeZone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DateColumnEqualsDateFilter other = (DateColumnEqualsDateFilter) obj;
        // Compares the normalized zone strings, consistent with `hashCode`.
        return Objects.equals(column, other.column)
                && Objects.equals(value, other.value)
                && Objects.equals(timeZone, other.timeZone);
    }

    @Override
    public String toString() {
        return "DateColumnEqualsDateFilter [column=" + column + ", value=" + value + ", timeZone=" + timeZone + "]";
    }
}
