/*
 * Turns failures from remote calls and other code into SQLExceptions or RuntimeExceptions whose
 * messages carry a millisecond UTC timestamp, the driver version, an optional trace ID and the
 * caller's context. handleRemoteCall wraps a supplier and routes any Throwable through
 * toSqlException. For remote errors, toSqlException reads the serialized error's code, name and
 * parameters to pick an SQLState and a vendor code; for every other throwable it builds the
 * message from the throwable's own message. Each conversion logs the failure, with the context
 * message marked unsafe, before it builds the result.
 */
package com.palantir.foundry.sql.driver.exception;

import com.palantir.foundry.sql.driver.config.CommonConstants;
import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.UnsafeArg;

import java.sql.SQLException;
import java.sql.SQLInvalidAuthorizationSpecException;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ErrorType;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.RemoteException;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.SerializableError;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.errors.FoundrySqlServerErrors;

public final class ExceptionUtils {

    private static final Logger log = DriverLoggerFactory.getLogger(ExceptionUtils.class);

    /**
     * SQLState used as the fallback when a remote error matches neither the authorization case nor
     * the closed-session case.
     */
    private static final String GENERAL_ERROR = "HY000";

    @VisibleForTesting
    static final String INVALID_AUTHORIZATION_SPECIFICATION = "28000";

    @VisibleForTesting
    static final String DISCONNECT_ERROR = "01002";

    /**
     * Prints an ISO-8601 instant in UTC with exactly three fractional digits, so every message
     * timestamp has millisecond precision.
     */
    private static final DateTimeFormatter INSTANT_FORMATTER = new DateTimeFormatterBuilder()
            .appendInstant(3)
            .toFormatter(Locale.ROOT);

    private static final String USER_FRIENDLY_MESSAGE_KEY = "userFriendlyMessage";

    private ExceptionUtils() {}

    /**
     * Catches Throwable, Errors included, so any failure of the supplier reaches JDBC callers as
     * an SQLException; no trace ID is attached on this path.
     */
    public static <T> T handleRemoteCall(Supplier<T> remoteCall, String errorContextMessage) throws SQLException {
        try {
            return remoteCall.get();
        } catch (Throwable e) {
            log.error("Remote call failed - {}", UnsafeArg.of("errorMessage", errorContextMessage), e);
            throw toSqlException(errorContextMessage, e, Optional.empty());
        }
    }

    /**
     * traceId must be non-null, because Optional.of throws on null; the original exception stays
     * attached as the cause.
     */
    public static RuntimeException withDebugInfo(String errorContextMessage, Throwable exception, String traceId) {
        log.error("Exception thrown - {}", UnsafeArg.of("errorMessage", errorContextMessage), exception);
        return new RuntimeException(
                formatExceptionMessage(errorContextMessage, exception.getMessage(), Optional.of(traceId)), exception);
    }

    public static SQLException toSqlException(String errorContextMessage, Throwable exception, Optional<String> traceId) {

        log.error("Exception thrown - {}", UnsafeArg.of("errorMessage", errorContextMessage), exception);

        // Remote errors get an SQLState and a vendor code from their serialized form; other
        // throwables use the two-argument constructor, which sets no SQLState.
        if (exception instanceof RemoteException) {
            return remoteExceptionToUserFriendlyException((RemoteException) exception, errorContextMessage, traceId);
        }

        return new SQLException(formatExceptionMessage(errorContextMessage, exception.getMessage(), traceId), exception);
    }

    /**
     * Example: parameters {userFriendlyMessage=Table gone}, code NOT_FOUND, name Sql:Missing and
     * instance abc give "Table gone - NOT_FOUND (Sql:Missing) with instance ID abc". Without the
     * parameter the prefix is dropped, and when the code equals the name it is printed only once.
     */
    public static String getErrorMessage(SerializableError remoteError) {
        Map<String, String> parameters = remoteError.parameters();
        StringBuilder errorMessage = new StringBuilder();

        if (parameters.containsKey(USER_FRIENDLY_MESSAGE_KEY)) {
            errorMessage.append(parameters.get(USER_FRIENDLY_MESSAGE_KEY));
            errorMessage.append(" - ");
        }

        if (remoteError.errorCode().equals(remoteError.errorName())) {
            errorMessage.append(remoteError.errorCode());
        } else {
            errorMessage.append(String.format("%s (%s)", remoteError.errorCode(), remoteError.errorName()));
        }

        errorMessage.append(" with instance ID ").append(remoteError.errorInstanceId());

        return errorMessage.toString();
    }

    private static SQLException remoteExceptionToUserFriendlyException(
            RemoteException remoteException, String errorContextMessage, Optional<String> traceId) {
        SerializableError remoteError = remoteException.getError();
        String errorMessage = getErrorMessage(remoteException.getError());

        // Only the HTTP status of the error code is kept as the vendor code, so the name passed to
        // create is a placeholder. The code string must match an ErrorType.Code constant, or
        // valueOf throws IllegalArgumentException.
        int intErrorCode = ErrorType.create(ErrorType.Code.valueOf(remoteError.errorCode()), "Ignored:Ignored")
                .httpErrorCode();

        String debugErrorMessage = formatExceptionMessage(errorContextMessage, errorMessage, traceId);

        // The code check runs before the name check, so an unauthorized error gets the
        // authorization SQLState even if its name also matches the session error. A closed session
        // gets the disconnect state, which separates it from general failures.
        if (remoteError.errorCode().equals(ErrorType.UNAUTHORIZED.code().name())) {
            return new SQLInvalidAuthorizationSpecException(
                    debugErrorMessage, INVALID_AUTHORIZATION_SPECIFICATION, intErrorCode, remoteException);
        } else if (remoteError.errorName().equals(FoundrySqlServerErrors.SESSION_IS_NOT_OPEN.name())) {
            return new SQLException(debugErrorMessage, DISCONNECT_ERROR, intErrorCode, remoteException);
        }

        return new SQLException(debugErrorMessage, GENERAL_ERROR, intErrorCode, remoteException);
    }

    /**
     * Rethrows the given {@code throwable} unchanged without requiring callers to declare it.
     */
    @SuppressWarnings("ThrowAnyThrowable")
    public static <E extends Throwable> E throwUnchecked(Throwable throwable) throws E {
        // The cast to E is unchecked and erased at run time, so the throwable is thrown as it is.
        // Callers let E infer as RuntimeException and can write throw throwUnchecked(t) to satisfy
        // flow analysis.
        throw (E) throwable;
    }

    private static String formatExceptionMessage(
            String contextMessage, String exceptionMessage, Optional<String> traceId) {
        String driverVersion = CommonConstants.DRIVER_VERSION.getValue();
        // A null exception message prints as the text null, giving for example "Fetching rows -
        // null".
        String errorMessage = String.format("%s - %s", contextMessage, exceptionMessage);
        String formattedTimestamp = INSTANT_FORMATTER.format(Instant.now());
        // The result has the form "<timestamp> <version> traceId: <id>", then a platform line
        // separator, then "<context> - <message>". Without a trace ID the traceId part is left
        // out.
        return traceId.isPresent()
                ? String.format("%s %s traceId: %s%n%s", formattedTimestamp, driverVersion, traceId.get(), errorMessage)
                : String.format("%s %s%n%s", formattedTimestamp, driverVersion, errorMessage);
    }
}
