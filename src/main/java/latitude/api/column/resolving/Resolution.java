/*
 * Holds a list of values together with one identifier of the same type; two instances are equal
 * only when both the lists and the identifiers are equal, and hashCode uses the same two fields,
 * so it agrees with equals.
 */
package latitude.api.column.resolving;

import java.util.List;
import java.util.Objects;

public final class Resolution<T> {

    private final List<T> values;
    private final T identifier;

    public Resolution(List<T> values, T identifier) {
        // Both arguments are stored as given, with no null check and no copy, so later changes to
        // the caller's list show through getValues.
        this.values = values;
        this.identifier = identifier;
    }

    public List<T> getValues() {
        return values;
    }

    public T getIdentifier() {
        return identifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(values, identifier);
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
        @SuppressWarnings("unchecked")
        Resolution<T> other = (Resolution<T>) obj;
        return Objects.equals(getValues(), other.getValues()) && Objects.equals(getIdentifier(), other.getIdentifier());
    }

}
