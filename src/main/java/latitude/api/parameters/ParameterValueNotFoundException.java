/*
 * This checked exception is thrown when a requested ParameterId is absent from a ParameterMap. It
 * carries the missing id and the map that was searched, so callers can report the failure or
 * recover from it.
 */
package latitude.api.parameters;

import java.util.Map;

public final class ParameterValueNotFoundException extends Exception {

    private final ParameterId missingParameterId;
    private final Map<ParameterId, Object> availableParameters;

    /**
     * The constructor is package-private, so only code in this package can raise the exception.
     */
    ParameterValueNotFoundException(
            ParameterId missingParameterId, Map<ParameterId, Object> availableParameters) {
        super("Could not resolve parameter. Not found in available Parameters");
        this.missingParameterId = missingParameterId;
        this.availableParameters = availableParameters;
    }

    public ParameterId getMissingParameterId() {
        return missingParameterId;
    }

    public Map<ParameterId, Object> getAvailableParameters() {
        return availableParameters;
    }
}
