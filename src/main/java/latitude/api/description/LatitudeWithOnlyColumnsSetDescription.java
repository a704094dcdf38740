/*
 * Describes keeping only the named columns of a parent set. The constructor copies the given
 * identifiers into a TreeSet, which keeps them in natural string order. Later changes to the
 * caller's set therefore do not affect this object. Since Set.equals compares membership only,
 * equality does not depend on which Set implementation was passed in, and toString always lists
 * the identifiers sorted.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Unsafe
public final class LatitudeWithOnlyColumnsSetDescription implements LatitudeSetDescription {

    private final LatitudeSetDescription parent;
    @Unsafe
    private final SortedSet<String> keptColumnIdentifiers;

    public LatitudeWithOnlyColumnsSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("keptColumnIdentifiers") Set<String> keptColumnIdentifiers) {
        this.parent = parent;
        // Copying into a TreeSet sorts {"b", "a"} into [a, b]. A null set, or a null element that
        // natural ordering cannot compare, throws NullPointerException here.
        this.keptColumnIdentifiers = new TreeSet<>(keptColumnIdentifiers);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    @Unsafe
    public Set<String> getKeptColumnIdentifiers() {
        // Returns the stored TreeSet itself, typed as Set, with its iteration order sorted.
        return keptColumnIdentifiers;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares; set hashing ignores order.
        return Objects.hash(parent, keptColumnIdentifiers);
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
        LatitudeWithOnlyColumnsSetDescription other = (LatitudeWithOnlyColumnsSetDescription) obj;
        return Objects.equals(this.getParent(), other.getParent())
                && Objects.equals(this.getKeptColumnIdentifiers(), other.getKeptColumnIdentifiers());
    }

    @Unsafe
    @Override
    public String toString() {
        // Prints the identifiers in sorted order, because the field is a TreeSet.
        return "LatitudeWithOnlyColumnsSetDescription{" + "parent="
                + parent + ", keptColumnIdentifiers="
                + keptColumnIdentifiers + '}';
    }
}
