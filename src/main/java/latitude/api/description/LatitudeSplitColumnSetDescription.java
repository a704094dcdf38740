/*
 * Describes splitting one column of a parent set by a delimiter, as an immutable value that
 * Jackson builds. The two boolean options become true when their properties are absent.
 * splitColumnCount stays an Optional, so an absent count can still be told apart from any number.
 * equals, hashCode and toString cover all six fields.
 */
package latitude.api.description;

import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeSplitColumnSetDescription implements LatitudeSetDescription {
    /**
     * Applied only when the "isRegex" property is absent or empty; an explicit false is kept.
     */
    private static final boolean IS_REGEX_DEFAULT_VALUE = true;
    /**
     * Same rule for "removeOriginalColumn": only an empty Optional gives true.
     */
    private static final boolean REMOVE_ORIGINAL_COLUMN_DEFAULT_VALUE = true;

    private final LatitudeSetDescription parent;
    private final String delimiter;
    private final String column;
    private final boolean isRegex;
    private final boolean removeOriginalColumn;
    private final Optional<Integer> splitColumnCount;

    @JsonCreator
    public LatitudeSplitColumnSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("delimiter") String delimiter,
            @JsonProperty("column") String column,
            @JsonProperty("isRegex") Optional<Boolean> isRegex,
            @JsonProperty("removeOriginalColumn") Optional<Boolean> removeOriginalColumn,
            @JsonProperty("splitColumnCount") Optional<Integer> splitColumnCount) {
        this.parent = parent;
        this.delimiter = delimiter;
        this.column = column;
        // Both orElse calls dereference their Optional arguments, so an absent flag must arrive as
        // Optional.empty(), not null.
        this.isRegex = isRegex.orElse(IS_REGEX_DEFAULT_VALUE);
        this.removeOriginalColumn = removeOriginalColumn.orElse(REMOVE_ORIGINAL_COLUMN_DEFAULT_VALUE);
        // Not defaulted here, unlike the booleans, so consumers decide what a missing count means.
        this.splitColumnCount = splitColumnCount;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public String getColumn() {
        return column;
    }

    /**
     * Jackson strips the "get" prefix and maps this accessor to the "isRegex" property, which
     * matches the constructor parameter name.
     */
    public boolean getIsRegex() {
        return isRegex;
    }

    /**
     * The method name has no get or is prefix, so Jackson would not detect it as a property by
     * default; the annotation publishes it under the same name the constructor reads.
     */
    @JsonProperty("removeOriginalColumn")
    public boolean shouldRemoveOriginalColumn() {
        return removeOriginalColumn;
    }

    public Optional<Integer> getSplitColumnCount() {
        return splitColumnCount;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, with the booleans autoboxed, so hashCode stays
        // consistent with equals.
        return Objects.hash(
                getParent(), getDelimiter(), getColumn(), getIsRegex(), shouldRemoveOriginalColumn(), getSplitColumnCount());
    }

    @Override
    public String toString() {
        return "LatitudeSplitColumnSetDescription{" + "parent="
                + parent + ", delimiter='"
                + delimiter + '\''
                + ", column='"
                + column + '\''
                + ", isRegex='"
                + isRegex + '\''
                + ", removeOriginalColumn='"
                + removeOriginalColumn + '\''
                + ", splitColumnCount='"
                + splitColumnCount + '\''
                + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LatitudeSplitColumnSetDescription that = (LatitudeSplitColumnSetDescription) obj;
        // The primitive flags are compared with ==. Reference fields go through Objects.equals, so
        // two null delimiters or columns count as equal.
        return isRegex == that.isRegex
                && removeOriginalColumn == that.removeOriginalColumn
                && Objects.equals(parent, that.parent)
                && Objects.equals(delimiter, that.delimiter)
                && Objects.equals(column, that.column)
                && Objects.equals(splitColumnCount, that.splitColumnCount);
    }
}
