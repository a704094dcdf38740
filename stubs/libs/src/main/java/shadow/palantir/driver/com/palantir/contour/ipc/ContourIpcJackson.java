// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc;

import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/** The JSON mapper that renders complex result values (lists, maps, structs) as text. */
public final class ContourIpcJackson {
    public static final ObjectMapper OBJECT_MAPPER =
            new ObjectMapper().registerModule(new Jdk8Module()).registerModule(new JavaTimeModule());

    private ContourIpcJackson() {}
}
