/*
 * Abstract table-shaped result exposing columns, their schemas, a row count and optional primary
 * key data, with column and row lookups left abstract and a conversion to TableLatitudeResultV2.
 */
package latitude.api.results;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonInclude;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;

public abstract class TableLatitudeResult extends LatitudeResult {

    public static final String PRIMARY_KEY_INFORMATION_FIELD_NAME = "primaryKeyInformation";

    /**
     * Written and read under the JSON name "resultSize", not "rowCount".
     */
    @JsonProperty("resultSize")
    public abstract int getRowCount();

    /**
     * NON_EMPTY drops the property from JSON when the Optional is empty.
     */
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    @JsonProperty(PRIMARY_KEY_INFORMATION_FIELD_NAME)
    public abstract Optional<PrimaryKeyInformation> getPrimaryKeyInformation();

    public abstract List<String> getColumns();

    public abstract List<FoundryFieldSchema> getColumnTypes();

    public abstract List<Object> getColumnAsList(String column);

    public abstract Map<String, Object> getRowAsColumnNameToValueMap(int rowIndex);

    public abstract TableLatitudeResultV2 asLatestVersion();

    public abstract <T, V extends TableLatitudeResultVisitor<T>> T accept(V visitor);
}
