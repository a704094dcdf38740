/*
 * Describes an initial set read from a restricted view at a given transaction. The value is
 * generated without a builder, so the two-argument of() is the only way to build one in code. rid
 * ignores its instance argument and returns the view's resource identifier.
 */
package latitude.api.description;

import latitude.api.path.RestrictedViewRid;
import latitude.api.path.RestrictedViewTransactionRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonTypeName("restrictedView")
@JsonSerialize(as = ImmutableLatitudeRestrictedViewSetDescription.class)
@JsonDeserialize(as = ImmutableLatitudeRestrictedViewSetDescription.class)
@Value.Immutable(builder = false)
public interface LatitudeRestrictedViewSetDescription extends LatitudeInitialSetDescription {

    /**
     * The view rid is the first positional parameter and the transaction rid is the second,
     * matching the order used by of().
     */
    @Value.Parameter
    RestrictedViewRid getRestrictedViewRid();

    @Value.Parameter
    RestrictedViewTransactionRid getRestrictedViewTransactionRid();

    @Override
    default ResourceIdentifier rid(String _instance) {
        // The instance name is not used, so all instances get the view's identifier and the
        // transaction plays no part.
        return getRestrictedViewRid().getRid();
    }

    @Override
    default <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    static LatitudeRestrictedViewSetDescription of(
            RestrictedViewRid restrictedViewRid,
            RestrictedViewTransactionRid restrictedViewTransactionRid) {
        // Delegates to the generated positional factory in the same argument order.
        return ImmutableLatitudeRestrictedViewSetDescription.of(restrictedViewRid, restrictedViewTransactionRid);
    }
}
