/*
 * Describes a set made from a parent set by finding text in one column and replacing it. The find
 * type, pattern, replacement and column name are kept as given, and a visitor applies them through
 * accept. Equality and hashing use all five fields, and the text form prints the pattern, the
 * replacement and the column name.
 */
package latitude.api.description;

import java.util.Objects;

import latitude.api.column.retyped.FindAndReplaceType;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudeFindAndReplaceSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;
    /**
     * The kind of find; how it affects the use of regexToFind is left to whichever visitor handles
     * this description.
     */
    private final FindAndReplaceType findType;
    private final String regexToFind;
    private final String replacement;
    private final String column;

    /**
     * Stores every argument as passed, with no validation of the pattern or the column name.
     */
    @JsonCreator
    public LatitudeFindAndReplaceSetDescription(@JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("findType") FindAndReplaceType findType,
            @JsonProperty("regexToFind") String regexToFind,
            @JsonProperty("replacement") String replacement,
            @JsonProperty("column") String column) {
        this.parent = parent;
        this.findType = findType;
        this.regexToFind = regexToFind;
        this.replacement = replacement;
        this.column = column;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V mapper) {
        return mapper.visit(this);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public FindAndReplaceType getFindType() {
        return findType;
    }

    public String getRegexToFind() {
        return regexToFind;
    }

    public String getReplacement() {
        return replacement;
    }

    public String getColumn() {
        return column;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudeFindAndReplaceSetDescription that = (LatitudeFindAndReplaceSetDescription) obj;
        return Objects.equals(parent, that.parent)
                && Objects.equals(findType, that.findType)
                && Objects.equals(regexToFind, that.regexToFind)
                && Objects.equals(replacement, that.replacement)
                && Objects.equals(column, that.column);
    }

    @Override
    public int hashCode() {
        // Goes through the getters, which return the fields directly, so this hash stays
        // consistent with equals.
        return Objects.hash(getParent(), getFindType(), getRegexToFind(), getReplacement(), getColumn());
    }

    @Override
    @SuppressWarnings("SafeLogging") // Logs table columns
    public String toString() {
        return "LatitudeFindAndReplaceSetDescription{" + "parent=" + parent + ", findType=" + findType
                + ", regexToFind='" + regexToFind + '\'' + ", replacement='" + replacement + '\'' + ", column='"
                + column + '\'' + '}';
    }
}
