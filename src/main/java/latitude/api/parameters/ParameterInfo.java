/*
 * Describes a parameter as an Immutables value type that Jackson reads and writes through the
 * generated ImmutableParameterInfo. Values come from the builder or the string shortcuts, and each
 * build runs check(). That check rejects bad client input with 400 errors in two cases: more than
 * one enumeration source, or a relative date default on a parameter that is not of DATE type.
 */
package latitude.api.parameters;

import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;
import latitude.api.parameters.relativedate.RelativeDateDefaultValue;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableParameterInfo.class)
@JsonDeserialize(as = ImmutableParameterInfo.class)
@Unsafe
@Value.Immutable
public interface ParameterInfo {
    ParameterId id();

    String name();

    Optional<String> displayName();

    Optional<String> description();

    /**
     * The default value for this parameter. Note that this is an abstraction violation and is
     * present for legacy usages. Clients should use #defaultValueV1
     */
    Object defaultValue();

    /** The default value for this parameter. */
    Optional<ParameterDefaultValue> defaultValueV1();

    ParameterType type();

    /**
     * These four flags fall back to false when the builder leaves them unset.
     */
    @Value.Default
    default boolean allowMultipleValues() {
        return false;
    }

    @Value.Default
    default boolean hideInDashboard() {
        return false;
    }

    @Value.Default
    default boolean isMandatory() {
        return false;
    }

    @Value.Default
    default boolean suggestedValuesOnly() {
        return false;
    }

    Optional<DatasetEnumerationInfo> enumerationInfo();

    Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo();

    Optional<TableEnumerationInfo> tableEnumerationInfo();

    /**
     * Immutables builds this as an empty list when nothing is added.
     */
    List<String> manualEnumeration();

    /**
     * Unlike the flags above, this has no default, so the builder rejects a build that never sets
     * it; the string factory sets it to true for that reason.
     */
    boolean active();

    /**
     * Applies the same enumeration rule as LocalParameterInfo, but a breach is reported as a
     * client 400 error rather than a server error.
     */
    @Value.Check
    default void check() {
        ContourExceptions.client400PreconditionWithSafeMessage(
                (!enumerationInfo().isPresent() || !restrictedViewEnumerationInfo().isPresent())
                        && (!enumerationInfo().isPresent()
                                || !tableEnumerationInfo().isPresent())
                        && (!restrictedViewEnumerationInfo().isPresent()
                                || !tableEnumerationInfo().isPresent()),
                "At most one of dataset, restricted view or table enumeration info should be set",
                SafeArg.of("isEnumerationInfoPresent", enumerationInfo().isPresent()),
                SafeArg.of(
                        "isRestrictedViewEnumerationInfoPresent",
                        restrictedViewEnumerationInfo().isPresent()),
                SafeArg.of(
                        "isTableEnumerationInfoPresent",
                        tableEnumerationInfo().isPresent()));

        // A relative date default value requires a date parameter
        ContourExceptions.client400PreconditionWithSafeMessage(
                !defaultValueV1().isPresent()
                        || !defaultValueV1()
                                .get()
                                .accept(new ParameterDefaultValue.Visitor<Boolean>() {
                                    // Every relative date default answers true here, so the
                                    // condition then rests on type() being DATE. A relative date
                                    // default with type STRING makes all three clauses false and
                                    // fails the check, while an absent defaultValueV1 passes at
                                    // once.
                                    @Override
                                    public Boolean visit(
                                            RelativeDateDefaultValue _relativeDateDefaultValue) {
                                        return true;
                                    }

                                    // An unrecognised union member is rejected outright instead of
                                    // being treated as valid.
                                    @Override
                                    public Boolean visit(@Safe String unknownType) {
                                        throw ContourExceptions.clientUnknownUnionType(
                                                unknownType, ParameterDefaultValue.class);
                                    }
                                })
                        || type() == ParameterType.DATE,
                "Relative date parameters must be of date type",
                SafeArg.of("parameterType", type()));
    }

    static ParameterInfo string(String name, String value) {
        return ParameterInfo.string(ParameterId.create(), name, value);
    }

    /**
     * Builds an active STRING parameter with the given id, name and default value, leaving the
     * optional fields empty.
     */
    static ParameterInfo string(ParameterId id, String name, String value) {
        return ParameterInfo.builder()
                .id(id)
                .active(true)
                .type(ParameterType.STRING)
                .name(name)
                .defaultValue(value)
                .build();
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Subclass of the generated builder, letting callers write ParameterInfo.Builder instead of
     * the generated type.
     */
    class Builder extends ImmutableParameterInfo.Builder {}
}
