// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.RemoteException;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.SerializableError;
import shadow.palantir.driver.com.palantir.dialogue.Response;

/** Tells error responses (any status but 2xx) apart and turns them into exceptions. */
public enum ErrorDecoder {
    INSTANCE;

    public boolean isError(Response response) {
        return response.code() < 200 || response.code() >= 300;
    }

    /** A conjure error body becomes a {@link RemoteException}; any other body a plain runtime exception. */
    public RuntimeException decode(Response response) {
        String body;
        InputStream stream = response.body();
        if (stream == null) {
            return new SafeRuntimeException("Error response without a body", SafeArg.of("status", response.code()));
        }
        try (stream) {
            body = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return new SafeRuntimeException("Failed to read error response", e, SafeArg.of("status", response.code()));
        }
        try {
            SerializableError error = Encodings.json().mapper().readValue(body, SerializableError.class);
            if (error.errorCode() != null && error.errorName() != null) {
                return new RemoteException(error, response.code());
            }
        } catch (IOException e) {
            // not a conjure error body
        }
        return new SafeRuntimeException(
                "Error response", SafeArg.of("status", response.code()), UnsafeArg.of("body", body));
    }
}
