// Stand-in for an unavailable library (dataset stats): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.stats.service.api;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A stats value union: {@code {"type": "exactValue", "exactValue": {...}}}, likewise
 * approximateGenericValue and approximateGaussianValue; any other type is visited as unknown.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Value {
    @JsonProperty("type")
    private final String type;

    @JsonProperty("exactValue")
    private final ExactValue exactValue;

    @JsonProperty("approximateGenericValue")
    private final ApproximateGenericValue approximateGenericValue;

    @JsonProperty("approximateGaussianValue")
    private final ApproximateGaussianValue approximateGaussianValue;

    @JsonCreator
    private Value(
            @JsonProperty("type") String type,
            @JsonProperty("exactValue") ExactValue exactValue,
            @JsonProperty("approximateGenericValue") ApproximateGenericValue approximateGenericValue,
            @JsonProperty("approximateGaussianValue") ApproximateGaussianValue approximateGaussianValue) {
        this.type = Objects.requireNonNull(type, "type");
        this.exactValue = exactValue;
        this.approximateGenericValue = approximateGenericValue;
        this.approximateGaussianValue = approximateGaussianValue;
    }

    public static Value exactValue(ExactValue value) {
        return new Value("exactValue", value, null, null);
    }

    public <T> T accept(Visitor<T> visitor) {
        // A known type whose member is null falls through to visitUnknown in this stub, so
        // exactValue(null) gives a value visited as unknown, whereas conjure-generated unions
        // reject a null member when the value is made.
        if (type.equals("exactValue") && exactValue != null) {
            return visitor.visitExactValue(exactValue);
        } else if (type.equals("approximateGenericValue") && approximateGenericValue != null) {
            return visitor.visitApproximateGenericValue(approximateGenericValue);
        } else if (type.equals("approximateGaussianValue") && approximateGaussianValue != null) {
            return visitor.visitApproximateGaussianValue(approximateGaussianValue);
        }
        return visitor.visitUnknown(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "Value{type: " + type + ", exactValue: " + exactValue + ", approximateGenericValue: "
                + approximateGenericValue + ", approximateGaussianValue: " + approximateGaussianValue + "}";
    }

    public interface Visitor<T> {
        T visitExactValue(ExactValue value);

        T visitApproximateGenericValue(ApproximateGenericValue value);

        T visitApproximateGaussianValue(ApproximateGaussianValue value);

        T visitUnknown(String unknownType);
    }
}
