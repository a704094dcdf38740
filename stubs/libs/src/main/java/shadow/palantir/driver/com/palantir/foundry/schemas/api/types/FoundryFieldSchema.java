// Stand-in for an unavailable library (schema types): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.schemas.api.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One field of a schema. JSON uses the field names: type, name, nullable, customMetadata, precision,
 * scale, arraySubtype, mapKeyType, mapValueType, subSchemas; absent optionals are left out.
 */
@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY,
        getterVisibility = JsonAutoDetect.Visibility.NONE,
        isGetterVisibility = JsonAutoDetect.Visibility.NONE)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FoundryFieldSchema {
    private FoundryFieldType type;
    private String name;
    private boolean nullable;
    private Map<String, String> customMetadata;
    private Integer precision;
    private Integer scale;
    private FoundryFieldSchema arraySubtype;
    private FoundryFieldSchema mapKeyType;
    private FoundryFieldSchema mapValueType;
    private List<FoundryFieldSchema> subSchemas;

    private FoundryFieldSchema() {}

    public FoundryFieldType getType() {
        return type;
    }

    public Optional<String> getName() {
        return Optional.ofNullable(name);
    }

    public boolean getNullable() {
        return nullable;
    }

    public Map<String, String> getCustomMetadata() {
        return customMetadata == null ? Collections.emptyMap() : Collections.unmodifiableMap(customMetadata);
    }

    public Optional<Integer> getPrecision() {
        return Optional.ofNullable(precision);
    }

    public Optional<Integer> getScale() {
        return Optional.ofNullable(scale);
    }

    public Optional<FoundryFieldSchema> getArraySubtype() {
        return Optional.ofNullable(arraySubtype);
    }

    public Optional<FoundryFieldSchema> getMapKeyType() {
        return Optional.ofNullable(mapKeyType);
    }

    public Optional<FoundryFieldSchema> getMapValueType() {
        return Optional.ofNullable(mapValueType);
    }

    public Optional<List<FoundryFieldSchema>> getSubSchemas() {
        return Optional.ofNullable(subSchemas).map(Collections::unmodifiableList);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FoundryFieldSchema)) {
            return false;
        }
        FoundryFieldSchema that = (FoundryFieldSchema) other;
        return Objects.equals(type, that.type) && Objects.equals(name, that.name) && nullable == that.nullable
                && getCustomMetadata().equals(that.getCustomMetadata()) && Objects.equals(precision, that.precision)
                && Objects.equals(scale, that.scale) && Objects.equals(arraySubtype, that.arraySubtype)
                && Objects.equals(mapKeyType, that.mapKeyType) && Objects.equals(mapValueType, that.mapValueType)
                && Objects.equals(subSchemas, that.subSchemas);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name, nullable, getCustomMetadata(), precision, scale, arraySubtype, mapKeyType,
                mapValueType, subSchemas);
    }

    @Override
    public String toString() {
        return "FoundryFieldSchema{type: " + type + ", name: " + name + ", nullable: " + nullable
                + ", customMetadata: " + customMetadata + ", precision: " + precision + ", scale: " + scale
                + ", arraySubtype: " + arraySubtype + ", mapKeyType: " + mapKeyType + ", mapValueType: "
                + mapValueType + ", subSchemas: " + subSchemas + "}";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FoundryFieldSchema value = new FoundryFieldSchema();

        private Builder() {}

        /** The setters replace collections rather than change them, so a copy may share them. */
        private static FoundryFieldSchema copyOf(FoundryFieldSchema other) {
            FoundryFieldSchema copy = new FoundryFieldSchema();
            copy.type = other.type;
            copy.name = other.name;
            copy.nullable = other.nullable;
            copy.customMetadata = other.customMetadata;
            copy.precision = other.precision;
            copy.scale = other.scale;
            copy.arraySubtype = other.arraySubtype;
            copy.mapKeyType = other.mapKeyType;
            copy.mapValueType = other.mapValueType;
            copy.subSchemas = other.subSchemas;
            return copy;
        }

        public Builder from(FoundryFieldSchema other) {
            value = copyOf(other);
            return this;
        }

        public Builder type(FoundryFieldType type) {
            value.type = Objects.requireNonNull(type, "type cannot be null");
            return this;
        }

        public Builder name(String name) {
            value.name = name;
            return this;
        }

        public Builder nullable(boolean nullable) {
            value.nullable = nullable;
            return this;
        }

        public Builder customMetadata(Map<String, String> customMetadata) {
            value.customMetadata = new LinkedHashMap<>(customMetadata);
            return this;
        }

        public Builder precision(int precision) {
            value.precision = precision;
            return this;
        }

        public Builder scale(int scale) {
            value.scale = scale;
            return this;
        }

        public Builder arraySubtype(FoundryFieldSchema arraySubtype) {
            value.arraySubtype = arraySubtype;
            return this;
        }

        public Builder mapKeyType(FoundryFieldSchema mapKeyType) {
            value.mapKeyType = mapKeyType;
            return this;
        }

        public Builder mapValueType(FoundryFieldSchema mapValueType) {
            value.mapValueType = mapValueType;
            return this;
        }

        public Builder subSchemas(List<FoundryFieldSchema> subSchemas) {
            value.subSchemas = new ArrayList<>(subSchemas);
            return this;
        }

        public FoundryFieldSchema build() {
            // Only type is checked here, so a schema built without calling nullable quietly gets
            // false. The library's conjure-generated builders reject a build that leaves a
            // required primitive field such as nullable unset.
            Objects.requireNonNull(value.type, "type cannot be null");
            return copyOf(value);
        }
    }
}
