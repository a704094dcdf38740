// Stand-in for an unavailable library (conjure errors): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.errors;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeLoggable;
import com.palantir.logsafe.exceptions.SafeExceptions;
import java.util.List;

/** An unchecked error raised with an {@link ErrorType} and its args. */
public final class ServiceException extends RuntimeException implements SafeLoggable {
    private final ErrorType errorType;
    private final List<Arg<?>> args;

    public ServiceException(ErrorType errorType, Arg<?>... args) {
        this(errorType, null, args);
    }

    public ServiceException(ErrorType errorType, Throwable cause, Arg<?>... args) {
        super(SafeExceptions.renderMessage("ServiceException: " + errorType, args), cause);
        this.errorType = errorType;
        this.args = List.of(args);
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String getLogMessage() {
        return "ServiceException: " + errorType;
    }

    @Override
    public List<Arg<?>> getArgs() {
        return args;
    }
}
