// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.io.IOException;
import java.io.OutputStream;

/** A request body: its bytes and their content type. */
public interface RequestBody {
    void writeTo(OutputStream output) throws IOException;

    String contentType();
}
