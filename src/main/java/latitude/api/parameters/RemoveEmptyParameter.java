/*
 * Wraps another string parameter and drops each resolved value that is an empty string. The
 * wrapper is never concrete itself. Resolution delegates to the inner parameter with the same
 * arity and filters the result, and the parameter id comes from the inner parameter.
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

@JsonDeserialize(as = ImmutableRemoveEmptyParameter.class)
@JsonSerialize(as = ImmutableRemoveEmptyParameter.class)
@JsonTypeName("remove-empty")
@Value.Immutable
public abstract class RemoveEmptyParameter extends Parameter<String> {

    @Value.Parameter
    public abstract Parameter<String> parameter();

    @Override
    public final boolean isConcrete() {
        return false;
    }

    @Override
    public final String asConcreteValue() {
        throw ContourExceptions.server500("RemoveEmptyParameter is not concrete!");
    }

    @Override
    public final List<ConcreteValue<String>> makeConcreteThrowIfMissing(
            ParameterMap parameterMap, 
            Class<String> parameterType, 
            ParameterArity arity)
            throws ParameterValueNotFoundException {
        // Any type other than String fails with a server error before the inner parameter is
        // resolved.
        ContourExceptions.server500Precondition(
                parameterType == String.class,
                "RemoveEmptyParameter only supports strings, but was given a different type.",
                SafeArg.of("className", parameterType.getSimpleName()));
        // Unlike the prefix and regex wrappers, this one can shorten the list. For example, ["a",
        // "", "b"] becomes ["a", "b"], and a single empty value becomes an empty list.
        return parameter().makeConcreteThrowIfMissing(parameterMap, String.class, arity)
                .stream()
                .filter(this::filterOutEmpty)
                .collect(Collectors.toList());
    }

    private boolean filterOutEmpty(ConcreteValue<String> original) {
        // Only zero-length strings are removed, so whitespace such as " " is kept.
        return !original.value().isEmpty();
    }

    @Override
    public final Optional<ParameterId> getParameterId() {
        return parameter().getParameterId();
    }

    public static RemoveEmptyParameter of(Parameter<String> parameter) {
        return ImmutableRemoveEmptyParameter.of(parameter);
    }
}
