/*
 * Maps each supported hash function to its lowercase JSON name, used both when writing and when
 * reading JSON. Reading matches the exact string case-sensitively, so "SHA1" or "Md5" is rejected.
 */
package latitude.api.column.hashed;

import latitude.api.jackson.ContourJacksonExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

public enum HashFunctionType {
    SHA1("sha1"),
    MD5("md5");

    private final String name;

    HashFunctionType(final String name) {
        this.name = name;
    }

    @JsonValue
    public final String getJsonValue() {
        return name;
    }

    @JsonCreator
    public static HashFunctionType fromJsonValue(String jsonValue) {
        // A null value skips the search and reaches the same failure as an unknown name.
        if (jsonValue != null) {
            for (HashFunctionType hashFunctionType : HashFunctionType.values()) {
                if (hashFunctionType.name.equals(jsonValue)) {
                    return hashFunctionType;
                }
            }
        }
        throw ContourJacksonExceptions.readJsonValueFailed(jsonValue);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
