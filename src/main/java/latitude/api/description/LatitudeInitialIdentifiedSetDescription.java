/*
 * Describes the starting set of a description tree: a dataset named by its identifier, with
 * optional transaction, schema and view metadata ids and an optional start transaction. It is
 * built from JSON, with unknown properties skipped. It implements rid so a resource identifier can
 * be built from an instance name and the identifier. Visitors reach it through accept, and
 * equality covers all five fields.
 */
package latitude.api.description;

import java.util.Objects;
import java.util.Optional;

import latitude.api.resources.ContourResourceIdentifiers;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.Nullable;

/**
 * Extra JSON properties are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LatitudeInitialIdentifiedSetDescription implements LatitudeInitialSetDescription {
    /**
     * The only field that rid uses; the others do not affect the resource identifier.
     */
    private final String identifier;
    @Nullable private final String transaction;
    @Nullable private final String schemaId;
    @Nullable private final String viewMetadataId;
    /**
     * NON_EMPTY leaves this property out of written JSON when the Optional is empty.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    private final Optional<ResourceIdentifier> maybeStartTransaction;

    /**
     * Convenience form for callers without a start transaction; it delegates with
     * Optional.empty().
     */
    public LatitudeInitialIdentifiedSetDescription(String identifier, String transaction, String schemaId,
            String viewMetadataId) {
        this(identifier, transaction, schemaId, viewMetadataId, Optional.empty());
    }

    @JsonCreator
    public LatitudeInitialIdentifiedSetDescription(
            @JsonProperty("identifier") String identifier,
            @JsonProperty("transaction") String transaction,
            @JsonProperty("schemaId") String schemaId,
            @JsonProperty("viewMetadataId") String viewMetadataId,
            @JsonProperty("maybeStartTransaction") Optional<ResourceIdentifier> maybeStartTransaction) {
        // Stores values as passed; the three nullable ids may be null, while maybeStartTransaction
        // is stored unchecked.
        this.identifier = identifier;
        this.transaction = transaction;
        this.schemaId = schemaId;
        this.viewMetadataId = viewMetadataId;
        this.maybeStartTransaction = maybeStartTransaction;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Nullable public String getTransaction() {
        return transaction;
    }

    @Nullable public String getSchemaId() {
        return schemaId;
    }

    @Nullable public String getViewMetadataId() {
        return viewMetadataId;
    }

    public Optional<ResourceIdentifier> getMaybeStartTransaction() {
        return maybeStartTransaction;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identifier, transaction, schemaId, viewMetadataId, maybeStartTransaction);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LatitudeInitialIdentifiedSetDescription other = (LatitudeInitialIdentifiedSetDescription) obj;
        // Objects.equals lets two null transaction, schema or view ids compare equal.
        return Objects.equals(getIdentifier(), other.getIdentifier())
                && Objects.equals(getTransaction(), other.getTransaction())
                && Objects.equals(getSchemaId(), other.getSchemaId())
                && Objects.equals(getViewMetadataId(), other.getViewMetadataId())
                && Objects.equals(getMaybeStartTransaction(), other.getMaybeStartTransaction());
    }

    @Override
    public ResourceIdentifier rid(String instance) {
        // Only the instance and the identifier are used, so descriptions that differ only in
        // transaction or schema give the same identifier.
        return ContourResourceIdentifiers.datasetRi(instance, identifier);
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so null ids print as 'null'.
        return "LatitudeInitialIdentifiedSetDescription{identifier='" + identifier + "', transaction='" + transaction
                + "', schemaId='" + schemaId + "', viewMetadataId='" + viewMetadataId
                + "', maybeStartTransaction='" + maybeStartTransaction + "'}";
    }

}
