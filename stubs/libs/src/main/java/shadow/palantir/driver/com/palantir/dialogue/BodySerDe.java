// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.io.InputStream;

/** Serializers and deserializers for request and response bodies. */
public interface BodySerDe {
    <T> Serializer<T> serializer(TypeMarker<T> type);

    <T> Deserializer<T> deserializer(TypeMarker<T> type);

    Deserializer<Void> emptyBodyDeserializer();

    /** The open response body; the caller closes it. */
    Deserializer<InputStream> inputStreamDeserializer();
}
