package latitude.api.column.basic.type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldType;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "ContourFieldTypeTuple", generator = "Immutables")
@Immutable
public final class ContourFieldType extends ContourFieldTypeTuple {
  private final FoundryFieldType foundryFieldType;
  @Nullable
  private final ContourFieldType arrayInnerType;
  @Nullable
  private final ContourFieldType mapKeyType;
  @Nullable
  private final ContourFieldType mapValueType;
  @Nullable
  private final List<ContourFieldType> structSubTypes;

  private ContourFieldType(
      FoundryFieldType foundryFieldType,
      Optional<? extends ContourFieldType> arrayInnerType,
      Optional<? extends ContourFieldType> mapKeyType,
      Optional<? extends ContourFieldType> mapValueType,
      Optional<? extends List<ContourFieldType>> structSubTypes) {
    this.foundryFieldType = Objects.requireNonNull(foundryFieldType, "foundryFieldType");
    this.arrayInnerType = arrayInnerType.orElse(null);
    this.mapKeyType = mapKeyType.orElse(null);
    this.mapValueType = mapValueType.orElse(null);
    this.structSubTypes = structSubTypes.orElse(null);
  }

  private ContourFieldType(
      ContourFieldType original,
      FoundryFieldType foundryFieldType,
      @Nullable ContourFieldType arrayInnerType,
      @Nullable ContourFieldType mapKeyType,
      @Nullable ContourFieldType mapValueType,
      @Nullable List<ContourFieldType> structSubTypes) {
    this.foundryFieldType = foundryFieldType;
    this.arrayInnerType = arrayInnerType;
    this.mapKeyType = mapKeyType;
    this.mapValueType = mapValueType;
    this.structSubTypes = structSubTypes;
  }

  @Override
  @JsonProperty("foundryFieldType")
  public FoundryFieldType foundryFieldType() {
    return foundryFieldType;
  }

  @Override
  @JsonProperty("arrayInnerType")
  public Optional<ContourFieldType> arrayInnerType() {
    return Optional.ofNullable(arrayInnerType);
  }

  @Override
  @JsonProperty("mapKeyType")
  public Optional<ContourFieldType> mapKeyType() {
    return Optional.ofNullable(mapKeyType);
  }

  @Override
  @JsonProperty("mapValueType")
  public Optional<ContourFieldType> mapValueType() {
    return Optional.ofNullable(mapValueType);
  }

  @Override
  @JsonProperty("structSubTypes")
  public Optional<List<ContourFieldType>> structSubTypes() {
    return Optional.ofNullable(structSubTypes);
  }

  public final ContourFieldType withFoundryFieldType(FoundryFieldType value) {
    if (foundryFieldType == value) {
      return this;
    }
    FoundryFieldType newValue = Objects.requireNonNull(value, "foundryFieldType");
    return new ContourFieldType(
        this, newValue, arrayInnerType, mapKeyType, mapValueType, structSubTypes);
  }

  public final ContourFieldType withArrayInnerType(ContourFieldType value) {
    ContourFieldType newValue = Objects.requireNonNull(value, "arrayInnerType");
    if (arrayInnerType == newValue) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, newValue, mapKeyType, mapValueType, structSubTypes);
  }

  public final ContourFieldType withArrayInnerType(Optional<? extends ContourFieldType> optional) {
    ContourFieldType value = optional.orElse(null);
    if (arrayInnerType == value) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, value, mapKeyType, mapValueType, structSubTypes);
  }

  public final ContourFieldType withMapKeyType(ContourFieldType value) {
    ContourFieldType newValue = Objects.requireNonNull(value, "mapKeyType");
    if (mapKeyType == newValue) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, arrayInnerType, newValue, mapValueType, structSubTypes);
  }

  public final ContourFieldType withMapKeyType(Optional<? extends ContourFieldType> optional) {
    ContourFieldType value = optional.orElse(null);
    if (mapKeyType == value) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, arrayInnerType, value, mapValueType, structSubTypes);
  }

  public final ContourFieldType withMapValueType(ContourFieldType value) {
    ContourFieldType newValue = Objects.requireNonNull(value, "mapValueType");
    if (mapValueType == newValue) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, arrayInnerType, mapKeyType, newValue, structSubTypes);
  }

  public final ContourFieldType withMapValueType(Optional<? extends ContourFieldType> optional) {
    ContourFieldType value = optional.orElse(null);
    if (mapValueType == value) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, arrayInnerType, mapKeyType, value, structSubTypes);
  }

  public final ContourFieldType withStructSubTypes(List<ContourFieldType> value) {
    List<ContourFieldType> newValue = Objects.requireNonNull(value, "structSubTypes");
    if (structSubTypes == newValue) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, arrayInnerType, mapKeyType, mapValueType, newValue);
  }

  public final ContourFieldType withStructSubTypes(
      Optional<? extends List<ContourFieldType>> optional) {
    List<ContourFieldType> value = optional.orElse(null);
    if (structSubTypes == value) {
      return this;
    }
    return new ContourFieldType(
        this, foundryFieldType, arrayInnerType, mapKeyType, mapValueType, value);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) {
      return true;
    }
    return another instanceof ContourFieldType && equalTo(0, (ContourFieldType) another);
  }

  private boolean equalTo(int synthetic, ContourFieldType another) {
    return foundryFieldType.equals(another.foundryFieldType)
        && Objects.equals(arrayInnerType, another.arrayInnerType)
        && Objects.equals(mapKeyType, another.mapKeyType)
        && Objects.equals(mapValueType, another.mapValueType)
        && Objects.equals(structSubTypes, another.structSubTypes);
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + foundryFieldType.hashCode();
    h += (h << 5) + Objects.hashCode(arrayInnerType);
    h += (h << 5) + Objects.hashCode(mapKeyType);
    h += (h << 5) + Objects.hashCode(mapValueType);
    h += (h << 5) + Objects.hashCode(structSubTypes);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ContourFieldType")
        .omitNullValues()
        .add("foundryFieldType", foundryFieldType)
        .add("arrayInnerType", arrayInnerType)
        .add("mapKeyType", mapKeyType)
        .add("mapValueType", mapValueType)
        .add("structSubTypes", structSubTypes)
        .toString();
  }

  /** Mutable holder that Jackson fills before the values are copied into a builder. */
  @Deprecated
  @JsonDeserialize
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ContourFieldTypeTuple", generator = "Immutables")
  static final class Json extends ContourFieldTypeTuple {
    @Nullable
    FoundryFieldType foundryFieldType;
    @Nullable
    Optional<ContourFieldType> arrayInnerType = Optional.empty();
    @Nullable
    Optional<ContourFieldType> mapKeyType = Optional.empty();
    @Nullable
    Optional<ContourFieldType> mapValueType = Optional.empty();
    @Nullable
    Optional<List<ContourFieldType>> structSubTypes = Optional.empty();

    @JsonProperty("foundryFieldType")
    public void setFoundryFieldType(FoundryFieldType foundryFieldType) {
      this.foundryFieldType = foundryFieldType;
    }

    @JsonProperty("arrayInnerType")
    public void setArrayInnerType(Optional<ContourFieldType> arrayInnerType) {
      this.arrayInnerType = arrayInnerType;
    }

    @JsonProperty("mapKeyType")
    public void setMapKeyType(Optional<ContourFieldType> mapKeyType) {
      this.mapKeyType = mapKeyType;
    }

    @JsonProperty("mapValueType")
    public void setMapValueType(Optional<ContourFieldType> mapValueType) {
      this.mapValueType = mapValueType;
    }

    @JsonProperty("structSubTypes")
    public void setStructSubTypes(Optional<List<ContourFieldType>> structSubTypes) {
      this.structSubTypes = structSubTypes;
    }

    @Override
    public FoundryFieldType foundryFieldType() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<ContourFieldType> arrayInnerType() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<ContourFieldType> mapKeyType() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<ContourFieldType> mapValueType() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Optional<List<ContourFieldType>> structSubTypes() {
      throw new UnsupportedOperationException();
    }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ContourFieldType fromJson(Json json) {
    Builder builder = builder();
    if (json.foundryFieldType != null) {
      builder.foundryFieldType(json.foundryFieldType);
    }
    if (json.arrayInnerType != null) {
      builder.arrayInnerType(json.arrayInnerType);
    }
    if (json.mapKeyType != null) {
      builder.mapKeyType(json.mapKeyType);
    }
    if (json.mapValueType != null) {
      builder.mapValueType(json.mapValueType);
    }
    if (json.structSubTypes != null) {
      builder.structSubTypes(json.structSubTypes);
    }
    return builder.build();
  }

  public static ContourFieldType of(
      FoundryFieldType foundryFieldType,
      Optional<? extends ContourFieldType> arrayInnerType,
      Optional<? extends ContourFieldType> mapKeyType,
      Optional<? extends ContourFieldType> mapValueType,
      Optional<? extends List<ContourFieldType>> structSubTypes) {
    return new ContourFieldType(
        foundryFieldType, arrayInnerType, mapKeyType, mapValueType, structSubTypes);
  }

  public static ContourFieldType copyOf(ContourFieldTypeTuple instance) {
    if (instance instanceof ContourFieldType) {
      return (ContourFieldType) instance;
    }
    return builder().from(instance).build();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "ContourFieldTypeTuple", generator = "Immutables")
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_FOUNDRY_FIELD_TYPE = 1L;
    private long initBits = 1L;
    @Nullable
    private FoundryFieldType foundryFieldType;
    @Nullable
    private ContourFieldType arrayInnerType;
    @Nullable
    private ContourFieldType mapKeyType;
    @Nullable
    private ContourFieldType mapValueType;
    @Nullable
    private List<ContourFieldType> structSubTypes;

    private Builder() {}

    @CanIgnoreReturnValue
    public final Builder from(ContourFieldTypeTuple instance) {
      Objects.requireNonNull(instance, "instance");
      foundryFieldType(instance.foundryFieldType());
      Optional<ContourFieldType> arrayInnerTypeOptional = instance.arrayInnerType();
      if (arrayInnerTypeOptional.isPresent()) {
        arrayInnerType(arrayInnerTypeOptional);
      }
      Optional<ContourFieldType> mapKeyTypeOptional = instance.mapKeyType();
      if (mapKeyTypeOptional.isPresent()) {
        mapKeyType(mapKeyTypeOptional);
      }
      Optional<ContourFieldType> mapValueTypeOptional = instance.mapValueType();
      if (mapValueTypeOptional.isPresent()) {
        mapValueType(mapValueTypeOptional);
      }
      Optional<List<ContourFieldType>> structSubTypesOptional = instance.structSubTypes();
      if (structSubTypesOptional.isPresent()) {
        structSubTypes(structSubTypesOptional);
      }
      return this;
    }

    @JsonProperty("foundryFieldType")
    @CanIgnoreReturnValue
    public final Builder foundryFieldType(FoundryFieldType foundryFieldType) {
      this.foundryFieldType = Objects.requireNonNull(foundryFieldType, "foundryFieldType");
      initBits &= ~INIT_BIT_FOUNDRY_FIELD_TYPE;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder arrayInnerType(ContourFieldType arrayInnerType) {
      this.arrayInnerType = Objects.requireNonNull(arrayInnerType, "arrayInnerType");
      return this;
    }

    @JsonProperty("arrayInnerType")
    @CanIgnoreReturnValue
    public final Builder arrayInnerType(Optional<? extends ContourFieldType> arrayInnerType) {
      this.arrayInnerType = arrayInnerType.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mapKeyType(ContourFieldType mapKeyType) {
      this.mapKeyType = Objects.requireNonNull(mapKeyType, "mapKeyType");
      return this;
    }

    @JsonProperty("mapKeyType")
    @CanIgnoreReturnValue
    public final Builder mapKeyType(Optional<? extends ContourFieldType> mapKeyType) {
      this.mapKeyType = mapKeyType.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder mapValueType(ContourFieldType mapValueType) {
      this.mapValueType = Objects.requireNonNull(mapValueType, "mapValueType");
      return this;
    }

    @JsonProperty("mapValueType")
    @CanIgnoreReturnValue
    public final Builder mapValueType(Optional<? extends ContourFieldType> mapValueType) {
      this.mapValueType = mapValueType.orElse(null);
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder structSubTypes(List<ContourFieldType> structSubTypes) {
      this.structSubTypes = Objects.requireNonNull(structSubTypes, "structSubTypes");
      return this;
    }

    @JsonProperty("structSubTypes")
    @CanIgnoreReturnValue
    public final Builder structSubTypes(
        Optional<? extends List<ContourFieldType>> structSubTypes) {
      this.structSubTypes = structSubTypes.orElse(null);
      return this;
    }

    public ContourFieldType build() {
      if (initBits != 0L) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ContourFieldType(
          null, foundryFieldType, arrayInnerType, mapKeyType, mapValueType, structSubTypes);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FOUNDRY_FIELD_TYPE) != 0L) {
        attributes.add("foundryFieldType");
      }
      return "Cannot build ContourFieldType, some of required attributes are not set " + attributes;
    }
  }
}
