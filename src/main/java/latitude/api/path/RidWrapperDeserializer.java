/*
 * Jackson deserializer shared by rid wrapper types: the subclass passes in its fromString factory.
 * deserialize reduces either a JSON string or a JSON object holding a rid to one string, then
 * calls that factory, so the subtype's own parsing and validation decide the result. Any other
 * token is reported through ContourExceptions.server500IllegalEnum. Typed deserialization ignores
 * type information and takes the same path.
 */
package latitude.api.path;

import java.io.IOException;
import java.util.function.Function;

import latitude.api.exception.ContourExceptions;
import latitude.api.jackson.ContourJackson;

import shadow.palantir.driver.com.fasterxml.jackson.core.JsonParser;
import shadow.palantir.driver.com.fasterxml.jackson.databind.DeserializationContext;
import shadow.palantir.driver.com.fasterxml.jackson.databind.JsonDeserializer;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Deserializes any {@link RidWrapper} from either JSON strings or objects.
 */
public abstract class RidWrapperDeserializer<T extends RidWrapper> extends JsonDeserializer<T> {
  private final Function<String, T> fromString;

  protected RidWrapperDeserializer(Function<String, T> fromString) {
    this.fromString = fromString;
  }

  @Override
  public final T deserialize(JsonParser parser, DeserializationContext _context) throws IOException {
    String ridString;

    switch (parser.getCurrentToken()) {
      case VALUE_STRING:
        ridString = parser.getValueAsString();
        break;
      case START_OBJECT:
        // RidHolder has no check of its own, so the object's rid is taken whatever its service or
        // type, and is only validated once it is turned back into a string for fromString.
        ridString = ContourJackson.OBJECT_MAPPER.reader().readValue(parser, RidHolder.class)
                .getRid()
                .toString();
        break;
      default:
        throw ContourExceptions.server500IllegalEnum(parser.getCurrentToken());
    }

    return fromString.apply(ridString);
  }

  @Override
  public T deserializeWithType(JsonParser parser, DeserializationContext context, TypeDeserializer _typeDeserializer)
          throws IOException {
    return deserialize(parser, context);
  }

  @Value.Immutable
  @JsonDeserialize(as = ImmutableRidHolder.class)
  abstract static class RidHolder extends RidWrapper {}
}
