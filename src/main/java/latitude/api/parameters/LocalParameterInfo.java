/*
 * Describes a parameter held locally as an Immutables value type; Jackson reads and writes it
 * through the generated ImmutableLocalParameterInfo and skips unknown JSON properties. Instances
 * come from the builder, the string shortcuts or from(ParameterInfo). Every build runs check(),
 * which allows at most one of the three enumeration sources.
 */
package latitude.api.parameters;

import com.palantir.logsafe.SafeArg;

import java.util.Optional;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableLocalParameterInfo.class)
@JsonDeserialize(as = ImmutableLocalParameterInfo.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface LocalParameterInfo {
    ParameterId id();

    String name();

    Optional<String> description();

    Object defaultValue();

    ParameterType type();

    /**
     * Immutables fills in false when the builder leaves this unset, and the same holds for the two
     * flags below.
     */
    @Value.Default
    default boolean allowMultipleValues() {
        return false;
    }

    @Value.Default
    default boolean usesMultipleValues() {
        return false;
    }

    @Value.Default
    default boolean hideInDashboard() {
        return false;
    }

    Optional<DatasetEnumerationInfo> enumerationInfo();

    Optional<RestrictedViewEnumerationInfo> restrictedViewEnumerationInfo();

    Optional<TableEnumerationInfo> tableEnumerationInfo();

    /**
     * Immutables calls this after building, and no pair of the three sources may both be present.
     * With enumerationInfo and tableEnumerationInfo both set, the second clause is false, so a
     * server 500 precondition error is thrown carrying the three presence flags.
     */
    @Value.Check
    default void check() {
        ContourExceptions.server500Precondition(
                (!enumerationInfo().isPresent() || !restrictedViewEnumerationInfo().isPresent())
                        && (!enumerationInfo().isPresent() || !tableEnumerationInfo().isPresent())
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
    }

    static LocalParameterInfo.Builder builder() {
        return new LocalParameterInfo.Builder();
    }

    /**
     * Subclass of the generated builder, letting callers write LocalParameterInfo.Builder instead
     * of the generated type.
     */
    class Builder extends ImmutableLocalParameterInfo.Builder {}

    /**
     * Takes its id from ParameterId.create() and builds a STRING parameter whose default is the
     * given value.
     */
    static LocalParameterInfo string(String name, String value) {
        return LocalParameterInfo.string(ParameterId.create(), name, value);
    }

    static LocalParameterInfo string(ParameterId id, String name, String value) {
        return LocalParameterInfo.builder()
                .id(id)
                .type(ParameterType.STRING)
                .name(name)
                .defaultValue(value)
                .build();
    }

    /**
     * Copies the shared fields from a ParameterInfo. displayName, defaultValueV1, isMandatory,
     * suggestedValuesOnly, manualEnumeration and active are not carried over, and
     * usesMultipleValues keeps its default of false. A ParameterInfo that passed its own check
     * also passes this one, since both enforce the same enumeration rule.
     */
    static LocalParameterInfo from(ParameterInfo parameterInfo) {
        return LocalParameterInfo.builder()
                .id(parameterInfo.id())
                .type(parameterInfo.type())
                .name(parameterInfo.name())
                .defaultValue(parameterInfo.defaultValue())
                .description(parameterInfo.description())
                .allowMultipleValues(parameterInfo.allowMultipleValues())
                .hideInDashboard(parameterInfo.hideInDashboard())
                .enumerationInfo(parameterInfo.enumerationInfo())
                .restrictedViewEnumerationInfo(parameterInfo.restrictedViewEnumerationInfo())
                .tableEnumerationInfo(parameterInfo.tableEnumerationInfo())
                .build();
    }
}
