/*
 * Turns a ParameterValueNotFoundException into a NOT_FOUND ServiceException.
 * Parameter.makeConcrete reaches this when its mode is FAIL_IF_MISSING_VALUE.
 */
package latitude.api.parameters;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;

import latitude.api.exception.AbstractExceptionManager;
import latitude.api.exception.ErrorName;

import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ErrorType;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ServiceException;

public final class ParameterExceptions extends AbstractExceptionManager {

    private ParameterExceptions() {}

    private static final ErrorType PARAMETER_VALUE_NOT_FOUND =
            ErrorType.create(
                    ErrorType.Code.NOT_FOUND, ErrorName.PARAMETER_VALUE_NOT_FOUND.toString());

    /**
     * Attaches the missing id as a safe argument and the available parameters as an unsafe one.
     * The exception's message goes through safeUserMessage to become the user-facing text.
     */
    public static ServiceException parameterValueNotFound(
            ParameterValueNotFoundException pvnfException) {
        return new ServiceException(
                PARAMETER_VALUE_NOT_FOUND,
                safeUserMessage(pvnfException.getMessage()),
                SafeArg.of("missingParameterId", pvnfException.getMissingParameterId()),
                UnsafeArg.of("availableParameters", pvnfException.getAvailableParameters()));
    }
}
