package latitude.api.column.parsednumber;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.base.Strings;

/**
 * Immutable JSON-bound value for a number column parsed from a source column. Description, group
 * and source tables are passed straight through from the source. The attributes are the fixed
 * number set, and typeclasses and join metadata are always empty. The name falls back to one
 * derived from the source only when the source is present. Equality and hashing cover the source,
 * the separator flag and the raw name.
 */
public final class ParsedNumberColumnInfoV1 implements ParsedNumberColumnInfo {
    private final ColumnInfo source;
    private final boolean useCommaAsDecimalSeparator;
    /**
     * Null when the JSON omits it; an empty string is kept as given.
     */
    private final String name;

    public ParsedNumberColumnInfoV1(
            @JsonProperty("source") ColumnInfo source,
            @JsonProperty("useCommaAsDecimalSeparator") boolean useCommaAsDecimalSeparator,
            @JsonProperty("name") Optional<String> name) {
        this.useCommaAsDecimalSeparator = useCommaAsDecimalSeparator;
        this.source = source;
        this.name = name.orElse(null);
    }

    @Override
    public ColumnInfo getSource() {
        return source;
    }

    @Override
    public String getName() {
        // The derived name is used only when no name was given and the source is non-null; a
        // source "amount" gives "amount_as_Number".
        if (Strings.isNullOrEmpty(name) && isValid()) {
            return source.getName() + "_as_Number";
        }
        // Reached with a supplied name or with no source; in the second case with no name this
        // returns null.
        return name;
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return source.getDescription();
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        return ColumnAttribute.getNumberAttributes();
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        // Unlike the date-time variant there is no second column, so the source's list is returned
        // unchanged.
        return source.getSourceTables();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return source.getGroup();
    }

    @Override
    public boolean getUseCommaAsDecimalSeparator() {
        return useCommaAsDecimalSeparator;
    }

    @JsonIgnore
    @Override
    public boolean isValid() {
        // The separator flag is a primitive with a default, so the source is the only requirement.
        return source != null;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("source", source)
                .add("useCommaAsDecimalSeparator", useCommaAsDecimalSeparator)
                .add("name", name)
                .toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, useCommaAsDecimalSeparator, name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ParsedNumberColumnInfoV1 that = (ParsedNumberColumnInfoV1) obj;

        // The flag is compared with == because it is a primitive boolean.
        return Objects.equals(source, that.source)
                && useCommaAsDecimalSeparator == that.useCommaAsDecimalSeparator
                && Objects.equals(name, that.name);
    }
}
