/*
 * Describes where a metric came from as an immutable, JSON-bound value: graph and node ids,
 * referenced resources, the user, the datasets read and several lsd hash variants. Callers
 * assemble it through builder(). userId is the only attribute that is neither Optional nor a
 * collection.
 */
package latitude.api.metrics;

import java.util.Optional;
import java.util.Set;

import latitude.api.UserId;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableSourceMetadata.class)
@JsonDeserialize(as = ImmutableSourceMetadata.class)
@Value.Immutable
public interface SourceMetadata {
    Optional<String> graphId();
    Optional<String> nodeId();
    Optional<String> refRid();
    Optional<ResourceIdentifier> refParentRid();
    Optional<String> sourceId();
    Optional<ResourceIdentifier> sparkReporterOwningRid();
    Optional<ResourceIdentifier> resourceManagementAttributionRid();
    UserId userId();
    /**
     * Held as a set, so a dataset rid given twice is kept once.
     */
    Set<ResourceIdentifier> datasetRids();
    Optional<String> lsdHash();
    Optional<String> lsdHashWithMetadataScrubbed();
    Optional<String> lsdHashWithDatasetAndMetadataScrubbed();
    Optional<String> unresolvedLsdHash();
    Optional<String> unresolvedLsdHashWithMetadataScrubbed();
    Optional<String> unresolvedLsdHashWithDatasetAndMetadataScrubbed();

    static Builder builder() {
        return new Builder();
    }

    /**
     * Extending the generated builder lets callers write builder() or new
     * SourceMetadata.Builder().
     */
    final class Builder extends ImmutableSourceMetadata.Builder {}
}
