package latitude.api.parameters;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

/** Parameter represents an object instance that is capable for resolving parameter ID to a value. */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
        defaultImpl = LegacyParameterConverter.class // untyped legacy values
)
@JsonSubTypes({
    // base
    @JsonSubTypes.Type(ConcreteValue.class),

    // transform-like modifiers
    @JsonSubTypes.Type(SimpleParameter.class),
    @JsonSubTypes.Type(PrefixSuffixParameter.class),
    @JsonSubTypes.Type(RegexReplaceParameter.class),
    @JsonSubTypes.Type(RemoveEmptyParameter.class),
})
public abstract class Parameter<T> {

    /** tells if this parameter can be transformed into a value without any other parameters */
    @JsonIgnore
    public abstract boolean isConcrete();

    /**
     * Makes the parameter concrete based on a parameterMap; when no value is found, behaves as
     * given by makeConcreteMode.
     */
    @JsonIgnore
    public List<? extends Parameter<T>> makeConcrete(
            ParameterMap parameterMap,
            Class<T> parameterType,
            ParameterArity parameterArity,
            MakeConcreteMode makeConcreteMode) {
        // Only ParameterValueNotFoundException is handled here; any other exception from the
        // subclass propagates unchanged.
        try {
            return makeConcreteThrowIfMissing(parameterMap, parameterType, parameterArity);
        } catch (ParameterValueNotFoundException e) {
            // In RETURN_SELF_IF_MISSING_VALUE mode the result is a one-element list holding this
            // unresolved parameter, which is why the return type is Parameter rather than
            // ConcreteValue.
            return Collections.singletonList(this.handleValueNotFound(makeConcreteMode, e));
        }
    }

    // Implementations throw ParameterValueNotFoundException when the map lacks a value, instead of
    // returning a partial list.
    @JsonIgnore
    protected abstract List<ConcreteValue<T>> makeConcreteThrowIfMissing(
            ParameterMap parameterMap, Class<T> parameterType, ParameterArity parameterArity)
            throws ParameterValueNotFoundException;

    /**
     * gets the concrete value of the parameter, throwing if it is not concrete
     *
     * @return concrete literal
     */
    @JsonIgnore
    public abstract T asConcreteValue();

    @JsonIgnore
    public abstract Optional<ParameterId> getParameterId();

    private Parameter<T> handleValueNotFound(
            MakeConcreteMode makeConcreteMode, ParameterValueNotFoundException exception) {
        switch (makeConcreteMode) {
            case RETURN_SELF_IF_MISSING_VALUE:
                return this;
            case FAIL_IF_MISSING_VALUE:
                // Turns the checked exception into a NOT_FOUND ServiceException carrying the
                // missing id.
                throw ParameterExceptions.parameterValueNotFound(exception);
            default:
                // Reached only if a mode is added to MakeConcreteMode without a case here.
                throw ContourExceptions.server500IllegalEnum(makeConcreteMode);
        }
    }
}
