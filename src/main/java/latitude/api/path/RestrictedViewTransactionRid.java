/*
 * Wraps a resource identifier that must name the gps service with type viewtransaction, and writes
 * it to JSON as the bare identifier. It can be built from a string, from an identifier, or with a
 * random UUID locator. Each factory ends in of(ResourceIdentifier), whose generated immutable runs
 * validate() at construction. toNative hands the same identifier to the driver's gps view
 * transaction type.
 */
package latitude.api.path;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable(builder = false)
public abstract class RestrictedViewTransactionRid extends RidWrapper {
    private static final String GPS_SERVICE = "gps";
    private static final String VIEW_TRANSACTION_TYPE = "viewtransaction";
    /**
     * Fixed placeholder with instance and locator both redacted, valid because service and type
     * come from the constants.
     */
    public static final RestrictedViewTransactionRid REDACTED = create("redacted", "redacted");

    @Override
    @JsonValue
    @Value.Parameter
    public abstract ResourceIdentifier getRid();

    @JsonCreator
    public static RestrictedViewTransactionRid fromString(String rid) {
        // A well-formed rid of another service or type is not converted here; it fails validate()
        // instead.
        return of(ResourceIdentifier.of(rid));
    }

    public static RestrictedViewTransactionRid of(ResourceIdentifier rid) {
        return ImmutableRestrictedViewTransactionRid.of(rid);
    }

    public static RestrictedViewTransactionRid createRandom(String instance) {
        return create(instance, UUID.randomUUID().toString());
    }

    private static RestrictedViewTransactionRid create(String instance, String locator) {
        return of(ResourceIdentifier.of(GPS_SERVICE, instance, VIEW_TRANSACTION_TYPE, locator));
    }

    @Value.Check
    protected void validate() {
        validateRid(GPS_SERVICE, VIEW_TRANSACTION_TYPE);
    }

    public shadow.palantir.driver.com.palantir.gps.api.view.RestrictedViewTransactionRid toNative() {
        return shadow.palantir.driver.com.palantir.gps.api.view.RestrictedViewTransactionRid.of(getRid());
    }
}
