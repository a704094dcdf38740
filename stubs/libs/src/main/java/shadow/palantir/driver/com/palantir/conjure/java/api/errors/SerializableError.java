// Stand-in for an unavailable library (conjure errors): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.errors;

import java.util.Map;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** The JSON body of a remote error: code, name, instance id and string parameters. */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SerializableError {
    private final String errorCode;
    private final String errorName;
    private final String errorInstanceId;
    private final Map<String, String> parameters;

    @JsonCreator
    public SerializableError(
            @JsonProperty("errorCode") String errorCode,
            @JsonProperty("errorName") String errorName,
            @JsonProperty("errorInstanceId") String errorInstanceId,
            @JsonProperty("parameters") Map<String, String> parameters) {
        // This stub stores a null errorCode or errorName as given, while the library's error type
        // rejects a missing code or name when it is built.
        this.errorCode = errorCode;
        this.errorName = errorName;
        this.errorInstanceId = errorInstanceId;
        this.parameters = parameters == null ? Map.of() : Map.copyOf(parameters);
    }

    @JsonProperty("errorCode")
    public String errorCode() {
        return errorCode;
    }

    @JsonProperty("errorName")
    public String errorName() {
        return errorName;
    }

    @JsonProperty("errorInstanceId")
    public String errorInstanceId() {
        return errorInstanceId;
    }

    @JsonProperty("parameters")
    public Map<String, String> parameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "SerializableError{errorCode=" + errorCode + ", errorName=" + errorName + ", errorInstanceId="
                + errorInstanceId + ", parameters=" + parameters + "}";
    }
}
