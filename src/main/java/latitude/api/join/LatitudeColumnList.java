/*
 * Declares how a join picks columns: Jackson chooses among three list kinds by a "type" name
 * written beside the object rather than inside it, and each kind maps the input columns to a list
 * of identifiable columns.
 */
package latitude.api.join;

import java.util.List;

import latitude.api.column.IdentifiableColumn;
import latitude.api.column.basic.BasicColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", include = JsonTypeInfo.As.EXTERNAL_PROPERTY, visible = false)
@JsonSubTypes({
        @JsonSubTypes.Type(value = AllColumnsColumnList.class),
        @JsonSubTypes.Type(value = ExcludeColumnList.class),
        @JsonSubTypes.Type(value = ExplicitColumnList.class)
})
public interface LatitudeColumnList {

    List<IdentifiableColumn> getColumns(List<? extends BasicColumnInfo> inputColumns);
}
