/*
 * Abstract value shape from which Immutables generates PrimaryKeyInformation, pairing column names
 * with a list of value lists.
 */
package latitude.api.results;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
public interface PrimaryKeyInformationTuple {
    @JsonProperty("columnNames")
    List<String> getColumnNames();

    @JsonProperty("columnValues")
    List<List<Object>> getColumnValues();
}
