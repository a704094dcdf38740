// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.serialization;

import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationFeature;
import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.fasterxml.jackson.dataformat.smile.SmileFactory;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.guava.GuavaModule;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/** Object mappers for the client side. */
public final class ObjectMappers {
    private ObjectMappers() {}

    /** A Smile (binary JSON) mapper with Jdk8, JavaTime and Guava types, unknown properties ignored. */
    public static ObjectMapper newSmileClientObjectMapper() {
        return new ObjectMapper(new SmileFactory())
                .registerModule(new Jdk8Module())
                .registerModule(new JavaTimeModule())
                .registerModule(new GuavaModule())
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }
}
