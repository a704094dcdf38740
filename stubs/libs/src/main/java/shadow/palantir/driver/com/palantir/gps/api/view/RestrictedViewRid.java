// Stand-in for an unavailable library (restricted views API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.gps.api.view;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;

/** A resource identifier of a restricted view, written as the bare identifier. */
public final class RestrictedViewRid {
    private final ResourceIdentifier rid;

    private RestrictedViewRid(ResourceIdentifier rid) {
        this.rid = rid;
    }

    @JsonCreator
    public static RestrictedViewRid of(ResourceIdentifier rid) {
        return new RestrictedViewRid(rid);
    }

    @JsonValue
    public ResourceIdentifier get() {
        return rid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestrictedViewRid && rid.equals(((RestrictedViewRid) other).rid);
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
