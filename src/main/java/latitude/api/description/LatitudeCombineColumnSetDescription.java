/*
 * Describes a set made by joining values from named input columns of a parent set with a
 * delimiter. It is an immutable node in a tree of set descriptions, built from JSON and walked by
 * visitors through accept. The constructor normalizes its inputs so that equals and hashCode see
 * one form per meaning: an explicit true for removing combined columns is stored as empty, and an
 * absent position becomes the default. The text form includes column names and the delimiter, so
 * it is marked unsafe to log.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.graph.boards.combinecolumns.CombinedColumnPosition;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAlias;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Unsafe
public final class LatitudeCombineColumnSetDescription implements LatitudeSetDescription {
    /**
     * Used both when normalizing in the constructor and when resolving in
     * shouldRemoveCombinedColumns, so an empty stored value means whatever this constant says.
     */
    private static final boolean REMOVE_COMBINED_COLUMNS_DEFAULT_VALUE = true;

    private final LatitudeSetDescription parent;
    @Unsafe
    private final String delimiter;
    @Unsafe
    private final List<String> inputColumns;
    /**
     * Given a non-null argument, this holds either empty or Optional.of(false), because the
     * constructor turns an explicit true into empty.
     */
    private final Optional<Boolean> removeCombinedColumns;

    private final CombinedColumnPosition combinedColumnPosition;

    @JsonCreator
    public LatitudeCombineColumnSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("delimiter") String delimiter,
            @JsonProperty("columns") @JsonAlias("inputColumns") List<String> inputColumns,
            @JsonProperty("removeCombinedColumns") Optional<Boolean> removeCombinedColumns,
            @JsonProperty("combinedColumnPosition") Optional<CombinedColumnPosition> combinedColumnPosition) {
        this.parent = parent;
        this.delimiter = delimiter;
        this.inputColumns = inputColumns;
        // Example: Optional.of(true) is stored as empty, Optional.of(false) is kept, and empty
        // stays empty, so "true" and "unspecified" compare equal.
        this.removeCombinedColumns = removeCombinedColumns.isPresent()
                // The default value is stored as empty
                && removeCombinedColumns.get() == REMOVE_COMBINED_COLUMNS_DEFAULT_VALUE
                ? Optional.empty()
                : removeCombinedColumns;
        // An absent position is resolved here, so the field and its getter never need an Optional.
        this.combinedColumnPosition = combinedColumnPosition.orElse(CombinedColumnPosition.DEFAULT_VALUE);
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    @Unsafe
    public String getDelimiter() {
        return delimiter;
    }

    @Unsafe
    public List<String> getInputColumns() {
        return inputColumns;
    }

    /**
     * Resolves the stored value: empty gives true, and only a stored false gives false.
     */
    public boolean shouldRemoveCombinedColumns() {
        return getRemoveCombinedColumns().orElse(REMOVE_COMBINED_COLUMNS_DEFAULT_VALUE);
    }

    /**
     * Empty here does not show that the caller left the flag out; it may have been an explicit
     * true.
     */
    public Optional<Boolean> getRemoveCombinedColumns() {
        return removeCombinedColumns;
    }

    public CombinedColumnPosition getCombinedColumnPosition() {
        return combinedColumnPosition;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeCombineColumnSetDescription that = (LatitudeCombineColumnSetDescription) obj;
        // The flag comparison relies on the constructor's normalization; the position is compared
        // by identity with ==.
        return Objects.equals(removeCombinedColumns, that.removeCombinedColumns)
                && Objects.equals(parent, that.parent)
                && Objects.equals(delimiter, that.delimiter)
                && Objects.equals(inputColumns, that.inputColumns)
                && combinedColumnPosition == that.combinedColumnPosition;
    }

    @Override
    public int hashCode() {
        return Objects.hash(parent, delimiter, inputColumns, removeCombinedColumns, combinedColumnPosition);
    }

    @Override
    @Unsafe
    @SuppressWarnings("SafeLogging") // Logs table columns and delimiter
    public String toString() {
        return "LatitudeCombineColumnSetDescription{"
                + "parent=" + parent
                + ", delimiter='" + delimiter + '\''
                + ", inputColumns=" + inputColumns
                + ", removeCombinedColumns=" + removeCombinedColumns
                + ", combinedColumnPosition=" + combinedColumnPosition
                + '}';
    }
}
