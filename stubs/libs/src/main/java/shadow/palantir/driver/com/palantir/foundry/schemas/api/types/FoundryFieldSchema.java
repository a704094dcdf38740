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
        private final FoundryFieldSchema value = new FoundryFieldSchema();

        private Builder() {}

        public Builder from(FoundryFieldSchema other) {
            type(other.type);
            value.name = other.name;
            nullable(other.nullable);
            value.customMetadata = other.customMetadata == null ? null : new LinkedHashMap<>(other.customMetadata);
            value.precision = other.precision;
            value.scale = other.scale;
            value.arraySubtype = other.arraySubtype;
            value.mapKeyType = other.mapKeyType;
            value.mapValueType = other.mapValueType;
            value.subSchemas = other.subSchemas == null ? null : new ArrayList<>(other.subSchemas);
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
            Objects.requireNonNull(value.type, "type cannot be null");
            FoundryFieldSchema built = new FoundryFieldSchema();
            built.type = value.type;
            built.name = value.name;
            built.nullable = value.nullable;
            built.customMetadata = value.customMetadata;
            built.precision = value.precision;
            built.scale = value.scale;
            built.arraySubtype = value.arraySubtype;
            built.mapKeyType = value.mapKeyType;
            built.mapValueType = value.mapValueType;
            built.subSchemas = value.subSchemas;
            return built;
        }
    }
}
