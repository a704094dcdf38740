/*
 * Defines a basic named column with an icon, sorted attributes, an optional field type and
 * optional determinism metadata, plus a mutable builder that produces BasicColumnInfoV2 instances.
 * Callers start a builder with create or from, then chain setters: scalar setters overwrite, and
 * collection setters append. Finally they call build, which wraps the nullable fields and the
 * lists into the Optionals the V2 constructor expects. When a column has no determinism metadata,
 * getDeterminismMetadataOrDefault supplies one shared default.
 */
package latitude.api.column.basic;

import com.palantir.logsafe.Unsafe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Optional;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.determinism.ColumnDeterminismMetadata;
import latitude.api.column.basic.determinism.DeterministicColumnMetadata;
import latitude.api.column.basic.type.ContourFieldType;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface BasicColumnInfo extends IdentifiableColumn {
    /**
     * Built once from an unconfigured deterministic-metadata builder and shared by every column
     * that has no determinism metadata of its own.
     */
    ColumnDeterminismMetadata DEFAULT_DETERMINISM = DeterministicColumnMetadata.builder().build();

    @Override
    @Unsafe
    String getName();

    @Override
    @Unsafe
    String getIdentifier();

    @Override
    NavigableSet<ColumnAttribute> getAttributes();

    String getIcon();

    Optional<ContourFieldType> getFieldType();

    Optional<ColumnDeterminismMetadata> getDeterminismMetadata();

    /**
     * JSON-ignored, so this derived fallback is never written out; an empty Optional yields
     * DEFAULT_DETERMINISM, and a present one yields its value.
     */
    @JsonIgnore
    default ColumnDeterminismMetadata getDeterminismMetadataOrDefault() {
        return getDeterminismMetadata().orElse(DEFAULT_DETERMINISM);
    }

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    /**
     * Scalar setters replace the held value, while collection setters add to what is already held,
     * so calling attributes twice keeps the union of both sets.
     */
    class BasicColumnInfoBuilder {
        private String name;
        private String identifier;
        private String description;
        private String icon;
        private Set<ColumnAttribute> attributes = new HashSet<>();
        private List<Typeclass> typeclasses = new ArrayList<>();
        private List<JoinMetadata> joinMetadataList = new ArrayList<>();
        private String group;
        private List<String> sourceTables = new ArrayList<>();
        private Optional<ContourFieldType> fieldType = Optional.empty();
        private Optional<ColumnDeterminismMetadata> determinismMetadata = Optional.empty();

        public static BasicColumnInfoBuilder create() {
            return new BasicColumnInfoBuilder();
        }

        /**
         * Uses one string for both name and identifier; create("*") gives a column named and
         * identified "*".
         */
        public static BasicColumnInfoBuilder create(String nameAndIdentifier) {
            return new BasicColumnInfoBuilder().name(nameAndIdentifier).identifier(nameAndIdentifier);
        }

        /**
         * Carries over every property of the given column, including its field type and
         * determinism metadata as Optionals; attributes arrive as a sorted copy and are added into
         * the builder's HashSet.
         */
        public static BasicColumnInfoBuilder from(BasicColumnInfo original) {
            return new BasicColumnInfoBuilder()
                    .name(original.getName())
                    .identifier(original.getIdentifier())
                    .description(original.getDescription())
                    .icon(original.getIcon())
                    .attributes(original.getAttributes())
                    .typeclasses(original.getTypeclasses())
                    .joinMetadataList(original.getJoinMetadataList())
                    .group(original.getGroup())
                    .sourceTables(original.getSourceTables())
                    .fieldType(original.getFieldType())
                    .determinismMetadata(original.getDeterminismMetadata());
        }

        public BasicColumnInfoBuilder name(String name) {
            this.name = name;
            return this;
        }

        public BasicColumnInfoBuilder identifier(String id) {
            this.identifier = id;
            return this;
        }

        public BasicColumnInfoBuilder description(String desc) {
            this.description = desc;
            return this;
        }

        public BasicColumnInfoBuilder icon(String icn) {
            this.icon = icn;
            return this;
        }

        /**
         * A null argument is skipped and earlier attributes are kept; the single-item adders and
         * the typeclass and join-metadata adders follow the same skip-on-null rule.
         */
        public BasicColumnInfoBuilder attributes(Set<ColumnAttribute> attrs) {
            if (attrs != null) {
                this.attributes.addAll(attrs);
            }

            return this;
        }

        public BasicColumnInfoBuilder attribute(ColumnAttribute attribute) {
            if (attribute != null) {
                this.attributes.add(attribute);
            }

            return this;
        }

        public BasicColumnInfoBuilder typeclasses(List<Typeclass> typecls) {
            if (typecls != null) {
                this.typeclasses.addAll(typecls);
            }

            return this;
        }

        public BasicColumnInfoBuilder typeclass(Typeclass typeclass) {
            if (typeclass != null) {
                this.typeclasses.add(typeclass);
            }

            return this;
        }

        public BasicColumnInfoBuilder joinMetadataList(List<JoinMetadata> metadatas) {
            if (metadatas != null) {
                this.joinMetadataList.addAll(metadatas);
            }
            return this;
        }

        public BasicColumnInfoBuilder joinMetadata(JoinMetadata metadata) {
            if (metadata != null) {
                this.joinMetadataList.add(metadata);
            }
            return this;
        }

        public BasicColumnInfoBuilder group(String grp) {
            this.group = grp;
            return this;
        }

        /**
         * Appends every given table name to those already held; the list itself must be non-null,
         * since addAll is called on it directly.
         */
        public BasicColumnInfoBuilder sourceTables(List<String> src) {
            this.sourceTables.addAll(src);
            return this;
        }

        public BasicColumnInfoBuilder sourceTable(String sourceTable) {
            if (sourceTable != null) {
                this.sourceTables.add(sourceTable);
            }
            return this;
        }

        /**
         * Optional.of rejects null, so this overload needs a value; to clear the field type, pass
         * Optional.empty() to the Optional overload.
         */
        public BasicColumnInfoBuilder fieldType(ContourFieldType type) {
            this.fieldType = Optional.of(type);
            return this;
        }

        public BasicColumnInfoBuilder fieldType(Optional<ContourFieldType> type) {
            this.fieldType = type;
            return this;
        }

        /**
         * As with fieldType, Optional.of here requires a non-null metadata object.
         */
        public BasicColumnInfoBuilder determinismMetadata(ColumnDeterminismMetadata metadata) {
            this.determinismMetadata = Optional.of(metadata);
            return this;
        }

        public BasicColumnInfoBuilder determinismMetadata(Optional<ColumnDeterminismMetadata> metadata) {
            this.determinismMetadata = metadata;
            return this;
        }

        /**
         * Unset description and group become empty Optionals, while join metadata and source
         * tables are always wrapped as present lists, empty if nothing was added. The builder's
         * own collections are passed through and the V2 constructor keeps them as given, so adding
         * to this builder after build also changes columns it already built.
         */
        public BasicColumnInfoV2 build() {
            return new BasicColumnInfoV2(
                    name,
                    identifier,
                    Optional.ofNullable(description),
                    icon,
                    attributes,
                    typeclasses,
                    Optional.of(joinMetadataList),
                    Optional.of(sourceTables),
                    Optional.ofNullable(group),
                    fieldType,
                    determinismMetadata);
        }
    }
}
