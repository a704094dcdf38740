/*
 * Describes a set made from a parent set by duplicating the listed columns. It is an immutable
 * tree node built from JSON and reached by visitors through accept. Equality and hashing use the
 * parent and the column list.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeDuplicateColumnsSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;

    @Unsafe
    private final List<String> columnsToDuplicate;

    @JsonCreator
    public LatitudeDuplicateColumnsSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("columnsToDuplicate") List<String> columnsToDuplicate) {
        this.parent = parent;
        this.columnsToDuplicate = columnsToDuplicate;
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    @Unsafe
    public List<String> getColumnsToDuplicate() {
        return columnsToDuplicate;
    }

    @Override
    public int hashCode() {
        // The getters return the fields directly, so this hash agrees with equals, which reads the
        // fields.
        return Objects.hash(
                getParent(),
                getColumnsToDuplicate());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeDuplicateColumnsSetDescription that = (LatitudeDuplicateColumnsSetDescription) obj;
        // List equality depends on order, so the same columns listed in another order make the
        // descriptions unequal.
        return Objects.equals(parent, that.parent) && Objects.equals(columnsToDuplicate, that.columnsToDuplicate);
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V mapper) {
        return mapper.visit(this);
    }
}
