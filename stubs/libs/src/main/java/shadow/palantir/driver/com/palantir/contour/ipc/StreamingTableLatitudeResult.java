// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.google.common.collect.AbstractIterator;
import shadow.palantir.driver.com.palantir.contour.ipc.arrow.ArrowSchemaUtils;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.org.apache.arrow.memory.BufferAllocator;
import shadow.palantir.driver.org.apache.arrow.memory.RootAllocator;
import shadow.palantir.driver.org.apache.arrow.vector.VectorSchemaRoot;
import shadow.palantir.driver.org.apache.arrow.vector.ipc.ArrowStreamReader;
import shadow.palantir.driver.org.apache.arrow.vector.types.pojo.Field;
import shadow.palantir.driver.org.apache.arrow.vector.types.pojo.Schema;

/**
 * A table result read from an Arrow stream: the schema at once, the record batches as the rows are
 * iterated. The reader and its memory are released when the last row has been read.
 */
public final class StreamingTableLatitudeResult implements LatitudeResultWrapper {
    private static final String ROW_COUNT = "rowCount";

    private final BufferAllocator allocator = new RootAllocator();
    private final ArrowStreamReader reader;
    private final VectorSchemaRoot root;
    private final int rowCount;
    private final List<String> columns;
    private final List<FoundryFieldSchema> columnTypes;

    StreamingTableLatitudeResult(InputStream in) throws IOException {
        reader = new ArrowStreamReader(in, allocator);
        try {
            root = reader.getVectorSchemaRoot();
            Schema schema = root.getSchema();
            rowCount = Integer.parseInt(schema.getCustomMetadata().get(ROW_COUNT));
            columns = schema.getFields().stream().map(Field::getName).collect(Collectors.toUnmodifiableList());
            columnTypes = ArrowSchemaUtils.toTableLatitudeResultMetadata(schema).getColumnTypes();
        } catch (IOException | RuntimeException e) {
            close();
            throw e;
        }
    }

    public int getRowCount() {
        return rowCount;
    }

    public List<String> getColumns() {
        return columns;
    }

    public List<FoundryFieldSchema> getColumnTypes() {
        return columnTypes;
    }

    /** Rows are views of the current batch: read each one before asking for the next. */
    public Iterator<LatitudeRow> rowIterator() {
        return new AbstractIterator<>() {
            private int row;

            @Override
            protected LatitudeRow computeNext() {
                try {
                    while (row >= root.getRowCount()) {
                        if (!reader.loadNextBatch()) {
                            close();
                            return endOfData();
                        }
                        row = 0;
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new LatitudeRow(root, row++);
            }
        };
    }

    @Override
    public <T> T accept(Visitor<T> visitor) {
        return visitor.visitStreamingTableLatitudeResult(this);
    }

    private void close() throws IOException {
        try (allocator) {
            reader.close();
        }
    }
}
