// Stand-in for an unavailable library (conjure errors): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.errors;

/** An unchecked error that a remote service answered with. */
public final class RemoteException extends RuntimeException {
    private final SerializableError error;
    private final int status;

    public RemoteException(SerializableError error, int status) {
        super("RemoteException: " + error.errorCode() + " (" + error.errorName() + ") with instance ID "
                + error.errorInstanceId());
        this.error = error;
        this.status = status;
    }

    public SerializableError getError() {
        return error;
    }

    public int getStatus() {
        return status;
    }
}
