/*
 * Describes removing the listed columns from a parent set. Jackson builds it through the annotated
 * constructor, which keeps the list without copying it. equals, hashCode and toString use the
 * parent and the list, and the list counts with its order and any repeats.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Unsafe
public final class LatitudeWithRemovedColumnsSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;
    @Unsafe
    private final List<String> columns;

    @JsonCreator
    public LatitudeWithRemovedColumnsSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("columns") List<String> columns) {
        this.parent = parent;
        // The caller's list is stored directly, so later changes to it show up in this
        // description.
        this.columns = columns;
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    @Unsafe
    public List<String> getColumns() {
        return columns;
    }

    @Override
    public int hashCode() {
        // Hashes through the getters, which return the same fields equals compares.
        return Objects.hash(getParent(), getColumns());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LatitudeWithRemovedColumnsSetDescription that = (LatitudeWithRemovedColumnsSetDescription) obj;
        // List equality depends on order, so ["a", "b"] and ["b", "a"] make different
        // descriptions.
        return Objects.equals(parent, that.parent) && Objects.equals(columns, that.columns);
    }

    @Unsafe
    @Override
    public String toString() {
        return "LatitudeWithRemovedColumnsSetDescription{" + "parent=" + parent + ", columns=" + columns + '}';
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
