/*
 * Lists the join kinds and maps each to and from the exact string Jackson reads and writes, so
 * JSON carries names such as "Left_Semi" rather than the constant names.
 */
package latitude.api.join;

import latitude.api.jackson.ContourJacksonExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/**
 * The type of a join, serialized by its JSON name.
 */
public enum JoinType {
    INNER("Inner"),
    LEFT("Left"),
    LEFT_SEMI("Left_Semi"),
    RIGHT("Right"),
    OUTER("Outer");

    private final String name;

    JoinType(String name) {
        this.name = name;
    }

    @JsonValue
    public final String getJsonValue() {
        return name;
    }

    @JsonCreator
    public static JoinType fromJsonValue(String jsonValue) {
        // Matching is exact and case-sensitive, so "inner" or "LEFT" finds no constant and falls
        // through to the exception.
        for (JoinType joinType : values()) {
            if (joinType.name.equals(jsonValue)) {
                return joinType;
            }
        }
        throw ContourJacksonExceptions.readJsonValueFailed(jsonValue);
    }
}
