/*
 * Holds the current column format in final fields fixed at construction, where null collections
 * and absent Optionals are replaced by empty collections or null scalars. Instances come either
 * from Jackson through the annotated constructor or from BasicColumnInfoBuilder.build, which calls
 * that same constructor. Equality and hashing cover all eleven fields and require the exact same
 * class.
 */
package latitude.api.column.basic;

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

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.common.collect.ImmutableSortedSet;
import shadow.palantir.driver.javax.annotation.Nullable;

public class BasicColumnInfoV2 implements BasicColumnInfo {

    private final String name;
    private final String identifier;
    private final String description;
    private final String icon;
    private final Set<ColumnAttribute> attributes;
    private final List<Typeclass> typeclasses;
    private final List<JoinMetadata> joinMetadataList;
    private final List<String> sourceTables;
    private final String group;
    private final Optional<ContourFieldType> fieldType;
    private final Optional<ColumnDeterminismMetadata> determinismMetadata;

    /**
     * Null attributes or typeclasses become empty immutable collections, absent join metadata and
     * source tables become empty lists, and absent description and group become null. The Optional
     * parameters must themselves be non-null, since they are unwrapped here. Collections,
     * fieldType and determinism metadata are stored as given, without copying.
     */
    protected BasicColumnInfoV2(
            @JsonProperty("name") String name,
            @JsonProperty("identifier") String identifier,
            @JsonProperty("description") Optional<String> description,
            @JsonProperty("icon") String icon,
            @JsonProperty("attributes") Set<ColumnAttribute> attributes,
            @JsonProperty("typeclasses") List<Typeclass> typeclasses,
            @JsonProperty("joinMetadataList") Optional<List<JoinMetadata>> joinMetadataList,
            @JsonProperty("sourceTables") Optional<List<String>> sourceTables,
            @JsonProperty("group") Optional<String> group,
            @JsonProperty("fieldType") Optional<ContourFieldType> fieldType,
            @JsonProperty("determinismMetadata")
                    Optional<ColumnDeterminismMetadata> columnDeterminismMetadata) {
        this.name = name;
        this.identifier = identifier;
        this.description = description.orElse(null);
        this.icon = icon;
        this.attributes = attributes != null ? attributes : ImmutableSet.of();
        this.typeclasses = typeclasses != null ? typeclasses : ImmutableList.of();
        this.joinMetadataList = joinMetadataList.orElseGet(ImmutableList::of);
        this.sourceTables = sourceTables.orElseGet(ImmutableList::of);
        this.fieldType = fieldType;
        this.group = group.orElse(null);
        this.determinismMetadata = columnDeterminismMetadata;
    }

    @Override
    @Nullable
    public final List<Typeclass> getTypeclasses() {
        return typeclasses;
    }

    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return joinMetadataList;
    }

    @Override
    @Nullable
    public final List<String> getSourceTables() {
        return sourceTables;
    }

    @Override
    @Nullable
    public final String getGroup() {
        return group;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getIdentifier() {
        return identifier;
    }

    @Override
    public final String getIcon() {
        return icon;
    }

    /**
     * Builds a new ImmutableSortedSet on every call, so callers get the attributes in natural
     * order and cannot change the stored set, which may be the builder's mutable HashSet.
     */
    @Override
    public final NavigableSet<ColumnAttribute> getAttributes() {
        return ImmutableSortedSet.copyOf(attributes);
    }

    @Override
    public Optional<ContourFieldType> getFieldType() {
        return fieldType;
    }

    @Override
    public Optional<ColumnDeterminismMetadata> getDeterminismMetadata() {
        return determinismMetadata;
    }

    /**
     * Shortcut for a column whose name and identifier are both the given string, with every other
     * field at its builder default.
     */
    public static BasicColumnInfoV2 named(String name) {
        return BasicColumnInfo.BasicColumnInfoBuilder.create(name).build();
    }

    /**
     * Compares the stored attribute sets directly; Set equality is by content, so two sets with
     * the same attributes are equal whatever their implementation. The exact-class test keeps any
     * subclass instance from equalling a plain BasicColumnInfoV2.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            BasicColumnInfoV2 that = (BasicColumnInfoV2) obj;
            return Objects.equals(name, that.name)
                    && Objects.equals(identifier, that.identifier)
                    && Objects.equals(description, that.description)
                    && Objects.equals(icon, that.icon)
                    && Objects.equals(attributes, that.attributes)
                    && Objects.equals(typeclasses, that.typeclasses)
                    && Objects.equals(joinMetadataList, that.joinMetadataList)
                    && Objects.equals(sourceTables, that.sourceTables)
                    && Objects.equals(group, that.group)
                    && Objects.equals(fieldType, that.fieldType)
                    && Objects.equals(determinismMetadata, that.determinismMetadata);
        }
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal columns get equal hashes; like
     * equals, it is final, so subclasses cannot break that pairing.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(
                name,
                identifier,
                description,
                icon,
                attributes,
                typeclasses,
                joinMetadataList,
                sourceTables,
                group,
                fieldType,
                determinismMetadata);
    }

    /**
     * An absent description or group prints as null here, while fieldType and determinismMetadata
     * print in their Optional form.
     */
    @Override
    public String toString() {
        return "BasicColumnInfoV2{" + "name='"
                + name + '\'' + ", identifier='"
                + identifier + '\'' + ", description='"
                + description + '\'' + ", icon='"
                + icon + '\'' + ", attributes="
                + attributes + ", typeclasses="
                + typeclasses + ", joinMetadataList="
                + joinMetadataList + ", sourceTables="
                + sourceTables + ", group='"
                + group + ", fieldType='"
                + fieldType + ", determinismMetadata='"
                + determinismMetadata + "'}";
    }
}
