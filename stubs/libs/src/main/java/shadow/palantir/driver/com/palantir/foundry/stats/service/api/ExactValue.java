// Stand-in for an unavailable library (dataset stats): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.stats.service.api;

import java.util.Objects;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** An exact stats value, as text. */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ExactValue {
    private final String value;

    @JsonCreator
    private ExactValue(@JsonProperty("value") String value) {
        this.value = Objects.requireNonNull(value, "value");
    }

    public static ExactValue of(String value) {
        return new ExactValue(value);
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExactValue && value.equals(((ExactValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ExactValue{value: " + value + "}";
    }
}
