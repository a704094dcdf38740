package latitude.api.parameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@Generated(from = "ParameterInfo", generator = "Immutables")
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Immutable
public final class ImmutableParameterInfo implements ParameterInfo {
  private final ParameterId id;
  private final String name;
  private final @Nullable String displayName;
  private final @Nullable String description;
  private final Object defaultValue;
  private final @Nullable ParameterDefaultValue defaultValueV1;
  private final ParameterType type;
  private final boolean allowMultipleValues;
  private final boolean hideInDashboard;
  private final boolean isMandatory;
  private final boolean suggestedValuesOnly;
  private final @Nullable DatasetEnumerationInfo enumerationInfo;
  private final @Nullable RestrictedViewEnumerationInfo restrictedViewEnumerationInfo;
  private final @Nullable TableEnumerationInfo tableEnumerationInfo;
  private final ImmutableList<String> manualEnumeration;
  private final boolean active;

  private ImmutableParameterInfo(
      ParameterId id,
      String name,
      @Nullable String displayName,
      @Nullable String description,
      Object defaultValue,
      @Nullable ParameterDefaultValue defaultValueV1,
      ParameterType type,
      @Nullable Boolean allowMultipleValues,
      @Nullable Boolean hideInDashboard,
      @Nullable Boolean isMandatory,
      @Nullable Boolean suggestedValuesOnly,
      @Nullable DatasetEnumerationInfo enumerationInfo,
      @Nullable RestrictedViewEnumerationInfo restrictedViewEnumerationInfo,
      @Nullable TableEnumerationInfo tableEnumerationInfo,
      ImmutableList<String> manualEnumeration,
      boolean active) {
    this.id = id;
    this.name = name;
    this.displayName = displayName;
    this.description = description;
    this.defaultValue = defaultValue;
    this.defaultValueV1 = defaultValueV1;
    this.type = type;
    this.allowMultipleValues = allowMultipleValues != null ? allowMultipleValues : ParameterInfo.super.allowMultipleValues();
    this.hideInDashboard = hideInDashboard != null ? hideInDashboard : ParameterInfo.super.hideInDashboard();
    this.isMandatory = isMandatory != null ? isMandatory : ParameterInfo.super.isMandatory();
    this.suggestedValuesOnly = suggestedValuesOnly != null ? suggestedValuesOnly : ParameterInfo.super.suggestedValuesOnly();
    this.enumerationInfo = enumerationInfo;
    this.restrictedViewEnumerationInfo = restrictedViewEnumerationInfo;
    this.tableEnumerationInfo = tableEnumerationInfo;
    this.manualEnumeration = manualEnumeration;
    this.active = active;
  }

  @JsonProperty("id")
  @Override
  public ParameterId id() {
    return id;
  }

  @JsonProperty("name")
  @Override
  public String name() {
    return name;
  }

  @JsonProperty("displayName")
  @Override
  public Optional<String> displayName() {
    return Optional.ofNullable(displayName);
  }

  @JsonProperty("description")
  @Override
  public Optional<String> description() {
    return Optional.ofNullable(description);
  }

  @JsonProperty("defaultValue")
  @Override
  public Object defaultValue() {
    return defaultValue;
  }

  @JsonProperty("defaultValueV1")
  @Override
  public Optional<ParameterDefaultValue> defaultValueV1() {
    return Optional.ofNullable(defaultValueV1);
  }

  @JsonProperty("type")
  @Override
  public ParameterType type() {
    return type;
  }

  @JsonProperty("allowMultipleValues")
  @Override
  public boolean allowMultipleValues() {
    return allowMultipleValues;
  }

  @JsonProperty("hideInDashboard")
  @Override
  public boolean hideInDashboard() {
    return hideInDashboard;
  }

  @JsonProperty("isMandatory")
  @Override
  public boolean isMandatory() {
    return isMandatory;
  }

  @JsonProperty("suggestedValuesOnly")
  @Override
  public boolean suggestedValuesOnly() {
    return suggestedValuesOnly;
  }

  @JsonProperty("enumerationInfo")
  @Override
  public Optional<DatasetEnumerationInfo> enumerationInfo() {
    return Optional.ofNullable(enumerationInfo);
  }

  @JsonProperty("restrictedViewEnumerationInfo")
  @Override
  public Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo() {
    return Optional.ofNullable(restrictedViewEnumerationInfo);
  }

  @JsonProperty("tableEnumerationInfo")
  @Override
  public Optional<TableEnumerationInfo> tableEnumerationInfo() {
    return Optional.ofNullable(tableEnumerationInfo);
  }

  @JsonProperty("manualEnumeration")
  @Override
  public List<String> manualEnumeration() {
    return manualEnumeration;
  }

  @JsonProperty("active")
  @Override
  public boolean active() {
    return active;
  }

  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableParameterInfo
        && equalTo(0, (ImmutableParameterInfo) another);
  }

  private boolean equalTo(int synthetic, ImmutableParameterInfo another) {
    return id.equals(another.id)
        && name.equals(another.name)
        && Objects.equals(displayName, another.displayName)
        && Objects.equals(description, another.description)
        && defaultValue.equals(another.defaultValue)
        && Objects.equals(defaultValueV1, another.defaultValueV1)
        && type.equals(another.type)
        && allowMultipleValues == another.allowMultipleValues
        && hideInDashboard == another.hideInDashboard
        && isMandatory == another.isMandatory
        && suggestedValuesOnly == another.suggestedValuesOnly
        && Objects.equals(enumerationInfo, another.enumerationInfo)
        && Objects.equals(restrictedViewEnumerationInfo, another.restrictedViewEnumerationInfo)
        && Objects.equals(tableEnumerationInfo, another.tableEnumerationInfo)
        && manualEnumeration.equals(another.manualEnumeration)
        && active == another.active;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + id.hashCode();
    h += (h << 5) + name.hashCode();
    h += (h << 5) + Objects.hashCode(displayName);
    h += (h << 5) + Objects.hashCode(description);
    h += (h << 5) + defaultValue.hashCode();
    h += (h << 5) + Objects.hashCode(defaultValueV1);
    h += (h << 5) + type.hashCode();
    h += (h << 5) + Boolean.hashCode(allowMultipleValues);
    h += (h << 5) + Boolean.hashCode(hideInDashboard);
    h += (h << 5) + Boolean.hashCode(isMandatory);
    h += (h << 5) + Boolean.hashCode(suggestedValuesOnly);
    h += (h << 5) + Objects.hashCode(enumerationInfo);
    h += (h << 5) + Objects.hashCode(restrictedViewEnumerationInfo);
    h += (h << 5) + Objects.hashCode(tableEnumerationInfo);
    h += (h << 5) + manualEnumeration.hashCode();
    h += (h << 5) + Boolean.hashCode(active);
    return h;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper("ParameterInfo")
        .omitNullValues()
        .add("id", id)
        .add("name", name)
        .add("displayName", displayName)
        .add("description", description)
        .add("defaultValue", defaultValue)
        .add("defaultValueV1", defaultValueV1)
        .add("type", type)
        .add("allowMultipleValues", allowMultipleValues)
        .add("hideInDashboard", hideInDashboard)
        .add("isMandatory", isMandatory)
        .add("suggestedValuesOnly", suggestedValuesOnly)
        .add("enumerationInfo", enumerationInfo)
        .add("restrictedViewEnumerationInfo", restrictedViewEnumerationInfo)
        .add("tableEnumerationInfo", tableEnumerationInfo)
        .add("manualEnumeration", manualEnumeration)
        .add("active", active)
        .toString();
  }

  @Deprecated
  @JsonDeserialize
  @JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
  @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
  @Generated(from = "ParameterInfo", generator = "Immutables")
  static final class Json implements ParameterInfo {
    @Nullable ParameterId id;
    @Nullable String name;
    @Nullable Optional<String> displayName = Optional.empty();
    @Nullable Optional<String> description = Optional.empty();
    @Nullable Object defaultValue;
    @Nullable Optional<ParameterDefaultValue> defaultValueV1 = Optional.empty();
    @Nullable ParameterType type;
    boolean allowMultipleValues;
    boolean allowMultipleValuesIsSet;
    boolean hideInDashboard;
    boolean hideInDashboardIsSet;
    boolean isMandatory;
    boolean isMandatoryIsSet;
    boolean suggestedValuesOnly;
    boolean suggestedValuesOnlyIsSet;
    @Nullable Optional<DatasetEnumerationInfo> enumerationInfo = Optional.empty();
    @Nullable Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo = Optional.empty();
    @Nullable Optional<TableEnumerationInfo> tableEnumerationInfo = Optional.empty();
    @Nullable List<String> manualEnumeration = ImmutableList.of();
    boolean active;
    boolean activeIsSet;
    @JsonProperty("id")
    public void setId(ParameterId id) {
      this.id = id;
    }
    @JsonProperty("name")
    public void setName(String name) {
      this.name = name;
    }
    @JsonProperty("displayName")
    public void setDisplayName(Optional<String> displayName) {
      this.displayName = displayName;
    }
    @JsonProperty("description")
    public void setDescription(Optional<String> description) {
      this.description = description;
    }
    @JsonProperty("defaultValue")
    public void setDefaultValue(Object defaultValue) {
      this.defaultValue = defaultValue;
    }
    @JsonProperty("defaultValueV1")
    public void setDefaultValueV1(Optional<ParameterDefaultValue> defaultValueV1) {
      this.defaultValueV1 = defaultValueV1;
    }
    @JsonProperty("type")
    public void setType(ParameterType type) {
      this.type = type;
    }
    @JsonProperty("allowMultipleValues")
    public void setAllowMultipleValues(boolean allowMultipleValues) {
      this.allowMultipleValues = allowMultipleValues;
      this.allowMultipleValuesIsSet = true;
    }
    @JsonProperty("hideInDashboard")
    public void setHideInDashboard(boolean hideInDashboard) {
      this.hideInDashboard = hideInDashboard;
      this.hideInDashboardIsSet = true;
    }
    @JsonProperty("isMandatory")
    public void setIsMandatory(boolean isMandatory) {
      this.isMandatory = isMandatory;
      this.isMandatoryIsSet = true;
    }
    @JsonProperty("suggestedValuesOnly")
    public void setSuggestedValuesOnly(boolean suggestedValuesOnly) {
      this.suggestedValuesOnly = suggestedValuesOnly;
      this.suggestedValuesOnlyIsSet = true;
    }
    @JsonProperty("enumerationInfo")
    public void setEnumerationInfo(Optional<DatasetEnumerationInfo> enumerationInfo) {
      this.enumerationInfo = enumerationInfo;
    }
    @JsonProperty("restrictedViewEnumerationInfo")
    public void setRestrictedViewEnumerationInfo(Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo) {
      this.restrictedViewEnumerationInfo = restrictedViewEnumerationInfo;
    }
    @JsonProperty("tableEnumerationInfo")
    public void setTableEnumerationInfo(Optional<TableEnumerationInfo> tableEnumerationInfo) {
      this.tableEnumerationInfo = tableEnumerationInfo;
    }
    @JsonProperty("manualEnumeration")
    public void setManualEnumeration(List<String> manualEnumeration) {
      this.manualEnumeration = manualEnumeration;
    }
    @JsonProperty("active")
    public void setActive(boolean active) {
      this.active = active;
      this.activeIsSet = true;
    }
    @Override
    public ParameterId id() { throw new UnsupportedOperationException(); }
    @Override
    public String name() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> displayName() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<String> description() { throw new UnsupportedOperationException(); }
    @Override
    public Object defaultValue() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<ParameterDefaultValue> defaultValueV1() { throw new UnsupportedOperationException(); }
    @Override
    public ParameterType type() { throw new UnsupportedOperationException(); }
    @Override
    public boolean allowMultipleValues() { throw new UnsupportedOperationException(); }
    @Override
    public boolean hideInDashboard() { throw new UnsupportedOperationException(); }
    @Override
    public boolean isMandatory() { throw new UnsupportedOperationException(); }
    @Override
    public boolean suggestedValuesOnly() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<DatasetEnumerationInfo> enumerationInfo() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo() { throw new UnsupportedOperationException(); }
    @Override
    public Optional<TableEnumerationInfo> tableEnumerationInfo() { throw new UnsupportedOperationException(); }
    @Override
    public List<String> manualEnumeration() { throw new UnsupportedOperationException(); }
    @Override
    public boolean active() { throw new UnsupportedOperationException(); }
  }

  @Deprecated
  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  static ImmutableParameterInfo fromJson(Json json) {
    ParameterInfo.Builder builder = new ParameterInfo.Builder();
    if (json.id != null) {
      builder.id(json.id);
    }
    if (json.name != null) {
      builder.name(json.name);
    }
    if (json.displayName != null) {
      builder.displayName(json.displayName);
    }
    if (json.description != null) {
      builder.description(json.description);
    }
    if (json.defaultValue != null) {
      builder.defaultValue(json.defaultValue);
    }
    if (json.defaultValueV1 != null) {
      builder.defaultValueV1(json.defaultValueV1);
    }
    if (json.type != null) {
      builder.type(json.type);
    }
    if (json.allowMultipleValuesIsSet) {
      builder.allowMultipleValues(json.allowMultipleValues);
    }
    if (json.hideInDashboardIsSet) {
      builder.hideInDashboard(json.hideInDashboard);
    }
    if (json.isMandatoryIsSet) {
      builder.isMandatory(json.isMandatory);
    }
    if (json.suggestedValuesOnlyIsSet) {
      builder.suggestedValuesOnly(json.suggestedValuesOnly);
    }
    if (json.enumerationInfo != null) {
      builder.enumerationInfo(json.enumerationInfo);
    }
    if (json.restrictedViewEnumerationInfo != null) {
      builder.restrictedViewEnumerationInfo(json.restrictedViewEnumerationInfo);
    }
    if (json.tableEnumerationInfo != null) {
      builder.tableEnumerationInfo(json.tableEnumerationInfo);
    }
    if (json.manualEnumeration != null) {
      builder.addAllManualEnumeration(json.manualEnumeration);
    }
    if (json.activeIsSet) {
      builder.active(json.active);
    }
    return builder.build();
  }

  private static ImmutableParameterInfo validate(ImmutableParameterInfo instance) {
    instance.check();
    return instance;
  }

  public static ImmutableParameterInfo copyOf(ParameterInfo instance) {
    if (instance instanceof ImmutableParameterInfo) {
      return (ImmutableParameterInfo) instance;
    }
    return new ParameterInfo.Builder()
        .from(instance)
        .build();
  }

  @Generated(from = "ParameterInfo", generator = "Immutables")
  @NotThreadSafe
  public static class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_NAME = 0x2L;
    private static final long INIT_BIT_DEFAULT_VALUE = 0x4L;
    private static final long INIT_BIT_TYPE = 0x8L;
    private static final long INIT_BIT_ACTIVE = 0x10L;
    private static final long OPT_BIT_ALLOW_MULTIPLE_VALUES = 0x1L;
    private static final long OPT_BIT_HIDE_IN_DASHBOARD = 0x2L;
    private static final long OPT_BIT_IS_MANDATORY = 0x4L;
    private static final long OPT_BIT_SUGGESTED_VALUES_ONLY = 0x8L;
    private long initBits = 0x1fL;
    private long optBits;

    private @Nullable ParameterId id;
    private @Nullable String name;
    private @Nullable String displayName;
    private @Nullable String description;
    private @Nullable Object defaultValue;
    private @Nullable ParameterDefaultValue defaultValueV1;
    private @Nullable ParameterType type;
    private boolean allowMultipleValues;
    private boolean hideInDashboard;
    private boolean isMandatory;
    private boolean suggestedValuesOnly;
    private @Nullable DatasetEnumerationInfo enumerationInfo;
    private @Nullable RestrictedViewEnumerationInfo restrictedViewEnumerationInfo;
    private @Nullable TableEnumerationInfo tableEnumerationInfo;
    private ImmutableList.Builder<String> manualEnumeration = ImmutableList.builder();
    private boolean active;

    public Builder() {
      if (!(this instanceof ParameterInfo.Builder)) {
        throw new UnsupportedOperationException("Use: new ParameterInfo.Builder()");
      }
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder from(ParameterInfo instance) {
      Objects.requireNonNull(instance, "instance");
      id(instance.id());
      name(instance.name());
      Optional<String> displayNameOptional = instance.displayName();
      if (displayNameOptional.isPresent()) {
        displayName(displayNameOptional);
      }
      Optional<String> descriptionOptional = instance.description();
      if (descriptionOptional.isPresent()) {
        description(descriptionOptional);
      }
      defaultValue(instance.defaultValue());
      Optional<ParameterDefaultValue> defaultValueV1Optional = instance.defaultValueV1();
      if (defaultValueV1Optional.isPresent()) {
        defaultValueV1(defaultValueV1Optional);
      }
      type(instance.type());
      allowMultipleValues(instance.allowMultipleValues());
      hideInDashboard(instance.hideInDashboard());
      isMandatory(instance.isMandatory());
      suggestedValuesOnly(instance.suggestedValuesOnly());
      Optional<DatasetEnumerationInfo> enumerationInfoOptional = instance.enumerationInfo();
      if (enumerationInfoOptional.isPresent()) {
        enumerationInfo(enumerationInfoOptional);
      }
      Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfoOptional = instance.restrictedViewEnumerationInfo();
      if (restrictedViewEnumerationInfoOptional.isPresent()) {
        restrictedViewEnumerationInfo(restrictedViewEnumerationInfoOptional);
      }
      Optional<TableEnumerationInfo> tableEnumerationInfoOptional = instance.tableEnumerationInfo();
      if (tableEnumerationInfoOptional.isPresent()) {
        tableEnumerationInfo(tableEnumerationInfoOptional);
      }
      addAllManualEnumeration(instance.manualEnumeration());
      active(instance.active());
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("id")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder id(ParameterId id) {
      this.id = Objects.requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("name")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder name(String name) {
      this.name = Objects.requireNonNull(name, "name");
      initBits &= ~INIT_BIT_NAME;
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder displayName(String displayName) {
      this.displayName = Objects.requireNonNull(displayName, "displayName");
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("displayName")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder displayName(Optional<? extends String> displayName) {
      this.displayName = displayName.orElse(null);
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder description(String description) {
      this.description = Objects.requireNonNull(description, "description");
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("description")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder description(Optional<? extends String> description) {
      this.description = description.orElse(null);
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("defaultValue")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder defaultValue(Object defaultValue) {
      this.defaultValue = Objects.requireNonNull(defaultValue, "defaultValue");
      initBits &= ~INIT_BIT_DEFAULT_VALUE;
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder defaultValueV1(ParameterDefaultValue defaultValueV1) {
      this.defaultValueV1 = Objects.requireNonNull(defaultValueV1, "defaultValueV1");
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("defaultValueV1")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder defaultValueV1(Optional<? extends ParameterDefaultValue> defaultValueV1) {
      this.defaultValueV1 = defaultValueV1.orElse(null);
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("type")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder type(ParameterType type) {
      this.type = Objects.requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("allowMultipleValues")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder allowMultipleValues(boolean allowMultipleValues) {
      this.allowMultipleValues = allowMultipleValues;
      optBits |= OPT_BIT_ALLOW_MULTIPLE_VALUES;
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("hideInDashboard")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder hideInDashboard(boolean hideInDashboard) {
      this.hideInDashboard = hideInDashboard;
      optBits |= OPT_BIT_HIDE_IN_DASHBOARD;
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("isMandatory")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder isMandatory(boolean isMandatory) {
      this.isMandatory = isMandatory;
      optBits |= OPT_BIT_IS_MANDATORY;
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("suggestedValuesOnly")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder suggestedValuesOnly(boolean suggestedValuesOnly) {
      this.suggestedValuesOnly = suggestedValuesOnly;
      optBits |= OPT_BIT_SUGGESTED_VALUES_ONLY;
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder enumerationInfo(DatasetEnumerationInfo enumerationInfo) {
      this.enumerationInfo = Objects.requireNonNull(enumerationInfo, "enumerationInfo");
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("enumerationInfo")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder enumerationInfo(Optional<? extends DatasetEnumerationInfo> enumerationInfo) {
      this.enumerationInfo = enumerationInfo.orElse(null);
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder restrictedViewEnumerationInfo(RestrictedViewEnumerationInfo restrictedViewEnumerationInfo) {
      this.restrictedViewEnumerationInfo = Objects.requireNonNull(restrictedViewEnumerationInfo, "restrictedViewEnumerationInfo");
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("restrictedViewEnumerationInfo")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder restrictedViewEnumerationInfo(Optional<? extends RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo) {
      this.restrictedViewEnumerationInfo = restrictedViewEnumerationInfo.orElse(null);
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder tableEnumerationInfo(TableEnumerationInfo tableEnumerationInfo) {
      this.tableEnumerationInfo = Objects.requireNonNull(tableEnumerationInfo, "tableEnumerationInfo");
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("tableEnumerationInfo")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder tableEnumerationInfo(Optional<? extends TableEnumerationInfo> tableEnumerationInfo) {
      this.tableEnumerationInfo = tableEnumerationInfo.orElse(null);
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder addManualEnumeration(String element) {
      this.manualEnumeration.add(element);
      return (ParameterInfo.Builder) this;
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder addManualEnumeration(String... elements) {
      this.manualEnumeration.add(elements);
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("manualEnumeration")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder manualEnumeration(Iterable<? extends String> elements) {
      this.manualEnumeration = ImmutableList.builder();
      return addAllManualEnumeration(elements);
    }

    @CanIgnoreReturnValue
    public final ParameterInfo.Builder addAllManualEnumeration(Iterable<? extends String> elements) {
      this.manualEnumeration.addAll(elements);
      return (ParameterInfo.Builder) this;
    }

    @JsonProperty("active")
    @CanIgnoreReturnValue
    public final ParameterInfo.Builder active(boolean active) {
      this.active = active;
      initBits &= ~INIT_BIT_ACTIVE;
      return (ParameterInfo.Builder) this;
    }

    public ImmutableParameterInfo build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return validate(new ImmutableParameterInfo(
          id,
          name,
          displayName,
          description,
          defaultValue,
          defaultValueV1,
          type,
          (optBits & OPT_BIT_ALLOW_MULTIPLE_VALUES) != 0 ? (Boolean) allowMultipleValues : null,
          (optBits & OPT_BIT_HIDE_IN_DASHBOARD) != 0 ? (Boolean) hideInDashboard : null,
          (optBits & OPT_BIT_IS_MANDATORY) != 0 ? (Boolean) isMandatory : null,
          (optBits & OPT_BIT_SUGGESTED_VALUES_ONLY) != 0 ? (Boolean) suggestedValuesOnly : null,
          enumerationInfo,
          restrictedViewEnumerationInfo,
          tableEnumerationInfo,
          manualEnumeration.build(),
          active));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_NAME) != 0) attributes.add("name");
      if ((initBits & INIT_BIT_DEFAULT_VALUE) != 0) attributes.add("defaultValue");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_ACTIVE) != 0) attributes.add("active");
      return "Cannot build ParameterInfo, some of required attributes are not set " + attributes;
    }
  }
}
