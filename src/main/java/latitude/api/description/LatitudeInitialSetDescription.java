/*
 * Marks a set description as a starting point that can produce a resource identifier for a given
 * instance.
 */
package latitude.api.description;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;

public interface LatitudeInitialSetDescription extends LatitudeSetDescription {
    /**
     * Ignored in JSON, so rid is never written as a property.
     */
    @JsonIgnore
    ResourceIdentifier rid(String instance);
}
