package latitude.api.exception;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.Optional;

import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ErrorType;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ServiceException;
import shadow.palantir.driver.org.apache.commons.lang3.ArrayUtils;

/**
 * Static factories for service exceptions. Caller args always come first, and the messages are
 * appended after them.
 */
public final class ContourExceptions extends AbstractExceptionManager {
    public static Arg exceptionTypeArg(Throwable cause) {
        // Only the simple class name is recorded. For an anonymous class this is an empty string.
        return SafeArg.of("exceptionType", cause.getClass().getSimpleName());
    }

    @Unsafe
    public static Arg exceptionMessageArg(Throwable cause) {
        // A null message becomes "", so the arg always has a value.
        return UnsafeArg.of(
                "exceptionMessage",
                Optional.ofNullable(cause.getMessage()).orElse(""));
    }

    /**
     * Static helpers only, so no instances.
     */
    private ContourExceptions() {}

    /**
     * Public so other code can match this error type. The other types below are private and
     * reachable only through these factories.
     */
    public static final ErrorType CLIENT_400_ILLEGAL_ARGUMENT =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, ErrorName.CLIENT_400_ILLEGAL_ARGUMENT.toString());

    private static final ErrorType SERVER_500_ILLEGAL_STATE =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.SERVER_500_ILLEGAL_STATE.toString());

    private static final ErrorType SERVER_500_ILLEGAL_ENUM =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.SERVER_500_ILLEGAL_ENUM.toString());

    private static final ErrorType SERVER_500_UNSUPPORTED =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.SERVER_500_UNSUPPORTED.toString());

    public static final ErrorType SERVER_500_UNHANDLED =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.SERVER_500_UNHANDLED.toString());

    public static ServiceException client400(String unsafeUserMessage, String safeInternalMessage) {
        return new ServiceException(
                CLIENT_400_ILLEGAL_ARGUMENT, unsafeUserMessage(unsafeUserMessage), safeInternalMessage(safeInternalMessage));
    }

    public static ServiceException client400(
            String unsafeUserMessage, String safeInternalMessage, Arg... loggableArgs) {
        // addAll copies into a new array with the two message args last. If loggableArgs is null,
        // the result holds just the two messages.
        return new ServiceException(
                CLIENT_400_ILLEGAL_ARGUMENT,
                ArrayUtils.addAll(loggableArgs, unsafeUserMessage(unsafeUserMessage), safeInternalMessage(safeInternalMessage)));
    }

    public static ServiceException client400WithSafeMessage(
            String safeUserMessage, Arg... loggableArgs) {
        // The same text is used as the unsafe user message and the safe internal message, so it
        // must hold no user data.
        return client400(safeUserMessage, safeUserMessage, loggableArgs);
    }

    /** Checks that an object is not null, and otherwise throws an {@link ServiceException} with a
     * given message */
    public static void client400CheckNotNullWithSafeMessage(
            Object objectToCheck, String safeUserMessage, Arg... loggableArgs) {
        client400Precondition(objectToCheck != null, safeUserMessage, safeUserMessage, loggableArgs);
    }

    /** Validates a precondition and, if the precondition is not met, otherwise throws an {@link
     * ServiceException} with a given message */
    public static void client400PreconditionWithSafeMessage(
            boolean precondition, String safeUserMessage, Arg... loggableArgs) {
        client400Precondition(precondition, safeUserMessage, safeUserMessage, loggableArgs);
    }

    /** Validates a precondition and, if the precondition is not met, throws an {@link
     * ContourExceptions#CLIENT_400_ILLEGAL_ARGUMENT} with a given message */
    public static void client400Precondition(
            boolean precondition, String unsafeUserMessage, String safeInternalMessage, Arg... loggableArgs) {
        // Returns early, so no args are built when the check passes.
        if (precondition) {
            return;
        }

        throw new ServiceException(
                CLIENT_400_ILLEGAL_ARGUMENT,
                ArrayUtils.addAll(loggableArgs, unsafeUserMessage(unsafeUserMessage), safeInternalMessage(safeInternalMessage)));
    }

    /** Creates a {@link ContourExceptions#SERVER_500_ILLEGAL_STATE} with a safe internal message */
    public static ServiceException server500(String safeInternalMessage, Arg... loggableArgs) {
        return new ServiceException(
                SERVER_500_ILLEGAL_STATE, ArrayUtils.addAll(loggableArgs, safeInternalMessage(safeInternalMessage)));
    }

    /** Creates a {@link ContourExceptions#SERVER_500_ILLEGAL_STATE} with a safe internal message */
    public static ServiceException server500(String safeInternalMessage, Exception cause, Arg... loggableArgs) {
        // cause must be non-null, because exceptionTypeArg calls getClass() on it.
        return new ServiceException(
                SERVER_500_ILLEGAL_STATE,
                cause,
                ArrayUtils.addAll(loggableArgs, safeInternalMessage(safeInternalMessage), exceptionTypeArg(cause), exceptionMessageArg(cause)));
    }

    /** Creates a {@link ContourExceptions#SERVER_500_ILLEGAL_STATE} with a safe internal message */
    public static ServiceException server500(String safeInternalMessage, Exception cause) {
        // Same as the overload above, but without any caller args.
        return new ServiceException(
                SERVER_500_ILLEGAL_STATE, cause, safeInternalMessage(safeInternalMessage), exceptionTypeArg(cause), exceptionMessageArg(cause));
    }

    /** Creates a {@link ContourExceptions#SERVER_500_ILLEGAL_STATE} with an unsafe user message and
     * safe internal message */
    public static ServiceException server500(
            String unsafeUserMessage, String safeInternalMessage, Arg... loggableArgs) {
        return new ServiceException(
                SERVER_500_ILLEGAL_STATE,
                ArrayUtils.addAll(loggableArgs, unsafeUserMessage(unsafeUserMessage), safeInternalMessage(safeInternalMessage)));
    }

    public static ServiceException serverUnknownUnionType(String safeUnknownTypeName, Class<?> parentType) {
        // Both SafeArgs are Arg values, so this resolves to server500(String, Arg...) and not to
        // the two-string overload.
        return server500(
                "Unknown subtype", SafeArg.of("unknown-type", safeUnknownTypeName), SafeArg.of("parent-type", parentType));
    }

    public static ServiceException clientUnknownUnionType(String safeUnknownTypeName, Class<?> parentType) {
        // The same literal serves as both the user message and the internal message.
        return client400(
                "Unknown subtype",
                "Unknown subtype",
                SafeArg.of("unknown-type", safeUnknownTypeName),
                SafeArg.of("parent-type", parentType));
    }

    /** Checks an object is not null, and otherwise throws a {@link
     * ContourExceptions#SERVER_500_ILLEGAL_STATE} with a given message */
    public static <T> T server500CheckNotNull(T objectToCheck, String safeInternalMessage, Arg... loggableArgs) {
        // Returns the checked value so the call can be used inline.
        server500Precondition(objectToCheck != null, safeInternalMessage, loggableArgs);
        return objectToCheck;
    }

    /** Creates a {@link ContourExceptions#SERVER_500_ILLEGAL_ENUM} */
    public static ServiceException server500IllegalEnum(Enum enumObject) {
        // getDeclaringClass() reports the enum type even for constants with their own body.
        // toString() is used, so any override of it shows up instead of name().
        return new ServiceException(
                SERVER_500_ILLEGAL_ENUM,
                SafeArg.of("enumType", enumObject.getDeclaringClass().getSimpleName()),
                SafeArg.of("enumValue", enumObject.toString()));
    }

    /** Validates a precondition, and otherwise throws a {@link
     * ContourExceptions#SERVER_500_ILLEGAL_STATE} with a given message */
    public static void server500Precondition(boolean precondition, String safeInternalMessage, Arg... loggableArgs) {
        if (precondition) {
            return;
        }

        throw new ServiceException(
                SERVER_500_ILLEGAL_STATE, ArrayUtils.addAll(loggableArgs, safeInternalMessage(safeInternalMessage)));
    }

    /**
     * Indicates that the server has been asked to do something that is not supported.
     *
     * @param safeInternalMessage Message describing what was unsupported
     */
    public static ServiceException server500Unsupported(String safeInternalMessage) {
        // Takes no extra args. Only the internal message is attached.
        return new ServiceException(SERVER_500_UNSUPPORTED, safeInternalMessage(safeInternalMessage));
    }
}
