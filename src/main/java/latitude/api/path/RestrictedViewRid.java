/*
 * Wraps a resource identifier that must name the gps service with type view, and writes it to JSON
 * as the bare identifier. It can be built from a string, from an identifier, or with a random UUID
 * locator. Each factory ends in of(ResourceIdentifier), whose generated immutable runs validate(),
 * so a wrong service or type fails at construction. toNative hands the same identifier to the
 * driver's gps view type.
 */
package latitude.api.path;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable(builder = false)
public abstract class RestrictedViewRid extends RidWrapper {
    private static final String GPS_SERVICE = "gps";
    private static final String VIEW_TYPE = "view";
    /**
     * Fixed placeholder whose instance and locator are both redacted; it passes validate() because
     * service and type come from the constants above.
     */
    public static final RestrictedViewRid REDACTED = create("redacted", "redacted");

    @Override
    @JsonValue
    @Value.Parameter
    public abstract ResourceIdentifier getRid();

    @JsonCreator
    public static RestrictedViewRid fromString(String rid) {
        return of(ResourceIdentifier.of(rid));
    }

    public static RestrictedViewRid valueOf(String rid) {
        return fromString(rid);
    }

    public static RestrictedViewRid of(ResourceIdentifier rid) {
        return ImmutableRestrictedViewRid.of(rid);
    }

    public static RestrictedViewRid createRandom(String instance) {
        return create(instance, UUID.randomUUID().toString());
    }

    private static RestrictedViewRid create(String instance, String locator) {
        return of(ResourceIdentifier.of(GPS_SERVICE, instance, VIEW_TYPE, locator));
    }

    @Value.Check
    protected void validate() {
        validateRid(GPS_SERVICE, VIEW_TYPE);
    }

    public shadow.palantir.driver.com.palantir.gps.api.view.RestrictedViewRid toNative() {
        return shadow.palantir.driver.com.palantir.gps.api.view.RestrictedViewRid.of(getRid());
    }
}
