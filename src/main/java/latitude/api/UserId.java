/*
 * Wraps a user identifier string as a value type that Jackson reads and writes as the bare string,
 * with ImmutableUserId as the concrete class.
 */
package latitude.api;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableUserId.class)
@JsonDeserialize(as = ImmutableUserId.class)
public abstract class UserId {
    @Value.Parameter
    @JsonValue
    public abstract String userId();

    /**
     * Both fromString and valueOf delegate to ImmutableUserId.of, which rejects a null id with
     * NullPointerException.
     */
    @JsonCreator
    public static UserId fromString(String userId) {
        return ImmutableUserId.of(userId);
    }

    public static UserId valueOf(String userId) {
        return fromString(userId);
    }

    /**
     * Returns the raw id, so string conversion gives the same text as the JSON form.
     */
    @Override
    public final String toString() {
        return userId();
    }
}
