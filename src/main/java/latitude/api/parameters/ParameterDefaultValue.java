package latitude.api.parameters;

import com.palantir.logsafe.Safe;

import latitude.api.parameters.relativedate.RelativeDateDefaultValue;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Represents a type-less, union, default value. Users will get a default value representation with
 * an associated type. Relative dates are currently supported as default values.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes(@JsonSubTypes.Type(value = RelativeDateDefaultValue.class, name = "relativeDate"))
public interface ParameterDefaultValue {
    /** Visitor for union type ParameterDefaultValue */
    interface Visitor<T> {
        /**
         * One overload per known subtype; adding a subtype to JsonSubTypes means adding a method
         * here, which breaks every existing Visitor at compile time.
         */
        T visit(RelativeDateDefaultValue relativeDateDefaultValue);
        /**
         * This type was not recognized. It is up to the Visitor to either use a fallback
         * implementation or throw a ContourExceptions.clientUnknownUnionType.
         **/
        T visit(@Safe String unknownType);
    }
    <T> T accept(Visitor<T> visitor);
}
