/*
 * Immutable, JSON-mapped parsed-date column that stores only its source, format and timezone.
 * Identifier, name, group, description, source tables and typeclasses are delegated to the source
 * column. Attributes are always the fixed date-time set, and join metadata is always empty.
 * Equality and hashing use just the three stored fields.
 */
package latitude.api.column.parseddate;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.IdentifiableColumn;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * Unknown properties are skipped on read. This lets JSON written from delegated getters such as
 * name, group and identifier be read back through a constructor that takes only three properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ParsedDateColumnInfoV1 implements ParsedDateColumnInfo {
    private final IdentifiableColumn source;
    private final String format;
    private final Optional<String> timezone;

    @JsonCreator
    public ParsedDateColumnInfoV1(
            @JsonProperty("source") IdentifiableColumn source,
            @JsonProperty("format") String format,
            @JsonProperty("timezone") Optional<String> timezone) {
        // Values are stored as given with no checks, and a null source would make each delegating
        // getter throw NullPointerException.
        this.source = source;
        this.format = format;
        this.timezone = timezone;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public IdentifiableColumn getSource() {
        return source;
    }

    @Override
    public Optional<String> getTimezone() {
        return timezone;
    }

    /**
     * Attributes come from the date-time set whatever the source's own attributes are, and they
     * are not serialized.
     */
    @Nullable
    @Override
    @JsonIgnore
    public Set<ColumnAttribute> getAttributes() {
        return ColumnAttribute.getDateTimeAttributes();
    }

    @Nullable
    @Override
    public List<Typeclass> getTypeclasses() {
        return source.getTypeclasses();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Nullable
    @Override
    public List<String> getSourceTables() {
        return source.getSourceTables();
    }

    @Nullable
    @Override
    public String getGroup() {
        return source.getGroup();
    }

    @Nullable
    @Override
    public String getName() {
        return source.getName();
    }

    @Nullable
    @Override
    @JsonIgnore
    public String getDescription() {
        return source.getDescription();
    }

    /**
     * Uses the source's identifier, so this column and its source report the same identity.
     */
    @Override
    public String getIdentifier() {
        return source.getIdentifier();
    }

    /**
     * Compares only source, format and timezone, since every other value is derived from source.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || this.getClass() != obj.getClass()) return false;
        ParsedDateColumnInfoV1 that = (ParsedDateColumnInfoV1) obj;
        return Objects.equals(source, that.source)
                && Objects.equals(format, that.format)
                && Objects.equals(timezone, that.timezone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, format, timezone);
    }
}
