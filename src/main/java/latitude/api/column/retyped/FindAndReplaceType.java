/*
 * Lists the match modes for find-and-replace, each tied to the string used for it in JSON;
 * getJsonValue and toString both return that string, and fromJsonValue reads it back.
 */
package latitude.api.column.retyped;

import latitude.api.jackson.ContourJacksonExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

public enum FindAndReplaceType {

    NULL("null"),
    EMPTYSTRINGS("emptyStrings"),
    REGEX("regex"),
    EXACT_STRING_CASE_INSENSITIVE("exactStringCaseInsensitive"),
    EXACT_STRING_CASE_SENSITIVE("exactStringCaseSensitive");

    private final String name;

    FindAndReplaceType(final String name) {
        this.name = name;
    }

    @JsonValue
    public final String getJsonValue() {
        return name;
    }

    @JsonCreator
    public static FindAndReplaceType fromJsonValue(String jsonValue) {
        // Matching is exact and case-sensitive, so "Regex" finds no constant; a null or unmatched
        // value falls through to the exception built by ContourJacksonExceptions.
        if (jsonValue != null) {
            for (FindAndReplaceType findAndReplaceType : values()) {
                if (findAndReplaceType.name.equals(jsonValue)) {
                    return findAndReplaceType;
                }
            }
        }
        throw ContourJacksonExceptions.readJsonValueFailed(jsonValue);
    }

    @Override
    public String toString() {
        return name;
    }
}
