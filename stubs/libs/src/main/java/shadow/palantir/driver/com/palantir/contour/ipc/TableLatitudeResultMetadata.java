// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc;

import java.util.List;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;

/** The columns of a table result, each a named {@link FoundryFieldSchema}, in result order. */
public final class TableLatitudeResultMetadata {
    private final List<FoundryFieldSchema> columnTypes;

    public TableLatitudeResultMetadata(List<FoundryFieldSchema> columnTypes) {
        this.columnTypes = List.copyOf(columnTypes);
    }

    public List<FoundryFieldSchema> getColumnTypes() {
        return columnTypes;
    }
}
