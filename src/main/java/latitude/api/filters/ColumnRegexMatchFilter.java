/*
 * Pairs a set of columns with a regex parameter, for selecting on columns whose values match the
 * pattern. Jackson fills both through the annotated constructor, which stores them unchecked.
 * `accept` dispatches to the visitor's overload for this type. Equality and hashing use both
 * fields, so two filters on the same columns with different patterns differ.
 */
package latitude.api.filters;

import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;
import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The following filter selects on {@code columns} when their values match the regex pattern:
 * {column.match(pattern)}.
 */
public final class ColumnRegexMatchFilter implements LatitudeFilter {

    /**
     * Held as a `Set`, so equality follows `Set.equals`: the same columns in any order compare
     * equal, and a column can appear only once.
     */
    private final Set<ColumnInfo> columns;
    private final Parameter<String> regex;

    /**
     * Constructor for the ColumnRegexMatchFilter.
     *
     * @param columns The set of columns to select
     * @param regex The regex pattern to match against column values
     */
    public ColumnRegexMatchFilter(
            @JsonProperty("columns") Set<ColumnInfo> columns, @JsonProperty("regex") Parameter<String> regex) {
        // Stores the caller's set reference as given, and `getColumns` returns that same
        // reference.
        this.columns = columns;
        this.regex = regex;
    }

    public Set<ColumnInfo> getColumns() {
        return columns;
    }

    public Parameter<String> getRegex() {
        return regex;
    }

    @Override
    public String getType() {
        return "ColumnRegexMatchFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Combines the null and exact-class checks. A null argument returns false before
        // `getClass` is called on it.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ColumnRegexMatchFilter other = (ColumnRegexMatchFilter) object;
        return (Objects.equals(this.columns, other.columns))
                && (Objects.equals(this.regex, other.regex));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that `equals` compares, keeping equal filters in the same
        // hash bucket.
        return Objects.hash(columns, regex);
    }

    @Override
    public String toString() {
        return "ColumnRegexMatchFilter{" + "columns=" + columns + ", regex=" + regex + '}';
    }
}
