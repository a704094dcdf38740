// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.util.Optional;

/** Turns a response into a value, or throws for an error response. */
public interface Deserializer<T> {
    T deserialize(Response response);

    /** The content type this deserializer asks for, if any. */
    default Optional<String> accepts() {
        return Optional.empty();
    }
}
