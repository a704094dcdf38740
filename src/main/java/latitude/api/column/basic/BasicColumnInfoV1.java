/*
 * Represents the legacy column format, which stores typeclasses as raw strings and has no
 * description or join metadata. The converter named in the class annotation is typed from V1 to
 * V2, and asLatestVersion produces the V2 equivalent by passing this column's getters through the
 * builder. getTypeclasses converts the stored strings on every call, while JSON output writes them
 * back in raw form under "typeclasses".
 */
package latitude.api.column.basic;

import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.basic.determinism.ColumnDeterminismMetadata;
import latitude.api.column.basic.type.ContourFieldType;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.versioned.VersionUpdatingConverter;
import latitude.api.versioned.Versioned;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.common.collect.ImmutableSortedSet;

/**
 * Legacy version; converted to {@link BasicColumnInfoV2} on deserialization.
 *
 * @deprecated use {@link BasicColumnInfoV2}
 */
@Deprecated
@JsonDeserialize(converter = BasicColumnInfoV1.BasicColumnUpdater.class)
public final class BasicColumnInfoV1 implements Versioned<BasicColumnInfoV2>, BasicColumnInfo {
    private final String name;
    private final String identifier;
    private final String icon;
    private final Set<ColumnAttribute> attributes;
    private final List<String> typeclasses;
    private final List<String> sourceTables;
    private final String group;
    private final Optional<ContourFieldType> fieldType;
    private final Optional<ColumnDeterminismMetadata> determinismMetadata;

    /**
     * A null attribute set becomes an empty immutable set, an absent source-table list becomes an
     * empty list, and an absent group becomes null. The Optional parameters must themselves be
     * non-null, since they are unwrapped here, and typeclasses is kept as given.
     */
    public BasicColumnInfoV1(
            @JsonProperty("name") String name,
            @JsonProperty("identifier") String identifier,
            @JsonProperty("icon") String icon,
            @JsonProperty("attributes") Set<ColumnAttribute> attributes,
            @JsonProperty("typeclasses") List<String> typeclasses,
            @JsonProperty("sourceTables") Optional<List<String>> sourceTables,
            @JsonProperty("group") Optional<String> group,
            @JsonProperty("fieldType") Optional<ContourFieldType> fieldType,
            @JsonProperty("determinismMetadata") Optional<ColumnDeterminismMetadata> determinismMetadata) {
        this.name = name;
        this.identifier = identifier;
        this.icon = icon;
        this.attributes = attributes != null ? attributes : ImmutableSet.of();
        this.typeclasses = typeclasses;
        this.sourceTables = sourceTables.orElseGet(ImmutableList::of);
        this.group = group.orElse(null);
        this.fieldType = fieldType;
        this.determinismMetadata = determinismMetadata;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("name", name)
                .add("column", identifier)
                .add("icon", icon)
                .add("attributes", attributes)
                .add("typeclasses", typeclasses)
                .add("sourceTables", sourceTables)
                .add("group", group)
                .add("fieldType", fieldType)
                .add("determinismMetadata", determinismMetadata)
                .toString();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Optional<ContourFieldType> getFieldType() {
        return fieldType;
    }

    @Override
    public Optional<ColumnDeterminismMetadata> getDeterminismMetadata() {
        return this.determinismMetadata;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Always null and JSON-ignored, since this format carries no description; asLatestVersion
     * therefore leaves the V2 description empty.
     */
    @JsonIgnore
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Returns a new immutable sorted copy on each call, so the stored set cannot be changed
     * through it and iteration follows the attributes' natural order.
     */
    @Override
    public NavigableSet<ColumnAttribute> getAttributes() {
        return ImmutableSortedSet.copyOf(attributes);
    }

    /**
     * JSON-ignored; converts the raw strings through Typeclass.legacyFallback on every call, while
     * getLegacyTypeclasses is the getter written to JSON.
     */
    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return Typeclass.legacyFallback(typeclasses);
    }

    @JsonProperty("typeclasses")
    public List<String> getLegacyTypeclasses() {
        return typeclasses;
    }

    /**
     * This format has no join metadata, so the list is always empty.
     */
    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getSourceTables() {
        return sourceTables;
    }

    @Override
    public String getGroup() {
        return group;
    }

    /**
     * Hashes the converted typeclasses, as equals compares them, and the raw attribute set; a
     * Set's hash is the sum of its element hashes, so it agrees with the sorted copy that equals
     * compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                identifier,
                icon,
                name,
                getTypeclasses(),
                attributes,
                sourceTables,
                group,
                fieldType,
                determinismMetadata);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            BasicColumnInfo other = (BasicColumnInfo) obj;
            return Objects.equals(getName(), other.getName())
                    && Objects.equals(getIdentifier(), other.getIdentifier())
                    && Objects.equals(getIcon(), other.getIcon())
                    && Objects.equals(getGroup(), other.getGroup())
                    && Objects.equals(getAttributes(), other.getAttributes())
                    && Objects.equals(getTypeclasses(), other.getTypeclasses())
                    && Objects.equals(getSourceTables(), other.getSourceTables())
                    && Objects.equals(getFieldType(), other.getFieldType())
                    && Objects.equals(getDeterminismMetadata(), other.getDeterminismMetadata());
        }
    }

    /**
     * Description and join metadata are not set, so the built V2 has no description and an empty
     * join-metadata list; typeclasses go over in converted form, and attributes go over as their
     * sorted copy.
     */
    @Override
    public BasicColumnInfoV2 asLatestVersion() {
        return BasicColumnInfo.BasicColumnInfoBuilder.create()
                .name(getName())
                .identifier(getIdentifier())
                .icon(getIcon())
                .attributes(getAttributes())
                .typeclasses(getTypeclasses())
                .sourceTables(getSourceTables())
                .group(getGroup())
                .fieldType(getFieldType())
                .determinismMetadata(getDeterminismMetadata())
                .build();
    }

    /**
     * Binds the version-updating converter to the V1-to-V2 types named in this class's
     * JsonDeserialize annotation.
     */
    static class BasicColumnUpdater extends VersionUpdatingConverter<BasicColumnInfoV1, BasicColumnInfoV2> {}
}
