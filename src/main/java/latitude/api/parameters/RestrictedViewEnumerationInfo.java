/*
 * An immutable value that pairs a restricted view rid with a column name and is serialized through
 * its generated Immutables class. Instances come from of or from the Builder subclass.
 */
package latitude.api.parameters;

import latitude.api.path.RestrictedViewRid;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableRestrictedViewEnumerationInfo.class)
@JsonDeserialize(as = ImmutableRestrictedViewEnumerationInfo.class)
@Value.Immutable
public interface RestrictedViewEnumerationInfo {

    @Value.Parameter
    RestrictedViewRid restrictedViewRid();

    @Value.Parameter
    String column();

    static RestrictedViewEnumerationInfo of(RestrictedViewRid restrictedViewRid, String col) {
        return ImmutableRestrictedViewEnumerationInfo.of(restrictedViewRid, col);
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * This public subclass of the generated builder lets callers build an instance without naming
     * the generated type.
     */
    class Builder extends ImmutableRestrictedViewEnumerationInfo.Builder {}
}
