// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde;

import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;

/** A body encoding: its content type and the mapper that reads and writes it. */
public interface Encoding {
    String contentType();

    ObjectMapper mapper();
}
