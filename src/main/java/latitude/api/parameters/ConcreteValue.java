/*
 * Models a parameter whose value is already known, so resolving it needs no lookup.
 * makeConcreteThrowIfMissing ignores the map, type and arity and returns a one-element list
 * holding this instance, and getParameterId is empty. Jackson reads and writes it under the type
 * name concrete through the generated ImmutableConcreteValue.
 */
package latitude.api.parameters;

import java.util.List;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableConcreteValue.class)
@JsonSerialize(as = ImmutableConcreteValue.class)
@JsonTypeName("concrete")
@Value.Immutable
public abstract class ConcreteValue<T> extends Parameter<T> {
    /**
     * The generated constructor and builder both reject a null value with a NullPointerException.
     */
    @Value.Parameter
    public abstract T value();

    @Override
    public final boolean isConcrete() {
        return true;
    }

    @Override
    protected final List<ConcreteValue<T>> makeConcreteThrowIfMissing(
            ParameterMap _parameters, Class<T> _parameterType, ParameterArity _arity) {
        return ImmutableList.of(this);
    }

    @Override
    public final T asConcreteValue() {
        return value();
    }

    @Override
    public final Optional<ParameterId> getParameterId() {
        return Optional.empty();
    }

    public static <T> ConcreteValue<T> of(T value) {
        return ImmutableConcreteValue.of(value);
    }
}
