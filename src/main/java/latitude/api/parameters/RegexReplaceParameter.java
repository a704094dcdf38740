/*
 * Wraps another string parameter and rewrites each of its resolved values by replacing every match
 * of a regular expression. The wrapper is never concrete itself. Resolution delegates to the inner
 * parameter with the same arity, and the parameter id is that of the inner parameter.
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

@JsonDeserialize(as = ImmutableRegexReplaceParameter.class)
@JsonSerialize(as = ImmutableRegexReplaceParameter.class)
@JsonTypeName("regex-replace")
@Value.Immutable
public abstract class RegexReplaceParameter extends Parameter<String> {

    @Value.Parameter
    public abstract Parameter<String> parameter();

    @Value.Parameter
    public abstract String regex();

    @Value.Parameter
    public abstract String replacementValue();

    @Override
    public final boolean isConcrete() {
        return false;
    }

    @Override
    public final String asConcreteValue() {
        throw ContourExceptions.server500("RegexReplaceParameter is not concrete!");
    }

    @Override
    protected List<ConcreteValue<String>> makeConcreteThrowIfMissing(
            ParameterMap parameterMap, 
            Class<String> parameterType, 
            ParameterArity parameterArity) 
            throws ParameterValueNotFoundException {
        // The type check runs before delegation, so a non-String type fails with a server error
        // before the parameter map is read.
        ContourExceptions.server500Precondition(
                parameterType == String.class,
                "RegexReplaceParameter only supports strings, but was given a different type.",
                SafeArg.of("className", parameterType.getSimpleName()));
        // Each value is rewritten on its own, and the count and order are kept. Nothing is
        // removed, even when the replacement leaves an empty string.
        return parameter().makeConcreteThrowIfMissing(parameterMap, String.class, parameterArity)
                .stream()
                .map(this::doRegexReplacement)
                .collect(Collectors.toList());
    }

    private ConcreteValue<String> doRegexReplacement(ConcreteValue<String> original) {
        // String.replaceAll compiles regex on every call, and in replacementValue the characters $
        // and backslash refer to groups. Example: regex "\\s+" with replacement "_" turns "a b  c"
        // into "a_b_c".
        return ConcreteValue.of(original.value().replaceAll(regex(), replacementValue()));
    }

    @Override
    public final Optional<ParameterId> getParameterId() {
        return parameter().getParameterId();
    }

    public static RegexReplaceParameter of(
            Parameter<String> parameter, String regex, String replacementValue) {
        return ImmutableRegexReplaceParameter.of(parameter, regex, replacementValue);
    }
}
