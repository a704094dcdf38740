/*
 * Immutables value type for a set that applies a cipher request type to one column of a parent
 * set, with a license RID and an optional crypter RID. Jackson reads and writes it as the
 * generated immutable class under type name "cipher". Instances come from the builder, which
 * extends the generated one.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.bellaso.api.RequestType;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@Unsafe
@JsonTypeName("cipher")
@JsonSerialize(as = ImmutableLatitudeCipherSetDescription.class)
@JsonDeserialize(as = ImmutableLatitudeCipherSetDescription.class)
@Value.Immutable
public interface LatitudeCipherSetDescription extends LatitudeSetDescription {
    LatitudeSetDescription getParent();

    RequestType getCipherRequestType();

    ResourceIdentifier getCipherLicenseRid();

    @Unsafe
    String getColumn();

    Optional<ResourceIdentifier> getCipherCrypterRid();

    @Override
    default <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        // Dispatches to the visitor overload for this type.
        return visitor.visit(this);
    }

    /**
     * Returns the concrete nested Builder rather than the generated one.
     */
    static Builder builder() {
        return new Builder();
    }

    // Concrete builder over the generated one.
    public final class Builder extends ImmutableLatitudeCipherSetDescription.Builder {}
}
