/*
 * Wraps a resource identifier as a dataset identifier; strings from JSON, random ids and existing
 * identifiers all go through of, whose generated class checks the service and type constants.
 */
package latitude.api.path;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * JSON is read through the custom deserializer below, which builds values with fromString; writing
 * uses the generated class.
 */
@JsonDeserialize(using = DatasetRid.DatasetRidDeserializer.class)
@JsonSerialize(as = ImmutableDatasetRid.class)
@Value.Immutable
public abstract class DatasetRid extends RidWrapper {
    final static String FOUNDRY_SERVICE = "foundry";
    final static String DATASET_TYPE = "dataset";

    @Override
    @Value.Parameter
    public abstract ResourceIdentifier getRid();

    @JsonCreator
    public static DatasetRid fromString(String rid) {
        return of(ResourceIdentifier.of(rid));
    }

    public static DatasetRid createRandom(String instance) {
        // The fixed service and type constants plus a fresh random UUID locator match what
        // validate checks.
        return DatasetRid.of(ResourceIdentifier.of(FOUNDRY_SERVICE, instance, DATASET_TYPE, UUID.randomUUID().toString()));
    }

    public static DatasetRid of(ResourceIdentifier rid) {
        return ImmutableDatasetRid.of(rid);
    }

    /**
     * The generated class calls this after of, withRid and build, so every instance is checked.
     */
    @Value.Check
    protected void validate() {
        validateRid(FOUNDRY_SERVICE, DATASET_TYPE);
    }

    static final class DatasetRidDeserializer extends RidWrapperDeserializer<DatasetRid> {
        DatasetRidDeserializer() {
            super(DatasetRid::fromString);
        }
    }
}
