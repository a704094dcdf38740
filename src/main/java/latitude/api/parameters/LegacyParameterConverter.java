/*
 * Reads a legacy, untyped parameter value: Parameter names this class as its default Jackson
 * subtype, so a bare value with no type tag lands here. The class-level converter, a
 * VersionUpdatingConverter from this type to ConcreteValue<T>, is the way out. asLatestVersion is
 * the only member that yields anything; every other Parameter method throws a server error.
 */
package latitude.api.parameters;

import java.util.List;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;
import latitude.api.versioned.VersionUpdatingConverter;
import latitude.api.versioned.Versioned;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/** Legacy object grammar for parameters; a bare value that is converted to a ConcreteValue. */
@JsonDeserialize(converter = LegacyParameterConverter.LegacyConverter.class)
public final class LegacyParameterConverter<T> extends Parameter<T> implements Versioned<ConcreteValue<T>> {

    private final T value;

    /**
     * Jackson builds the instance from the raw JSON value through this single-argument creator.
     */
    @JsonCreator
    private LegacyParameterConverter(T value) {
        this.value = value;
    }

    @Override
    public boolean isConcrete() {
        throw ContourExceptions.server500Unsupported("not supported");
    }

    @Override
    protected List<ConcreteValue<T>> makeConcreteThrowIfMissing(
            ParameterMap _parameterMap, Class<T> _parameterType, ParameterArity _parameterArity) {
        throw ContourExceptions.server500Unsupported("not supported");
    }

    @Override
    public T asConcreteValue() {
        throw ContourExceptions.server500Unsupported("not supported");
    }

    @Override
    public Optional<ParameterId> getParameterId() {
        throw ContourExceptions.server500Unsupported("not supported");
    }

    /**
     * Wraps the stored bare value as a ConcreteValue with no further checks or conversion.
     */
    @Override
    public ConcreteValue<T> asLatestVersion() {
        return ConcreteValue.of(value);
    }

    static class LegacyConverter<T>
            extends VersionUpdatingConverter<LegacyParameterConverter<T>, ConcreteValue<T>> {}
}
