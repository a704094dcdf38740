/*
 * Wraps a string result identifier whose JSON form and toString are both the bare string. random()
 * creates one from a fresh random UUID.
 */
package latitude.api.results.metadata;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

/** Identifies a computed result; serialized as its plain string value. */
@Value.Immutable
@JsonSerialize(as = ImmutableResultId.class)
@JsonDeserialize(as = ImmutableResultId.class)
public abstract class ResultId {
    @JsonValue
    public abstract String resultId();

    public static ResultId random() {
        return ImmutableResultId.builder().resultId(UUID.randomUUID().toString()).build();
    }

    /**
     * Returning the raw value makes logging and string concatenation show exactly the serialized
     * identifier, such as a plain UUID, with no wrapper text.
     */
    @Override
    public final String toString() {
        return resultId();
    }
}
