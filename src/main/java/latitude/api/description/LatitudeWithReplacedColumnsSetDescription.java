/*
 * Describes a set built from a parent set description plus a list of column replacements. Jackson
 * rebuilds it through the annotated constructor. Equality and hashing cover both the parent and
 * the list, so list order counts.
 */
package latitude.api.description;

import java.util.List;
import java.util.Objects;

import latitude.api.description.replacedcolumns.ReplacedColumnDescription;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeWithReplacedColumnsSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;
    private final List<ReplacedColumnDescription> replacedColumns;

    public LatitudeWithReplacedColumnsSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("replacedColumns") List<ReplacedColumnDescription> replacedColumns) {
        // The list reference is kept as given, not copied. Later changes made through the caller's
        // list show up in getReplacedColumns, equals and hashCode.
        this.parent = parent;
        this.replacedColumns = replacedColumns;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        // Calls the visitor's overload for this type, so the visitor decides what result a
        // replaced-columns set produces.
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public List<ReplacedColumnDescription> getReplacedColumns() {
        return replacedColumns;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeWithReplacedColumnsSetDescription that = (LatitudeWithReplacedColumnsSetDescription) obj;
        return Objects.equals(getParent(), that.getParent()) &&
                Objects.equals(getReplacedColumns(), that.getReplacedColumns());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getParent(), getReplacedColumns());
    }

    @Override
    public String toString() {
        return "LatitudeWithReplacedColumnsSetDescription{" +
                "parent=" + parent +
                ", replacedColumns=" + replacedColumns +
                '}';
    }
}
