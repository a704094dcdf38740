/*
 * Immutable JSON-bound value for a date-time column parsed from a source column. Description and
 * group are read from the source column. Source tables come from the source column and, if
 * present, the time-zone column. The name falls back to one derived from the source when none is
 * given. Equality, hashing and toString use the five stored fields, so two instances built from
 * the same JSON compare equal.
 */
package latitude.api.column.parseddatetime;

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
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class ParsedDateTimeColumnInfoV1 implements ParsedDateTimeColumnInfo {
    private final ColumnInfo source;
    /**
     * May be null; when set, its source tables are added after the source column's tables.
     */
    private final ColumnInfo timeZoneColumn;
    private final String timeZone;
    private final String format;
    /**
     * Holds the raw supplied name, or null when the JSON omits it; an empty string is kept as
     * given.
     */
    private final String name;

    public ParsedDateTimeColumnInfoV1(
            @JsonProperty("source") ColumnInfo source,
            @Nullable @JsonProperty("timeZoneColumn") ColumnInfo timeZoneColumn,
            @Nullable @JsonProperty("timeZone") String timeZone,
            @JsonProperty("format") String format,
            @JsonProperty("name") Optional<String> name) {
        this.source = source;
        this.timeZoneColumn = timeZoneColumn;
        this.timeZone = timeZone;
        this.format = format;
        // Unwrapping to null here lets getName treat "absent" and "empty" alike through
        // Strings.isNullOrEmpty.
        this.name = name.orElse(null);
    }

    @Override
    public ColumnInfo getSource() {
        return source;
    }

    @Override
    public ColumnInfo getTimeZoneColumn() {
        return timeZoneColumn;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public String getName() {
        // A null or empty stored name falls through to the derived one, for example a source named
        // "price" gives "price_as_Date".
        if (!Strings.isNullOrEmpty(name)) {
            return name;
        }
        // The derived name is built from source.getName() each time it is asked for, so it
        // reflects the source's current name.
        return source.getName() + "_as_Date";
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return source.getDescription();
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        return ColumnAttribute.getDateTimeAttributes();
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
        // Source tables come first, then the time-zone column's tables; duplicates between the two
        // are kept.
        ImmutableList.Builder<String> sourceTables = ImmutableList.builder();
        sourceTables.addAll(source.getSourceTables());
        if (timeZoneColumn != null) {
            sourceTables.addAll(timeZoneColumn.getSourceTables());
        }

        return sourceTables.build();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return source.getGroup();
    }

    @Override
    public boolean isValid() {
        // Only source and format are required; both time-zone fields may be null and the instance
        // still counts as valid.
        return source != null && format != null;
    }

    @Override
    public String toString() {
        // Prints the stored name, not the derived one, so an unnamed column shows name=null.
        return MoreObjects.toStringHelper(this)
                .add("source", source)
                .add("timeZoneColumn", timeZoneColumn)
                .add("timeZone", timeZone)
                .add("format", format)
                .add("name", name)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the raw stored name, so an empty name and an absent one give equal getName results
        // but different hashes.
        return Objects.hash(source, timeZoneColumn, timeZone, format, name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ParsedDateTimeColumnInfoV1 that = (ParsedDateTimeColumnInfoV1) obj;

        // Field order differs from hashCode but covers the same five fields, keeping equals and
        // hashCode consistent.
        return Objects.equals(source, that.source)
                && Objects.equals(timeZone, that.timeZone)
                && Objects.equals(timeZoneColumn, that.timeZoneColumn)
                && Objects.equals(format, that.format)
                && Objects.equals(name, that.name);
    }
}
