/*
 * A filter pairing a set of columns with a set of string-typed parameters, plus three flags:
 * wildcard, case sensitivity and wildcard escaping. The two Optional flags read from JSON default
 * to false when absent, while wildcard is a plain boolean. getConcreteValues resolves the
 * parameters to strings on demand and is kept out of JSON.
 */
package latitude.api.filters;

import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import latitude.api.column.ColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.filter.LatitudeFilterVisitor;
import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class ColumnContainedInFilter implements LatitudeFilter {
    private final Set<ColumnInfo> columns;
    private final Set<Parameter<String>> values;
    private final boolean wildcard;
    private final boolean isCaseSensitive;
    private final boolean isWildcardEscapeEnabled;

    public ColumnContainedInFilter(
            @JsonProperty("columns") Set<ColumnInfo> columns,
            @JsonProperty("values") Set<Parameter<String>> values,
            @JsonProperty("wildcard") boolean wildcard,
            @JsonProperty("caseSensitive") Optional<Boolean> isCaseSensitive,
            @JsonProperty("wildcardEscapeEnabled") Optional<Boolean> isWildcardEscapeEnabled) {
        this.columns = columns;
        this.values = values;
        this.wildcard = wildcard;
        // An empty Optional gives false, so JSON without caseSensitive or wildcardEscapeEnabled
        // leaves both flags false.
        this.isCaseSensitive = isCaseSensitive.orElse(false);
        this.isWildcardEscapeEnabled = isWildcardEscapeEnabled.orElse(false);
    }

    public Set<ColumnInfo> getColumns() {
        return columns;
    }

    public Set<Parameter<String>> getValues() {
        return values;
    }

    public boolean isWildcard() {
        return wildcard;
    }

    public boolean isCaseSensitive() {
        return isCaseSensitive;
    }

    public boolean isWildcardEscapeEnabled() {
        return isWildcardEscapeEnabled;
    }

    @JsonIgnore
    public Set<String> getConcreteValues() {
        // Each parameter is mapped through asConcreteValue into a new set. Two distinct parameters
        // that resolve to the same string yield one entry, so the result may be smaller than
        // values.
        return values.stream().map(Parameter::asConcreteValue).collect(Collectors.toSet());
    }

    @Override
    public String getType() {
        return "ColumnContainedInFilter";
    }

    @Override
    public <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // The hash leaves out the escape flag while equals checks it. Equal filters still hash
        // alike, and filters differing only in that flag share a hash.
        return  Objects.hash(columns, values, wildcard, isCaseSensitive);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(obj == null) {
            return false;
        }

        if(getClass() != obj.getClass()) {
            return false;
        }

        ColumnContainedInFilter other = (ColumnContainedInFilter) obj;
        return Objects.equals(columns, other.columns)
                && Objects.equals(values, other.values)
                && wildcard == other.wildcard
                && isCaseSensitive == other.isCaseSensitive
                && isWildcardEscapeEnabled == other.isWildcardEscapeEnabled;
    }

    @Override
    public String toString() {
        return "" + "ColumnContainedInFilter [columns=" + columns + ", values=" + values + ", "
                + "wildcard=" + wildcard + ", isCaseSensitive=" + isCaseSensitive + ", isWildcardEscapeEnabled="
                + isWildcardEscapeEnabled + "]";
    }
}
