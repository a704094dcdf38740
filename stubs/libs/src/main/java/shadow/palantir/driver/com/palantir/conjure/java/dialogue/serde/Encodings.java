// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationFeature;
import shadow.palantir.driver.com.fasterxml.jackson.databind.ObjectMapper;
import shadow.palantir.driver.com.fasterxml.jackson.databind.SerializationFeature;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.guava.GuavaModule;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import shadow.palantir.driver.com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/** The body encodings: JSON with Jdk8, JavaTime and Guava types, unknown properties ignored. */
public final class Encodings {
    private static final Encoding JSON = json(new ObjectMapper()
                .registerModule(new Jdk8Module())
                .registerModule(new JavaTimeModule())
                .registerModule(new GuavaModule())
                .setSerializationInclusion(JsonInclude.Include.NON_ABSENT)
                .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .disable(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE));

    private Encodings() {}

    public static Encoding json() {
        return JSON;
    }

    private static Encoding json(ObjectMapper mapper) {
        return new Encoding() {
            @Override
            public String contentType() {
                return "application/json";
            }

            @Override
            public ObjectMapper mapper() {
                return mapper;
            }
        };
    }
}
