/*
 * Reads a query result that arrives as an Arrow IPC stream and serves it row by row. The
 * constructor wraps the input in a byte counter, opens an ArrowStreamReader and reads the schema
 * to derive the Foundry column types before any rows are read. ArrowStreamIterator shares the
 * stream's counter, reader and vector root: each next() moves one row within the loaded batch, and
 * when the batch is used up it loads the next batch into the same root, building one column
 * accessor per field the first time a batch loads. Closing either object releases the root and
 * reader, after which next() fails its state check.
 */
package com.palantir.foundry.sql.query;

import com.palantir.foundry.sql.query.converters.BigIntArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.BitArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.DateDayArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.DateMilliArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.DecimalArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.Float4ArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.Float8ArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.IntArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.LargeVarBinaryArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.LargeVarCharArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.ListArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.MapArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.SmallIntArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.StructArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.TimeStampArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.TinyIntArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.VarBinaryArrowVectorConverter;
import com.palantir.foundry.sql.query.converters.VarCharArrowVectorConverter;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shadow.palantir.driver.com.google.common.io.CountingInputStream;
import shadow.palantir.driver.com.palantir.contour.ipc.TableLatitudeResultMetadata;
import shadow.palantir.driver.com.palantir.contour.ipc.arrow.ArrowSchemaUtils;
import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.tracing.CloseableTracer;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.compression.CommonsCompressionFactory;
import shadow.palantir.driver.org.apache.arrow.memory.BufferAllocator;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;
import shadow.palantir.driver.org.apache.arrow.vector.VectorSchemaRoot;
import shadow.palantir.driver.org.apache.arrow.vector.complex.ListVector;
import shadow.palantir.driver.org.apache.arrow.vector.complex.MapVector;
import shadow.palantir.driver.org.apache.arrow.vector.complex.StructVector;
import shadow.palantir.driver.org.apache.arrow.vector.ipc.ArrowStreamReader;

/**
 * Decodes streams which contain a single binary Arrow object which contains a header (schema) serialized as an IPC
 * message, followed by one or more record batches.
 */
public final class ArrowTicketStream implements DecodedTicketStream {
    private final QueryId queryId;
    private final ZoneId zoneId;
    /**
     * Counts every byte the reader pulls so getBytesRead can report progress; it is nulled on
     * close, which next() checks.
     */
    private @Nullable CountingInputStream input;
    private @Nullable ArrowStreamReader reader;
    /**
     * The single root that the reader refills on each loadNextBatch, so accessors built over its
     * vectors keep reading the current batch.
     */
    private @Nullable VectorSchemaRoot root;
    private final List<FoundryFieldSchema> columnTypes;

    public ArrowTicketStream(QueryId queryId, BufferAllocator allocator, InputStream is, ZoneId zoneId)
            throws IOException {
        this.queryId = queryId;
        this.zoneId = zoneId;

        // The counter sits beneath the reader, so both the bytes the reader consumes and the
        // trailing byte read in next() are counted.
        input = new CountingInputStream(is);
        try {
            reader = new ArrowStreamReader(input, allocator, CommonsCompressionFactory.INSTANCE);

            // Read the initial (single) header record
            root = reader.getVectorSchemaRoot();
            // getVectorSchemaRoot reads the schema message, so a malformed header fails here,
            // inside the try, before any batch is read.
            TableLatitudeResultMetadata metadata = ArrowSchemaUtils.toTableLatitudeResultMetadata(root.getSchema());
            columnTypes = metadata.getColumnTypes();
        } catch (Exception e) {
            // If the reader was built, it is closed and any close failure is attached to e as
            // suppressed; if the reader constructor itself threw, reader is still null and nothing
            // is closed. Only IOException or unchecked exceptions can reach this catch, so the
            // rethrow fits the throws clause.
            Closeables.closeSuppressed(e, reader);
            throw e;
        }
    }

    @Override
    public QueryId queryId() {
        return queryId;
    }

    @Override
    public List<FoundryFieldSchema> getSchema() {
        return columnTypes;
    }

    @Override
    public ArrowStreamIterator getIterator() {
        // Each call makes a new cursor, but every iterator pulls from the same reader, so a batch
        // consumed by one iterator is not seen by another.
        return new ArrowStreamIterator(this, zoneId);
    }

    @Override
    public void close() throws IOException {
        // clear releases the current batch's buffers; nulling the fields lets close run twice
        // harmlessly and makes next() fail its closed-stream check.
        if (root != null) {
            root.clear();
            root = null;
        }

        if (reader != null) {
            reader.close();
            reader = null;
            // The counter is dropped along with the reader, after which getBytesRead reports 0.
            input = null;
        }
    }

    public static final class ArrowStreamIterator implements TicketStreamIterator {
        private final ArrowTicketStream ticketStream;
        private final ZoneId zoneId;
        /**
         * Index within the current batch, starting at -1 so the first next() lands on 0; with the
         * batch row count at 0, that first call goes straight to loading a batch.
         */
        private int currentRowInRecordBatch;
        private int rowCountInCurrentRecordBatch;
        /**
         * Set only once the end-of-stream byte has been checked, so later calls return false
         * without touching the reader.
         */
        private boolean eof = false;

        ArrowStreamIterator(ArrowTicketStream ticketStream, ZoneId zoneId) {
            this.ticketStream = ticketStream;
            this.zoneId = zoneId;
            currentRowInRecordBatch = -1;
            rowCountInCurrentRecordBatch = 0;
        }

        /**
         * Stays null until a batch is loaded, which getColumnAccessor uses to reject calls made
         * before next().
         */
        private @Nullable List<ColumnAccessor> currentConverters;

        @Override
        public boolean next() {
            Preconditions.checkState(
                    ticketStream.input != null && ticketStream.reader != null && ticketStream.root != null,
                    "Cannot call 'next' when stream has been closed");
            if (eof) {
                return false;
            }

            // With a 3-row batch, successive calls move the row to 0, 1 and 2 and return true; the
            // fourth makes it 3, which is not below 3, so the next batch is loaded.
            currentRowInRecordBatch++;
            if (currentRowInRecordBatch < rowCountInCurrentRecordBatch) {
                return true;
            }

            // Exhausted all remaining records in this batch
            boolean hasNext;
            try (CloseableTracer ignore = CloseableTracer.startSpan("foundry-sql-driver: load-arrow-batch")) {
                // loadNextBatch returns false once the stream has no more batches, which leads to
                // the end-of-stream check below.
                hasNext = ticketStream.reader.loadNextBatch();
            } catch (IOException e) {
                throw new SafeRuntimeException("Unable to load Arrow batch", e);
            }

            if (hasNext) {
                // Reset everything to point at the next batch
                currentRowInRecordBatch = 0;
                // The first row of the new batch is 0 rather than incremented, because this call
                // itself returns that row.
                rowCountInCurrentRecordBatch = ticketStream.root.getRowCount();

                // Accessors are built from the first batch even when it has no rows, and are
                // reused afterwards since later batches fill the same root's vectors.
                if (currentConverters == null) {
                    currentConverters = initConverters(ticketStream.root.getFieldVectors());
                }
                // A batch with no rows is skipped by moving on to the next one.
                return rowCountInCurrentRecordBatch > 0 || next();
            }

            // Double-check that we've got _EOS record (signalling the end of this Arrow)
            try {
                // Reads one byte after the last batch from the counted stream; any other value,
                // including -1 at end of input, fails the state check.
                Preconditions.checkState(ticketStream.input.read() == 0x45, "Unexpected end of ARROW stream");
            } catch (IOException e) {
                throw new SafeRuntimeException("Unable to read end of stream", e);
            }

            eof = true;
            return false;
        }

        @Override
        public ColumnAccessor getColumnAccessor(int columnIndex) {
            // Converters exist only after next() has loaded a batch, so calling this earlier fails
            // here.
            Preconditions.checkNotNull(
                    currentConverters, "Cannot call 'getColumnAccessor' before calling 'next'");
            // For a 3-column result, indices 0 to 2 are accepted, and -1 or 3 throw.
            if (columnIndex < 0 || columnIndex >= currentConverters.size()) {
                throw new SafeIllegalArgumentException("Invalid column index", SafeArg.of("index", columnIndex));
            }
            return currentConverters.get(columnIndex);
        }

        @Override
        public int getCurrentRow() {
            // The row is relative to the current batch, not the whole stream, and is -1 before the
            // first next().
            return currentRowInRecordBatch;
        }

        @Override
        public long getBytesRead() {
            return ticketStream.input == null ? 0 : ticketStream.input.getCount();
        }

        @Override
        public void close() throws IOException {
            // Closing the iterator closes the whole shared stream, so any other iterator from the
            // same stream stops working too.
            ticketStream.close();
        }

        /**
         * Accessors follow field-vector order, so a column index matches its position in the
         * schema.
         */
        private List<ColumnAccessor> initConverters(List<? extends ValueVector> valueVectors) {
            List<ColumnAccessor> converters = new ArrayList<>(valueVectors.size());
            for (int index = 0; index < valueVectors.size(); index++) {
                ValueVector vector = valueVectors.get(index);
                converters.add(getAccessor(vector, index));
            }
            return converters;
        }

        private ColumnAccessor getAccessor(ValueVector vector, int index) {
            // Dispatch is on the vector's Arrow minor type; nested types recurse to build
            // accessors for their child vectors.
            switch (vector.getMinorType()) {
                case BIGINT:
                    return new BigIntArrowVectorConverter(vector);
                case BIT:
                    return new BitArrowVectorConverter(vector);
                case DATEDAY:
                    return new DateDayArrowVectorConverter(vector);
                case DATEMILLI:
                    return new DateMilliArrowVectorConverter(vector);
                case DECIMAL:
                    return new DecimalArrowVectorConverter(vector);
                case FLOAT4:
                    return new Float4ArrowVectorConverter(vector);
                case FLOAT8:
                    return new Float8ArrowVectorConverter(vector);
                case INT:
                    return new IntArrowVectorConverter(vector);
                case LARGEVARBINARY:
                    return new LargeVarBinaryArrowVectorConverter(vector);
                case LARGEVARCHAR:
                    return new LargeVarCharArrowVectorConverter(vector);
                case LIST: {
                    ListVector listVector = (ListVector) vector;
                    // A list's elements all live in its single data vector, so one element
                    // accessor serves every row.
                    ColumnAccessor elementAccessor = getAccessor(listVector.getDataVector(), 0);
                    return new ListArrowVectorConverter(vector, elementAccessor);
                }
                case MAP: {
                    MapVector mapVector = (MapVector) vector;
                    // Map entries are held in a struct vector whose children are named key and
                    // value; each gets its own accessor.
                    StructVector mapDataVector = (StructVector) mapVector.getDataVector();
                    ColumnAccessor keysAccessor = getAccessor(mapDataVector.getChild("key"), 0);
                    ColumnAccessor valuesAccessor = getAccessor(mapDataVector.getChild("value"), 0);
                    return new MapArrowVectorConverter(mapVector, keysAccessor, valuesAccessor);
                }
                case SMALLINT:
                    return new SmallIntArrowVectorConverter(vector);
                case STRUCT: {
                    StructVector structVector = (StructVector) vector;
                    // Child accessors are keyed by field name, and a HashMap keeps no field order.
                    Map<String, ColumnAccessor> childrenAccessors = new HashMap<>();

                    for (String fieldName : structVector.getChildFieldNames()) {
                        childrenAccessors.put(fieldName, getAccessor(structVector.getChild(fieldName), 0));
                    }

                    return new StructArrowVectorConverter(vector, childrenAccessors);
                }
                // All eight timestamp variants, with or without a zone and in any unit, share one
                // converter that is given the stream's zone.
                case TIMESTAMPSEC:
                case TIMESTAMPSECTZ:
                case TIMESTAMPMILLI:
                case TIMESTAMPMILLITZ:
                case TIMESTAMPMICRO:
                case TIMESTAMPMICROTZ:
                case TIMESTAMPNANO:
                case TIMESTAMPNANOTZ:
                    return new TimeStampArrowVectorConverter(vector, zoneId);
                case TINYINT:
                    return new TinyIntArrowVectorConverter(vector);
                case VARBINARY:
                    return new VarBinaryArrowVectorConverter(vector);
                case VARCHAR:
                    return new VarCharArrowVectorConverter(vector);
                default:
                    // The index argument is used only in this error; nested children are built
                    // with index 0, so that is what an unsupported child type reports.
                    throw new SafeIllegalArgumentException(
                            "Unsupported Arrow type",
                            SafeArg.of("type", vector.getMinorType()),
                            SafeArg.of("columIndex", index));
            }
        }
    }
}
