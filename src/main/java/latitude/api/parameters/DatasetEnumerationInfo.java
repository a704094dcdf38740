/*
 * Names one column on one branch of a dataset as an immutable, JSON-bound value. The generated
 * ImmutableDatasetEnumerationInfo requires all three attributes and null-checks them.
 */
package latitude.api.parameters;

import latitude.api.path.DatasetRid;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableDatasetEnumerationInfo.class)
@JsonDeserialize(as = ImmutableDatasetEnumerationInfo.class)
@Value.Immutable
public interface DatasetEnumerationInfo {
    @Value.Parameter
    DatasetRid datasetRid();
    @Value.Parameter
    String branch();
    @Value.Parameter
    String column();

    static DatasetEnumerationInfo of(DatasetRid datasetRid, String branch, String col) {
        return ImmutableDatasetEnumerationInfo.of(datasetRid, branch, col);
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * The generated builder's constructor throws unless the instance is this subclass, so builders
     * come from here or builder().
     */
    class Builder extends ImmutableDatasetEnumerationInfo.Builder {}
}
