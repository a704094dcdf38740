/*
 * Serves as the abstract value type behind ImmutableTypeclassV1. builder() is the entry point,
 * because the parent builder's constructor throws unless the instance is this Builder subclass.
 */
package latitude.api.column.typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableTypeclassV1.class)
@JsonSerialize(as = ImmutableTypeclassV1.class)
@Value.Immutable
public abstract class TypeclassV1 implements Typeclass {
    public static final class Builder extends ImmutableTypeclassV1.Builder {}

    public static Builder builder() {
        return new Builder();
    }
}
