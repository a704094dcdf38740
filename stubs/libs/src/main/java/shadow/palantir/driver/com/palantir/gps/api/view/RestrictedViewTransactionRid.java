// Stand-in for an unavailable library (restricted views API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.gps.api.view;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;

/** A resource identifier of a restricted view transaction, written as the bare identifier. */
public final class RestrictedViewTransactionRid {
    private final ResourceIdentifier rid;

    private RestrictedViewTransactionRid(ResourceIdentifier rid) {
        this.rid = rid;
    }

    @JsonCreator
    public static RestrictedViewTransactionRid of(ResourceIdentifier rid) {
        return new RestrictedViewTransactionRid(rid);
    }

    @JsonValue
    public ResourceIdentifier get() {
        return rid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestrictedViewTransactionRid && rid.equals(((RestrictedViewTransactionRid) other).rid);
    }

    @Override
    public int hashCode() {
        return rid.hashCode();
    }

    @Override
    public String toString() {
        return rid.toString();
    }
}
