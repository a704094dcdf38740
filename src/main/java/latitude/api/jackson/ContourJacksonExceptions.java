/*
 * Builds conjure ServiceException instances for JSON write and read failures, each tagged with one
 * of three INTERNAL error types named from ErrorName. The methods only return the exception, and
 * callers throw it. Payload data such as the written object, the read content or a content name is
 * wrapped as UnsafeArg, while class or type names go in SafeArg, so logs can keep payloads apart
 * from the type that failed.
 */
package latitude.api.jackson;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;

import latitude.api.exception.AbstractExceptionManager;
import latitude.api.exception.ErrorName;

import shadow.palantir.driver.com.fasterxml.jackson.core.type.TypeReference;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ErrorType;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ServiceException;

@SuppressWarnings("checked:throwstatement")
public final class ContourJacksonExceptions extends AbstractExceptionManager {

    private ContourJacksonExceptions() {}

    // --------------------------------------------------------------------
    // ErrorTypes
    // --------------------------------------------------------------------

    private static final ErrorType WRITE_FAILED =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.WRITE_FAILED.toString());

    /**
     * Shared by all readFailed overloads and readBytesFailed, so those errors differ only in their
     * attached arguments.
     */
    private static final ErrorType READ_FAILED =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.READ_FAILED.toString());

    private static final ErrorType READ_JSON_VALUE_FAILED =
            ErrorType.create(ErrorType.Code.INTERNAL, ErrorName.READ_JSON_VALUE_FAILED.toString());

    // --------------------------------------------------------------------
    // CONVENIENCE METHODS
    // --------------------------------------------------------------------

    public static ServiceException writeFailed(Object writeObject, Exception cause) {
        return new ServiceException(WRITE_FAILED, cause, UnsafeArg.of("writeObject", writeObject));
    }

    public static ServiceException readFailed(String content, Class<?> clazz, Exception cause) {
        return new ServiceException(
                READ_FAILED, cause, UnsafeArg.of("readContent", content), SafeArg.of("className", clazz.getSimpleName()));
    }

    public static ServiceException readFailed(String content, TypeReference<?> typeReference, Exception cause) {
        // Uses the full generic type name, for example java.util.List<java.lang.String>, where the
        // Class overload gives only a simple name such as String.
        return new ServiceException(
                READ_FAILED, cause, UnsafeArg.of("readContent", content), SafeArg.of("className", typeReference.getType().getTypeName()));
    }

    /**
     * For failures with no content to report; only the class name is attached.
     */
    public static ServiceException readFailed(Class<?> clazz, Exception cause) {
        return new ServiceException(READ_FAILED, cause, SafeArg.of("className", clazz.getSimpleName()));
    }

    /**
     * Attaches a name for the bytes instead of their contents, under the same READ_FAILED type as
     * the other read errors.
     */
    public static ServiceException readBytesFailed(String name, Class<?> clazz, Exception cause) {
        return new ServiceException(
                READ_FAILED,
                cause,
                UnsafeArg.of("readContentName", name),
                SafeArg.of("className", clazz.getSimpleName()));
    }

    public static ServiceException readJsonValueFailed(String value) {
        // No cause is attached here, only the offending value, marked unsafe.
        return new ServiceException(READ_JSON_VALUE_FAILED, UnsafeArg.of("jsonValue", value));
    }
}
