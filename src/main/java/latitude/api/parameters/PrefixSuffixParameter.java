/*
 * Wraps another string parameter and puts a fixed prefix and suffix around each value that
 * parameter resolves to against a ParameterMap. The wrapper is never concrete itself. Resolution
 * delegates to the inner parameter with the same arity and maps its results, and the parameter id
 * is taken from the inner parameter.
 */
package latitude.api.parameters;

import com.palantir.logsafe.SafeArg;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutablePrefixSuffixParameter.class)
@JsonSerialize(as = ImmutablePrefixSuffixParameter.class)
@JsonTypeName("prefix-suffix")
@Value.Immutable
public abstract class PrefixSuffixParameter extends Parameter<String> {

    @Value.Parameter
    public abstract Parameter<String> parameter();

    @Value.Parameter
    public abstract String prefix();

    @Value.Parameter
    public abstract String suffix();

    @Override
    public final boolean isConcrete() {
        return false;
    }

    @Override
    public final String asConcreteValue() {
        throw ContourExceptions.server500("PrefixSuffixParameter is not concrete!");
    }

    @Override
    protected final List<ConcreteValue<String>> makeConcreteThrowIfMissing(
            ParameterMap parameterMap, 
            Class<String> parameterType,
            ParameterArity arity) 
            throws ParameterValueNotFoundException {
        // Only String is accepted because the prefix and suffix are joined by string
        // concatenation. Any other type fails with a server error before the inner parameter is
        // resolved.
        ContourExceptions.server500Precondition(
                parameterType == String.class,
                "PrefixSuffixParameter only supports strings, but was given a different type.",
                SafeArg.of("className", parameterType.getSimpleName()));
        // Each inner value is changed and none are dropped, so the list keeps its length and
        // order. A missing inner value propagates ParameterValueNotFoundException unchanged.
        return parameter().makeConcreteThrowIfMissing(parameterMap, String.class, arity).stream()
                .map(this::addPrefixes)
                .collect(Collectors.toList());
    }

    private ConcreteValue<String> addPrefixes(ConcreteValue<String> original) {
        // Example: with prefix "%" and suffix "%", the value "ab" gives "%ab%" and an empty value
        // gives "%%".
        return ConcreteValue.of(prefix() + original.value() + suffix());
    }

    @Override
    public final Optional<ParameterId> getParameterId() {
        return parameter().getParameterId();
    }

    public static PrefixSuffixParameter of(Parameter<String> parameter, String prefix, String suffix) {
        return ImmutablePrefixSuffixParameter.of(parameter, prefix, suffix);
    }
}
