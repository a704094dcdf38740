// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import shadow.palantir.driver.org.apache.arrow.vector.FieldVector;
import shadow.palantir.driver.org.apache.arrow.vector.TimeStampVector;
import shadow.palantir.driver.org.apache.arrow.vector.VectorSchemaRoot;
import shadow.palantir.driver.org.apache.arrow.vector.types.pojo.ArrowType;

/** One row of the current record batch; each getter reads the field at the given position. */
public final class LatitudeRow {
    private final VectorSchemaRoot root;
    private final int row;

    LatitudeRow(VectorSchemaRoot root, int row) {
        this.root = root;
        this.row = row;
    }

    public int numFields() {
        return root.getFieldVectors().size();
    }

    public boolean isNullAt(int idx) {
        return vector(idx).isNull(row);
    }

    public List<?> getArray(int idx) {
        return (List<?>) value(idx);
    }

    public Object getMap(int idx) {
        return value(idx);
    }

    public Map<?, ?> getStruct(int idx) {
        return (Map<?, ?>) value(idx);
    }

    public BigDecimal getDecimal(int idx) {
        return (BigDecimal) value(idx);
    }

    public long getLong(int idx) {
        return ((Number) value(idx)).longValue();
    }

    public int getInteger(int idx) {
        return ((Number) value(idx)).intValue();
    }

    public short getShort(int idx) {
        return ((Number) value(idx)).shortValue();
    }

    public byte getByte(int idx) {
        return ((Number) value(idx)).byteValue();
    }

    public double getDouble(int idx) {
        return ((Number) value(idx)).doubleValue();
    }

    public float getFloat(int idx) {
        return ((Number) value(idx)).floatValue();
    }

    public boolean getBoolean(int idx) {
        return (Boolean) value(idx);
    }

    public byte[] getBinary(int idx) {
        return (byte[]) value(idx);
    }

    public String getString(int idx) {
        return value(idx).toString();
    }

    /** A day vector holds days since the epoch, a millisecond date vector a local date-time. */
    public LocalDate getDate(int idx) {
        Object value = value(idx);
        return value instanceof Integer
                ? LocalDate.ofEpochDay((Integer) value)
                : ((LocalDateTime) value).toLocalDate();
    }

    /** The stored count of the vector's time unit since the epoch, read as UTC. */
    public Instant getTimestamp(int idx) {
        TimeStampVector vector = (TimeStampVector) vector(idx);
        ArrowType.Timestamp type = (ArrowType.Timestamp) vector.getField().getType();
        long value = vector.get(row);
        switch (type.getUnit()) {
            case SECOND:
                return Instant.ofEpochSecond(value);
            case MILLISECOND:
                return Instant.ofEpochMilli(value);
            case MICROSECOND:
                return Instant.EPOCH.plus(value, ChronoUnit.MICROS);
            default:
                return Instant.EPOCH.plusNanos(value);
        }
    }

    private FieldVector vector(int idx) {
        return root.getVector(idx);
    }

    private Object value(int idx) {
        return vector(idx).getObject(row);
    }
}
