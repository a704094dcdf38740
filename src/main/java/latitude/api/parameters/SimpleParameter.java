/*
 * A parameter that names a ParameterId and resolves by looking that id up in a ParameterMap,
 * wrapping each typed value as a ConcreteValue. Of the parameter types in these files, it is the
 * only one that stores its id directly, and the wrappers report their inner parameter's id
 * instead.
 */
package latitude.api.parameters;

import java.util.List;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.one.util.streamex.StreamEx;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableSimpleParameter.class)
@JsonSerialize(as = ImmutableSimpleParameter.class)
@JsonTypeName("simple")
@Value.Immutable
public abstract class SimpleParameter<T> extends Parameter<T> {

    @Value.Parameter
    public abstract ParameterId parameterId();

    @Override
    public final boolean isConcrete() {
        return false;
    }

    @Override
    public final T asConcreteValue() {
        throw ContourExceptions.server500("SimpleParameter is not concrete!");
    }

    @Override
    protected final List<ConcreteValue<T>> makeConcreteThrowIfMissing(
            ParameterMap parameterMap, 
            Class<T> paramType, 
            ParameterArity parameterArity) 
            throws ParameterValueNotFoundException {
        // Arity and empty-string handling come from getValuesForParameter. So a missing id throws
        // ParameterValueNotFoundException, and an empty string yields an empty list that has no
        // ConcreteValue in it.
        return StreamEx.of(
                        parameterMap.getValuesForParameter(
                                this.parameterId(), paramType, parameterArity))
                .map(ConcreteValue::of)
                .toList();
    }

    @Override
    public final Optional<ParameterId> getParameterId() {
        // The id is always present, so this never returns an empty Optional.
        return Optional.of(parameterId());
    }

    public static <T> SimpleParameter<T> of(ParameterId parameterId) {
        return ImmutableSimpleParameter.of(parameterId);
    }
}
