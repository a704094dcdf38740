/*
 * Wraps a resource identifier that must name the contour service with type ref. Every factory,
 * whether from a string, an instance and locator pair, or a random locator, ends in
 * of(ResourceIdentifier), whose generated immutable runs validate() to check service and type.
 * JSON input goes through RefRidDeserializer, which accepts a plain string or an object and
 * re-enters fromString. Instances sort by the plain string order of their full rid.
 */
package latitude.api.path;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(
        as = ImmutableRefRid.class
)
@JsonDeserialize(
        using = RefRid.RefRidDeserializer.class
)
public abstract class RefRid extends RidWrapper implements Comparable<RefRid> {
  static final String SERVICE = "contour";

  public static final String TYPE = "ref";

  @Override
  @Value.Parameter
  public abstract ResourceIdentifier getRid();

  @JsonCreator
  public static RefRid fromString(String rid) {
    return of(ResourceIdentifier.of(rid));
  }

  public static RefRid valueOf(String refId) {
    return fromString(refId);
  }

  /**
   * The locator is a fresh random UUID string, so two calls with the same instance give different
   * rids.
   */
  public static RefRid createRandom(String instance) {
    return of(instance, UUID.randomUUID().toString());
  }

  public static RefRid of(String instance, String locator) {
    return of(ResourceIdentifier.of(SERVICE, instance, TYPE, locator));
  }

  public static RefRid of(ResourceIdentifier rid) {
    return ImmutableRefRid.of(rid);
  }

  @Value.Check
  protected void validate() {
    validateService(SERVICE);
    validateType(TYPE);
  }

  static final class RefRidDeserializer extends RidWrapperDeserializer<RefRid> {
    RefRidDeserializer() {
      super(RefRid::fromString);
    }
  }

  @Override
  public int compareTo(RefRid other) {
    return getRid().toString().compareTo(other.getRid().toString());
  }
}
