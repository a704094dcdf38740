package latitude.api.parameters;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonAutoDetect;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.errorprone.annotations.CanIgnoreReturnValue;
import shadow.palantir.driver.javax.annotation.CheckReturnValue;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.javax.annotation.ParametersAreNonnullByDefault;
import shadow.palantir.driver.javax.annotation.concurrent.Immutable;
import shadow.palantir.driver.javax.annotation.concurrent.NotThreadSafe;
import shadow.palantir.driver.org.immutables.value.Generated;

@ParametersAreNonnullByDefault
@CheckReturnValue
@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Generated(
        from = "LocalParameterInfo",
        generator = "Immutables"
)
@Immutable
final class ImmutableLocalParameterInfo implements LocalParameterInfo {
    private final ParameterId id;
    private final String name;
    @Nullable
    private final String description;
    private final Object defaultValue;
    private final ParameterType type;
    private final boolean allowMultipleValues;
    private final boolean usesMultipleValues;
    private final boolean hideInDashboard;
    @Nullable
    private final DatasetEnumerationInfo enumerationInfo;
    @Nullable
    private final RestrictedViewEnumerationInfo restrictedViewEnumerationInfo;
    @Nullable
    private final TableEnumerationInfo tableEnumerationInfo;
    private static final byte STAGE_INITIALIZING = -1;
    private static final byte STAGE_UNINITIALIZED = 0;
    private static final byte STAGE_INITIALIZED = 1;

    private ImmutableLocalParameterInfo(ImmutableLocalParameterInfo.Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.defaultValue = builder.defaultValue;
        this.type = builder.type;
        this.enumerationInfo = builder.enumerationInfo;
        this.restrictedViewEnumerationInfo = builder.restrictedViewEnumerationInfo;
        this.tableEnumerationInfo = builder.tableEnumerationInfo;
        if (builder.allowMultipleValuesIsSet()) {
            this.initShim.allowMultipleValues(builder.allowMultipleValues);
        }

        if (builder.usesMultipleValuesIsSet()) {
            this.initShim.usesMultipleValues(builder.usesMultipleValues);
        }

        if (builder.hideInDashboardIsSet()) {
            this.initShim.hideInDashboard(builder.hideInDashboard);
        }

        this.allowMultipleValues = this.initShim.allowMultipleValues();
        this.usesMultipleValues = this.initShim.usesMultipleValues();
        this.hideInDashboard = this.initShim.hideInDashboard();
        this.initShim = null;
    }

    private ImmutableLocalParameterInfo(
            ParameterId id,
            String name,
            @Nullable String description,
            Object defaultValue,
            ParameterType type,
            boolean allowMultipleValues,
            boolean usesMultipleValues,
            boolean hideInDashboard,
            @Nullable DatasetEnumerationInfo enumerationInfo,
            @Nullable RestrictedViewEnumerationInfo restrictedViewEnumerationInfo,
            @Nullable TableEnumerationInfo tableEnumerationInfo) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.defaultValue = defaultValue;
        this.type = type;
        this.allowMultipleValues = allowMultipleValues;
        this.usesMultipleValues = usesMultipleValues;
        this.hideInDashboard = hideInDashboard;
        this.enumerationInfo = enumerationInfo;
        this.restrictedViewEnumerationInfo = restrictedViewEnumerationInfo;
        this.tableEnumerationInfo = tableEnumerationInfo;
        this.initShim = null;
    }

    private transient volatile ImmutableLocalParameterInfo.InitShim initShim = new ImmutableLocalParameterInfo.InitShim();

    @Generated(
            from = "LocalParameterInfo",
            generator = "Immutables"
    )
    private final class InitShim {
        private byte allowMultipleValuesBuildStage = 0;
        private boolean allowMultipleValues;

        boolean allowMultipleValues() {
            if (this.allowMultipleValuesBuildStage == -1) {
                throw new IllegalStateException(this.formatInitCycleMessage());
            } else {
                if (this.allowMultipleValuesBuildStage == 0) {
                    this.allowMultipleValuesBuildStage = -1;
                    this.allowMultipleValues = ImmutableLocalParameterInfo.this.allowMultipleValuesInitialize();
                    this.allowMultipleValuesBuildStage = 1;
                }

                return this.allowMultipleValues;
            }
        }

        void allowMultipleValues(boolean allowMultipleValues) {
            this.allowMultipleValues = allowMultipleValues;
            this.allowMultipleValuesBuildStage = 1;
        }

        private byte usesMultipleValuesBuildStage = 0;
        private boolean usesMultipleValues;

        boolean usesMultipleValues() {
            if (this.usesMultipleValuesBuildStage == -1) {
                throw new IllegalStateException(this.formatInitCycleMessage());
            } else {
                if (this.usesMultipleValuesBuildStage == 0) {
                    this.usesMultipleValuesBuildStage = -1;
                    this.usesMultipleValues = ImmutableLocalParameterInfo.this.usesMultipleValuesInitialize();
                    this.usesMultipleValuesBuildStage = 1;
                }

                return this.usesMultipleValues;
            }
        }

        void usesMultipleValues(boolean usesMultipleValues) {
            this.usesMultipleValues = usesMultipleValues;
            this.usesMultipleValuesBuildStage = 1;
        }

        private byte hideInDashboardBuildStage = 0;
        private boolean hideInDashboard;

        boolean hideInDashboard() {
            if (this.hideInDashboardBuildStage == -1) {
                throw new IllegalStateException(this.formatInitCycleMessage());
            } else {
                if (this.hideInDashboardBuildStage == 0) {
                    this.hideInDashboardBuildStage = -1;
                    this.hideInDashboard = ImmutableLocalParameterInfo.this.hideInDashboardInitialize();
                    this.hideInDashboardBuildStage = 1;
                }

                return this.hideInDashboard;
            }
        }

        void hideInDashboard(boolean hideInDashboard) {
            this.hideInDashboard = hideInDashboard;
            this.hideInDashboardBuildStage = 1;
        }

        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (this.allowMultipleValuesBuildStage == -1) {
                attributes.add("allowMultipleValues");
            }

            if (this.usesMultipleValuesBuildStage == -1) {
                attributes.add("usesMultipleValues");
            }

            if (this.hideInDashboardBuildStage == -1) {
                attributes.add("hideInDashboard");
            }

            return "Cannot build LocalParameterInfo, attribute initializers form cycle " + attributes;
        }
    }

    private boolean allowMultipleValuesInitialize() {
        return LocalParameterInfo.super.allowMultipleValues();
    }

    private boolean usesMultipleValuesInitialize() {
        return LocalParameterInfo.super.usesMultipleValues();
    }

    private boolean hideInDashboardInitialize() {
        return LocalParameterInfo.super.hideInDashboard();
    }

    @Override
    @JsonProperty("id")
    public ParameterId id() {
        return this.id;
    }

    @Override
    @JsonProperty("name")
    public String name() {
        return this.name;
    }

    @Override
    @JsonProperty("description")
    public Optional<String> description() {
        return Optional.ofNullable(this.description);
    }

    @Override
    @JsonProperty("defaultValue")
    public Object defaultValue() {
        return this.defaultValue;
    }

    @Override
    @JsonProperty("type")
    public ParameterType type() {
        return this.type;
    }

    @Override
    @JsonProperty("allowMultipleValues")
    public boolean allowMultipleValues() {
        ImmutableLocalParameterInfo.InitShim shim = this.initShim;
        return shim != null ? shim.allowMultipleValues() : this.allowMultipleValues;
    }

    @Override
    @JsonProperty("usesMultipleValues")
    public boolean usesMultipleValues() {
        ImmutableLocalParameterInfo.InitShim shim = this.initShim;
        return shim != null ? shim.usesMultipleValues() : this.usesMultipleValues;
    }

    @Override
    @JsonProperty("hideInDashboard")
    public boolean hideInDashboard() {
        ImmutableLocalParameterInfo.InitShim shim = this.initShim;
        return shim != null ? shim.hideInDashboard() : this.hideInDashboard;
    }

    @Override
    @JsonProperty("enumerationInfo")
    public Optional<DatasetEnumerationInfo> enumerationInfo() {
        return Optional.ofNullable(this.enumerationInfo);
    }

    @Override
    @JsonProperty("restrictedViewEnumerationInfo")
    public Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo() {
        return Optional.ofNullable(this.restrictedViewEnumerationInfo);
    }

    @Override
    @JsonProperty("tableEnumerationInfo")
    public Optional<TableEnumerationInfo> tableEnumerationInfo() {
        return Optional.ofNullable(this.tableEnumerationInfo);
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#id() id} attribute. A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for id
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withId(ParameterId value) {
        if (this.id == value) {
            return this;
        } else {
            ParameterId newValue = Objects.requireNonNull(value, "id");
            return validate(new ImmutableLocalParameterInfo(
                    newValue,
                    this.name,
                    this.description,
                    this.defaultValue,
                    this.type,
                    this.allowMultipleValues,
                    this.usesMultipleValues,
                    this.hideInDashboard,
                    this.enumerationInfo,
                    this.restrictedViewEnumerationInfo,
                    this.tableEnumerationInfo));
        }
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#name() name} attribute. An equals check used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for name
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withName(String value) {
        String newValue = Objects.requireNonNull(value, "name");
        return this.name.equals(newValue) ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                newValue,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                this.restrictedViewEnumerationInfo,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link LocalParameterInfo#description() description} attribute.
     * @param value The value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withDescription(String value) {
        String newValue = Objects.requireNonNull(value, "description");
        return Objects.equals(this.description, newValue) ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                newValue,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                this.restrictedViewEnumerationInfo,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link LocalParameterInfo#description() description} attribute. An equals check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for description
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withDescription(Optional<String> optional) {
        String value = optional.orElse(null);
        return Objects.equals(this.description, value) ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                value,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                this.restrictedViewEnumerationInfo,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#defaultValue() defaultValue} attribute. A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for defaultValue
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withDefaultValue(Object value) {
        if (this.defaultValue == value) {
            return this;
        } else {
            Object newValue = Objects.requireNonNull(value, "defaultValue");
            return validate(new ImmutableLocalParameterInfo(
                    this.id,
                    this.name,
                    this.description,
                    newValue,
                    this.type,
                    this.allowMultipleValues,
                    this.usesMultipleValues,
                    this.hideInDashboard,
                    this.enumerationInfo,
                    this.restrictedViewEnumerationInfo,
                    this.tableEnumerationInfo));
        }
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#type() type} attribute. A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for type
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withType(ParameterType value) {
        ParameterType newValue = Objects.requireNonNull(value, "type");
        return this.type == newValue ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                newValue,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                this.restrictedViewEnumerationInfo,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#allowMultipleValues() allowMultipleValues} attribute. A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for allowMultipleValues
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withAllowMultipleValues(boolean value) {
        if (this.allowMultipleValues == value) {
            return this;
        } else {
            return validate(new ImmutableLocalParameterInfo(
                    this.id,
                    this.name,
                    this.description,
                    this.defaultValue,
                    this.type,
                    value,
                    this.usesMultipleValues,
                    this.hideInDashboard,
                    this.enumerationInfo,
                    this.restrictedViewEnumerationInfo,
                    this.tableEnumerationInfo));
        }
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#usesMultipleValues() usesMultipleValues} attribute. A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for usesMultipleValues
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withUsesMultipleValues(boolean value) {
        if (this.usesMultipleValues == value) {
            return this;
        } else {
            return validate(new ImmutableLocalParameterInfo(
                    this.id,
                    this.name,
                    this.description,
                    this.defaultValue,
                    this.type,
                    this.allowMultipleValues,
                    value,
                    this.hideInDashboard,
                    this.enumerationInfo,
                    this.restrictedViewEnumerationInfo,
                    this.tableEnumerationInfo));
        }
    }

    /**
     * Copy the current immutable object by setting a value for the {@link LocalParameterInfo#hideInDashboard() hideInDashboard} attribute. A value equality check is used to prevent copying of the same value by returning {@code this}.
     * @param value A new value for hideInDashboard
     * @return A modified copy of the {@code this} object
     */
    public final ImmutableLocalParameterInfo withHideInDashboard(boolean value) {
        if (this.hideInDashboard == value) {
            return this;
        } else {
            return validate(new ImmutableLocalParameterInfo(
                    this.id,
                    this.name,
                    this.description,
                    this.defaultValue,
                    this.type,
                    this.allowMultipleValues,
                    this.usesMultipleValues,
                    value,
                    this.enumerationInfo,
                    this.restrictedViewEnumerationInfo,
                    this.tableEnumerationInfo));
        }
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link LocalParameterInfo#enumerationInfo() enumerationInfo} attribute.
     * @param value The value for enumerationInfo
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withEnumerationInfo(DatasetEnumerationInfo value) {
        DatasetEnumerationInfo newValue = Objects.requireNonNull(value, "enumerationInfo");
        return this.enumerationInfo == newValue ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                newValue,
                this.restrictedViewEnumerationInfo,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link LocalParameterInfo#enumerationInfo() enumerationInfo} attribute. A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for enumerationInfo
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withEnumerationInfo(Optional<? extends DatasetEnumerationInfo> optional) {
        DatasetEnumerationInfo value = optional.orElse(null);
        return this.enumerationInfo == value ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                value,
                this.restrictedViewEnumerationInfo,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link LocalParameterInfo#restrictedViewEnumerationInfo() restrictedViewEnumerationInfo} attribute.
     * @param value The value for restrictedViewEnumerationInfo
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withRestrictedViewEnumerationInfo(RestrictedViewEnumerationInfo value) {
        RestrictedViewEnumerationInfo newValue = Objects.requireNonNull(value, "restrictedViewEnumerationInfo");
        return this.restrictedViewEnumerationInfo == newValue ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                newValue,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link LocalParameterInfo#restrictedViewEnumerationInfo() restrictedViewEnumerationInfo} attribute. A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for restrictedViewEnumerationInfo
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withRestrictedViewEnumerationInfo(Optional<? extends RestrictedViewEnumerationInfo> optional) {
        RestrictedViewEnumerationInfo value = optional.orElse(null);
        return this.restrictedViewEnumerationInfo == value ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                value,
                this.tableEnumerationInfo));
    }

    /**
     * Copy the current immutable object by setting a <i>present</i> value for the optional {@link LocalParameterInfo#tableEnumerationInfo() tableEnumerationInfo} attribute.
     * @param value The value for tableEnumerationInfo
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withTableEnumerationInfo(TableEnumerationInfo value) {
        TableEnumerationInfo newValue = Objects.requireNonNull(value, "tableEnumerationInfo");
        return this.tableEnumerationInfo == newValue ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                this.restrictedViewEnumerationInfo,
                newValue));
    }

    /**
     * Copy the current immutable object by setting an optional value for the {@link LocalParameterInfo#tableEnumerationInfo() tableEnumerationInfo} attribute. A shallow reference equality check is used on unboxed optional value to prevent copying of the same value by returning {@code this}.
     * @param optional A value for tableEnumerationInfo
     * @return A modified copy of {@code this} object
     */
    public final ImmutableLocalParameterInfo withTableEnumerationInfo(Optional<? extends TableEnumerationInfo> optional) {
        TableEnumerationInfo value = optional.orElse(null);
        return this.tableEnumerationInfo == value ? this : validate(new ImmutableLocalParameterInfo(
                this.id,
                this.name,
                this.description,
                this.defaultValue,
                this.type,
                this.allowMultipleValues,
                this.usesMultipleValues,
                this.hideInDashboard,
                this.enumerationInfo,
                this.restrictedViewEnumerationInfo,
                value));
    }

    /**
     * This instance is equal to all instances of {@code ImmutableLocalParameterInfo} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) {
            return true;
        } else {
            return another instanceof ImmutableLocalParameterInfo && this.equalTo(0, (ImmutableLocalParameterInfo)another);
        }
    }

    private boolean equalTo(int synthetic, ImmutableLocalParameterInfo another) {
        return this.id.equals(another.id)
                && this.name.equals(another.name)
                && Objects.equals(this.description, another.description)
                && this.defaultValue.equals(another.defaultValue)
                && this.type.equals(another.type)
                && this.allowMultipleValues == another.allowMultipleValues
                && this.usesMultipleValues == another.usesMultipleValues
                && this.hideInDashboard == another.hideInDashboard
                && Objects.equals(this.enumerationInfo, another.enumerationInfo)
                && Objects.equals(this.restrictedViewEnumerationInfo, another.restrictedViewEnumerationInfo)
                && Objects.equals(this.tableEnumerationInfo, another.tableEnumerationInfo);
    }

    /**
     * Computes a hash code from attributes: {@code id}, {@code name}, {@code description}, {@code defaultValue}, {@code type}, {@code allowMultipleValues}, {@code usesMultipleValues}, {@code hideInDashboard}, {@code enumerationInfo}, {@code restrictedViewEnumerationInfo}, {@code tableEnumerationInfo}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + this.id.hashCode();
        h += (h << 5) + this.name.hashCode();
        h += (h << 5) + Objects.hashCode(this.description);
        h += (h << 5) + this.defaultValue.hashCode();
        h += (h << 5) + this.type.hashCode();
        h += (h << 5) + Boolean.hashCode(this.allowMultipleValues);
        h += (h << 5) + Boolean.hashCode(this.usesMultipleValues);
        h += (h << 5) + Boolean.hashCode(this.hideInDashboard);
        h += (h << 5) + Objects.hashCode(this.enumerationInfo);
        h += (h << 5) + Objects.hashCode(this.restrictedViewEnumerationInfo);
        h += (h << 5) + Objects.hashCode(this.tableEnumerationInfo);
        return h;
    }

    /**
     * Prints the immutable value {@code LocalParameterInfo} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("LocalParameterInfo")).append("{");
        builder.append("id=").append(this.id);
        builder.append(", ");
        builder.append("name=").append(this.name);
        if (this.description != null) {
            builder.append(", ");
            builder.append("description=").append(this.description);
        }

        builder.append(", ");
        builder.append("defaultValue=").append(this.defaultValue);
        builder.append(", ");
        builder.append("type=").append(this.type);
        builder.append(", ");
        builder.append("allowMultipleValues=").append(this.allowMultipleValues);
        builder.append(", ");
        builder.append("usesMultipleValues=").append(this.usesMultipleValues);
        builder.append(", ");
        builder.append("hideInDashboard=").append(this.hideInDashboard);
        if (this.enumerationInfo != null) {
            builder.append(", ");
            builder.append("enumerationInfo=").append(this.enumerationInfo);
        }

        if (this.restrictedViewEnumerationInfo != null) {
            builder.append(", ");
            builder.append("restrictedViewEnumerationInfo=").append(this.restrictedViewEnumerationInfo);
        }

        if (this.tableEnumerationInfo != null) {
            builder.append(", ");
            builder.append("tableEnumerationInfo=").append(this.tableEnumerationInfo);
        }

        return builder.append("}").toString();
    }

    /**
     * Utility type used to correctly read immutable object from JSON representation. @deprecated Do not use this type directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Generated(
            from = "LocalParameterInfo",
            generator = "Immutables"
    )
    @Deprecated
    @JsonDeserialize
    @JsonAutoDetect(
            fieldVisibility = JsonAutoDetect.Visibility.NONE
    )
    static final class Json implements LocalParameterInfo {
        @Nullable
        ParameterId id;
        @Nullable
        String name;
        @Nullable
        Optional<String> description = Optional.empty();
        @Nullable
        Object defaultValue;
        @Nullable
        ParameterType type;
        boolean allowMultipleValues;
        boolean allowMultipleValuesIsSet;
        boolean usesMultipleValues;
        boolean usesMultipleValuesIsSet;
        boolean hideInDashboard;
        boolean hideInDashboardIsSet;
        @Nullable
        Optional<DatasetEnumerationInfo> enumerationInfo = Optional.empty();
        @Nullable
        Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo = Optional.empty();
        @Nullable
        Optional<TableEnumerationInfo> tableEnumerationInfo = Optional.empty();

        Json() {
        }

        @JsonProperty("id")
        public void setId(ParameterId id) {
            this.id = id;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("description")
        public void setDescription(Optional<String> description) {
            this.description = description;
        }

        @JsonProperty("defaultValue")
        public void setDefaultValue(Object defaultValue) {
            this.defaultValue = defaultValue;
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

        @JsonProperty("usesMultipleValues")
        public void setUsesMultipleValues(boolean usesMultipleValues) {
            this.usesMultipleValues = usesMultipleValues;
            this.usesMultipleValuesIsSet = true;
        }

        @JsonProperty("hideInDashboard")
        public void setHideInDashboard(boolean hideInDashboard) {
            this.hideInDashboard = hideInDashboard;
            this.hideInDashboardIsSet = true;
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

        @Override
        public ParameterId id() {
            throw new UnsupportedOperationException();
        }

        @Override
        public String name() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> description() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object defaultValue() {
            throw new UnsupportedOperationException();
        }

        @Override
        public ParameterType type() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean allowMultipleValues() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean usesMultipleValues() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hideInDashboard() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<DatasetEnumerationInfo> enumerationInfo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<TableEnumerationInfo> tableEnumerationInfo() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * @param json A JSON-bindable data structure
     * @return An immutable value type
     * @deprecated Do not use this method directly, it exists only for the <em>Jackson</em>-binding infrastructure
     */
    @Deprecated
    @JsonCreator(
            mode = JsonCreator.Mode.DELEGATING
    )
    static ImmutableLocalParameterInfo fromJson(ImmutableLocalParameterInfo.Json json) {
        LocalParameterInfo.Builder builder = new LocalParameterInfo.Builder();
        if (json.id != null) {
            builder.id(json.id);
        }

        if (json.name != null) {
            builder.name(json.name);
        }

        if (json.description != null) {
            builder.description(json.description);
        }

        if (json.defaultValue != null) {
            builder.defaultValue(json.defaultValue);
        }

        if (json.type != null) {
            builder.type(json.type);
        }

        if (json.allowMultipleValuesIsSet) {
            builder.allowMultipleValues(json.allowMultipleValues);
        }

        if (json.usesMultipleValuesIsSet) {
            builder.usesMultipleValues(json.usesMultipleValues);
        }

        if (json.hideInDashboardIsSet) {
            builder.hideInDashboard(json.hideInDashboard);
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

        return builder.build();
    }

    private static ImmutableLocalParameterInfo validate(ImmutableLocalParameterInfo instance) {
        instance.check();
        return instance;
    }

    /**
     * Creates an immutable copy of a {@link LocalParameterInfo} value. Uses accessors to get values to initialize the new immutable instance. If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable LocalParameterInfo instance
     */
    public static ImmutableLocalParameterInfo copyOf(LocalParameterInfo instance) {
        if (instance instanceof ImmutableLocalParameterInfo) {
            return (ImmutableLocalParameterInfo)instance;
        } else {
            return (new LocalParameterInfo.Builder()).from(instance).build();
        }
    }

    /**
     * Builds instances of type {@link ImmutableLocalParameterInfo ImmutableLocalParameterInfo}. Initialize attributes and then invoke the {@link #build()} method to create an immutable instance. <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection, but instead used immediately to create instances.</em>
     */
    @Generated(
            from = "LocalParameterInfo",
            generator = "Immutables"
    )
    @NotThreadSafe
    public static class Builder {
        private static final long INIT_BIT_ID = 1L;
        private static final long INIT_BIT_NAME = 2L;
        private static final long INIT_BIT_DEFAULT_VALUE = 4L;
        private static final long INIT_BIT_TYPE = 8L;
        private static final long OPT_BIT_ALLOW_MULTIPLE_VALUES = 1L;
        private static final long OPT_BIT_USES_MULTIPLE_VALUES = 2L;
        private static final long OPT_BIT_HIDE_IN_DASHBOARD = 4L;
        private long initBits = 15L;
        private long optBits;
        @Nullable
        private ParameterId id;
        @Nullable
        private String name;
        @Nullable
        private String description;
        @Nullable
        private Object defaultValue;
        @Nullable
        private ParameterType type;
        private boolean allowMultipleValues;
        private boolean usesMultipleValues;
        private boolean hideInDashboard;
        @Nullable
        private DatasetEnumerationInfo enumerationInfo;
        @Nullable
        private RestrictedViewEnumerationInfo restrictedViewEnumerationInfo;
        @Nullable
        private TableEnumerationInfo tableEnumerationInfo;

        public Builder() {
            if (!(this instanceof LocalParameterInfo.Builder)) {
                throw new UnsupportedOperationException("Use: new LocalParameterInfo.Builder()");
            }
        }

        /**
         * Fill a builder with attribute values from the provided {@code LocalParameterInfo} instance. Regular attribute values will be replaced with those from the given instance. Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder from(LocalParameterInfo instance) {
            Objects.requireNonNull(instance, "instance");
            this.id(instance.id());
            this.name(instance.name());
            Optional<String> descriptionOptional = instance.description();
            if (descriptionOptional.isPresent()) {
                this.description(descriptionOptional);
            }

            this.defaultValue(instance.defaultValue());
            this.type(instance.type());
            this.allowMultipleValues(instance.allowMultipleValues());
            this.usesMultipleValues(instance.usesMultipleValues());
            this.hideInDashboard(instance.hideInDashboard());
            Optional<DatasetEnumerationInfo> enumerationInfoOptional = instance.enumerationInfo();
            if (enumerationInfoOptional.isPresent()) {
                this.enumerationInfo(enumerationInfoOptional);
            }

            Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfoOptional = instance.restrictedViewEnumerationInfo();
            if (restrictedViewEnumerationInfoOptional.isPresent()) {
                this.restrictedViewEnumerationInfo(restrictedViewEnumerationInfoOptional);
            }

            Optional<TableEnumerationInfo> tableEnumerationInfoOptional = instance.tableEnumerationInfo();
            if (tableEnumerationInfoOptional.isPresent()) {
                this.tableEnumerationInfo(tableEnumerationInfoOptional);
            }

            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#id() id} attribute.
         * @param id The value for id
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("id")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder id(ParameterId id) {
            this.id = Objects.requireNonNull(id, "id");
            this.initBits &= -2L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#name() name} attribute.
         * @param name The value for name
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("name")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder name(String name) {
            this.name = Objects.requireNonNull(name, "name");
            this.initBits &= -3L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#description() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder description(String description) {
            this.description = Objects.requireNonNull(description, "description");
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#description() description} to description.
         * @param description The value for description
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("description")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder description(Optional<String> description) {
            this.description = description.orElse(null);
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#defaultValue() defaultValue} attribute.
         * @param defaultValue The value for defaultValue
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("defaultValue")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder defaultValue(Object defaultValue) {
            this.defaultValue = Objects.requireNonNull(defaultValue, "defaultValue");
            this.initBits &= -5L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#type() type} attribute.
         * @param type The value for type
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("type")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder type(ParameterType type) {
            this.type = Objects.requireNonNull(type, "type");
            this.initBits &= -9L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#allowMultipleValues() allowMultipleValues} attribute. <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LocalParameterInfo#allowMultipleValues() allowMultipleValues}.</em>
         * @param allowMultipleValues The value for allowMultipleValues
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("allowMultipleValues")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder allowMultipleValues(boolean allowMultipleValues) {
            this.allowMultipleValues = allowMultipleValues;
            this.optBits |= 1L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#usesMultipleValues() usesMultipleValues} attribute. <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LocalParameterInfo#usesMultipleValues() usesMultipleValues}.</em>
         * @param usesMultipleValues The value for usesMultipleValues
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("usesMultipleValues")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder usesMultipleValues(boolean usesMultipleValues) {
            this.usesMultipleValues = usesMultipleValues;
            this.optBits |= 2L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the value for the {@link LocalParameterInfo#hideInDashboard() hideInDashboard} attribute. <p><em>If not set, this attribute will have a default value as returned by the initializer of {@link LocalParameterInfo#hideInDashboard() hideInDashboard}.</em>
         * @param hideInDashboard The value for hideInDashboard
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("hideInDashboard")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder hideInDashboard(boolean hideInDashboard) {
            this.hideInDashboard = hideInDashboard;
            this.optBits |= 4L;
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#enumerationInfo() enumerationInfo} to enumerationInfo.
         * @param enumerationInfo The value for enumerationInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder enumerationInfo(DatasetEnumerationInfo enumerationInfo) {
            this.enumerationInfo = Objects.requireNonNull(enumerationInfo, "enumerationInfo");
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#enumerationInfo() enumerationInfo} to enumerationInfo.
         * @param enumerationInfo The value for enumerationInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("enumerationInfo")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder enumerationInfo(Optional<? extends DatasetEnumerationInfo> enumerationInfo) {
            this.enumerationInfo = enumerationInfo.orElse(null);
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#restrictedViewEnumerationInfo() restrictedViewEnumerationInfo} to restrictedViewEnumerationInfo.
         * @param restrictedViewEnumerationInfo The value for restrictedViewEnumerationInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder restrictedViewEnumerationInfo(RestrictedViewEnumerationInfo restrictedViewEnumerationInfo) {
            this.restrictedViewEnumerationInfo = Objects.requireNonNull(restrictedViewEnumerationInfo, "restrictedViewEnumerationInfo");
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#restrictedViewEnumerationInfo() restrictedViewEnumerationInfo} to restrictedViewEnumerationInfo.
         * @param restrictedViewEnumerationInfo The value for restrictedViewEnumerationInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("restrictedViewEnumerationInfo")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder restrictedViewEnumerationInfo(Optional<? extends RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo) {
            this.restrictedViewEnumerationInfo = restrictedViewEnumerationInfo.orElse(null);
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#tableEnumerationInfo() tableEnumerationInfo} to tableEnumerationInfo.
         * @param tableEnumerationInfo The value for tableEnumerationInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder tableEnumerationInfo(TableEnumerationInfo tableEnumerationInfo) {
            this.tableEnumerationInfo = Objects.requireNonNull(tableEnumerationInfo, "tableEnumerationInfo");
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Initializes the optional value {@link LocalParameterInfo#tableEnumerationInfo() tableEnumerationInfo} to tableEnumerationInfo.
         * @param tableEnumerationInfo The value for tableEnumerationInfo
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonProperty("tableEnumerationInfo")
        @CanIgnoreReturnValue
        public final LocalParameterInfo.Builder tableEnumerationInfo(Optional<? extends TableEnumerationInfo> tableEnumerationInfo) {
            this.tableEnumerationInfo = tableEnumerationInfo.orElse(null);
            return (LocalParameterInfo.Builder)this;
        }

        /**
         * Builds a new {@link ImmutableLocalParameterInfo ImmutableLocalParameterInfo}.
         * @return An immutable instance of LocalParameterInfo
         * @throws IllegalStateException if any required attributes are missing
         */
        public ImmutableLocalParameterInfo build() {
            if (this.initBits != 0L) {
                throw new IllegalStateException(this.formatRequiredAttributesMessage());
            } else {
                return ImmutableLocalParameterInfo.validate(new ImmutableLocalParameterInfo(this));
            }
        }

        private boolean allowMultipleValuesIsSet() {
            return (this.optBits & 1L) != 0L;
        }

        private boolean usesMultipleValuesIsSet() {
            return (this.optBits & 2L) != 0L;
        }

        private boolean hideInDashboardIsSet() {
            return (this.optBits & 4L) != 0L;
        }

        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((this.initBits & 1L) != 0L) {
                attributes.add("id");
            }

            if ((this.initBits & 2L) != 0L) {
                attributes.add("name");
            }

            if ((this.initBits & 4L) != 0L) {
                attributes.add("defaultValue");
            }

            if ((this.initBits & 8L) != 0L) {
                attributes.add("type");
            }

            return "Cannot build LocalParameterInfo, some of required attributes are not set " + attributes;
        }
    }
}
