/*
 * Describes an ordering step over a parent set description, holding the parent, the columns to
 * order by and a map from string keys to sort directions. Jackson builds it through the annotated
 * constructor, and visitors reach it through accept. Equality and hashing both use all three
 * fields, so two descriptions match only when parent, column list and direction map are all equal.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Unsafe
public final class LatitudeOrderBySetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;
    private final List<IdentifiableColumn> columns;

    @Unsafe
    private final Map<String, SortDirection> sortDirection;

    @JsonCreator
    public LatitudeOrderBySetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("columns") List<IdentifiableColumn> columns,
            @JsonProperty("sortDirection") Map<String, SortDirection> sortDirection) {

        // Arguments are stored as given, with no null checks and no copies, so a caller that later
        // mutates the list or map changes this description's equality and hash code.
        this.parent = parent;
        this.columns = columns;
        this.sortDirection = sortDirection;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        // Overload resolution binds this call to the visitor's LatitudeOrderBySetDescription
        // method at compile time.
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public List<IdentifiableColumn> getColumns() {
        return columns;
    }

    @Unsafe
    public Map<String, SortDirection> getSortDirection() {
        return sortDirection;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeOrderBySetDescription that = (LatitudeOrderBySetDescription) obj;
        // None of these values are arrays, so deepEquals acts like null-tolerant equals here;
        // column order matters because List.equals is positional.
        return Objects.deepEquals(getSortDirection(), that.getSortDirection())
                && Objects.deepEquals(getColumns(), that.getColumns())
                && Objects.deepEquals(getParent(), that.getParent());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the equals and hashCode
        // contract.
        return Objects.hash(getSortDirection(), getColumns(), getParent());
    }

    @Unsafe
    @Override
    public String toString() {
        // Prints the whole parent chain recursively, since the parent's own toString is embedded.
        return "LatitudeOrderBySetDescription{" +
                "parent=" + parent +
                ", columns=" + columns +
                ", sortDirection=" + sortDirection +
                '}';
    }
}
