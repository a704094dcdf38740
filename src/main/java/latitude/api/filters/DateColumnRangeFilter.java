package latitude.api.filters;

import java.util.Objects;
import java.util.Optional;

import latitude.api.column.ColumnInfo;
import latitude.api.exception.ContourExceptions;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;
import latitude.api.parameters.Parameter;
import latitude.api.util.TimeZones;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.org.joda.time.DateTimeZone;

/**
 * This following filter requires {@code column} to be greater than or equal to {@code lower} and less than or equal to
 * {@code upper}.
 *
 * <code>
 *     "time": {
 *     	"type": "DateColumnRangeFilter",
 *     	"column": "time",
 *     	"lower": "2017-01-01",
 *     	"upper": "2020-01-01"
 *    }
 * </code>
 */
public final class DateColumnRangeFilter implements LatitudeFilter {
    private final ColumnInfo column;
    /**
     * Either bound may be empty, giving an open-ended range, but never both; the constructor
     * enforces this.
     */
    private final Optional<Parameter<String>> lower;
    private final Optional<Parameter<String>> upper;
    /**
     * One flag covers both ends: bounds are both inclusive or both exclusive.
     */
    private final boolean inclusive;
    private final String timeZone;

    /**
     * Creates a new DateColumnRangeFilter which requires {@code column} between {@code lower} and {@code upper}. If
     * {@code inclusive} is {@code true} (the default), then {@code column} must be greater than or equal to
     * {@code lower} and less than or equal to {@code upper}, otherwise it must be strictly between them.
     *
     * @param column The column to be filtered.
     * @param lower Lower bound.
     * @param upper Upper bound.
     * @param inclusive Inclusive or exclusive upper and lower bounds.
     * @param timeZone Timezone.
     */
    public DateColumnRangeFilter(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("lower") Optional<Parameter<String>> lower,
            @JsonProperty("upper") Optional<Parameter<String>> upper,
            @JsonProperty("inclusive") Optional<Boolean> inclusive,
            @JsonProperty("timeZone") String timeZone) {
        // Checked before any field is set, so a filter with no bounds is never built. Only
        // presence is checked: the bound strings are not parsed here, and lower is not compared
        // with upper.
        ContourExceptions.client400PreconditionWithSafeMessage(
                lower.isPresent() || upper.isPresent(),
                "Date column range filter must have either an upper or a lower bound.");

        this.column = column;
        this.lower = lower;
        this.upper = upper;
        // A missing inclusive flag means both bounds are inclusive.
        this.inclusive = inclusive.orElse(true);
        // A null timeZone falls back to the JVM's default Joda zone before validation. As a
        // result, the same request can resolve to a different zone on servers with different
        // defaults. The column name is read here, so a null column fails at this point.
        this.timeZone = TimeZones.validateAndNormalizeTimezone(
                timeZone != null ? timeZone : DateTimeZone.getDefault().toString(), column.getName());
    }

    public ColumnInfo getColumn() {
        return column;
    }

    public Optional<Parameter<String>> getLower() {
        return lower;
    }

    public Optional<Parameter<String>> getUpper() {
        return upper;
    }

    public boolean getInclusive() {
        return inclusive;
    }

    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public String getType() {
        return "DateColumnRangeFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, upper, lower, inclusive, timeZone);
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
        DateColumnRangeFilter other = (DateColumnRangeFilter) obj;
        return Objects.equals(column, other.column)
                && Objects.equals(upper, other.upper)
                && Objects.equals(lower, other.lower)
                && inclusive == other.inclusive
                && Objects.equals(timeZone, other.timeZone);
    }

    @Override
    public String toString() {
        return "DateColumnRangeFilter [column=" + column + ", lower=" + lower + ", upper=" + upper + ", inclusive="
                + inclusive + ", timeZone=" + timeZone + "]";
    }
}
