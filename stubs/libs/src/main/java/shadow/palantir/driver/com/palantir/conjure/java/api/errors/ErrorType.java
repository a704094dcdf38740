// Stand-in for an unavailable library (conjure errors): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.errors;

import java.util.Objects;

/** A named error with a code that fixes its HTTP status. */
public final class ErrorType {
    public static final ErrorType UNAUTHORIZED = create(Code.UNAUTHORIZED, "Default:Unauthorized");

    /** The error codes and the HTTP status each one answers with. */
    public enum Code {
        UNAUTHORIZED(401),
        PERMISSION_DENIED(403),
        INVALID_ARGUMENT(400),
        NOT_FOUND(404),
        CONFLICT(409),
        REQUEST_ENTITY_TOO_LARGE(413),
        FAILED_PRECONDITION(500),
        INTERNAL(500),
        TIMEOUT(500),
        CUSTOM_CLIENT(400),
        CUSTOM_SERVER(500);

        private final int httpErrorCode;

        Code(int httpErrorCode) {
            this.httpErrorCode = httpErrorCode;
        }
    }

    private final Code code;
    private final String name;

    private ErrorType(Code code, String name) {
        this.code = code;
        this.name = name;
    }

    public static ErrorType create(Code code, String name) {
        return new ErrorType(Objects.requireNonNull(code, "code"), Objects.requireNonNull(name, "name"));
    }

    public Code code() {
        return code;
    }

    public String name() {
        return name;
    }

    public int httpErrorCode() {
        return code.httpErrorCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ErrorType && code == ((ErrorType) other).code && name.equals(((ErrorType) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, name);
    }

    @Override
    public String toString() {
        return code + " (" + name + ")";
    }
}
