/*
 * Implements a JDBC prepared statement. The SQL is scanned once for markers, and each setter
 * converts its argument to a ParameterValue stored at the 1-based index. executeQuery and
 * getMetaData then pass the stored values to the inherited query and description paths. Every
 * setter goes through set, which checks that the statement is open and the index is in range.
 * Values stay stored across executions until overwritten or cleared.
 */
package com.palantir.foundry.sql.jdbc;

import com.palantir.foundry.sql.driver.auth.TokenSupplier;
import com.palantir.foundry.sql.driver.statement.ParameterizedQuery;
import com.palantir.foundry.sql.driver.statement.QueryManager;
import com.palantir.foundry.sql.jdbc.base.AbstractFoundryJdbcPreparedStatement;
import com.palantir.foundry.sql.jdbc.results.FoundryJdbcResultSetMetaData;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;
import java.util.stream.Collectors;

import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.ParameterValue;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.Parameters;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;

/**
 * A statement whose {@code ?} markers take values from the scalar setters. The values go to the
 * server as query parameters, never into the SQL text. Timestamps are sent as UTC wall-clock
 * times, the zone the driver reads them back in.
 */
final class FoundryJdbcPreparedStatement extends FoundryJdbcStatement implements AbstractFoundryJdbcPreparedStatement {
    private final ParameterizedQuery query;
    /**
     * One slot per marker, null until set; the array length is the marker count.
     */
    private final ParameterValue[] values;

    FoundryJdbcPreparedStatement(
            FoundryJdbcConnection connection,
            TokenSupplier tokenSupplier,
            QueryManager queryManager,
            SqlDialect sqlDialect,
            String sql) {
        super(connection, tokenSupplier, queryManager, sqlDialect);
        this.query = ParameterizedQuery.parse(sql);
        // With no markers the array is empty, so every setter call is rejected as out of range.
        this.values = new ParameterValue[query.numUniqueParams()];
    }

    @Override
    public ResultSet executeQuery() throws SQLException {
        // Every slot must hold a value before the query runs; with two markers and only the first
        // set, this reports parameter 2.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                throw new SQLException("No value specified for parameter " + (i + 1));
            }
        }
        return runQuery(query.sql(), parameters());
    }

    @Override
    public boolean execute() throws SQLException {
        // Always true, as every run yields a result set.
        executeQuery();
        return true;
    }

    // The String forms belong to Statement and are refused on a prepared statement.
    @Override
    public ResultSet executeQuery(String sql) throws SQLException {
        // Calls the interface's default method explicitly, skipping FoundryJdbcStatement's
        // version, which would run the text as a query.
        return AbstractFoundryJdbcPreparedStatement.super.executeQuery(sql);
    }

    @Override
    public boolean execute(String sql) throws SQLException {
        return AbstractFoundryJdbcPreparedStatement.super.execute(sql);
    }

    /** Describes the result columns without running the query. */
    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        // Unset parameters do not stop a description, because parameters() leaves them out.
        checkOpen();
        return new FoundryJdbcResultSetMetaData(inStatementTrace(
                () -> queryManager.describeQuery(tokenSupplier, query.sql(), sqlDialect, parameters())));
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        throw new SQLFeatureNotSupportedException("Parameter metadata is not supported");
    }

    @Override
    public void clearParameters() {
        // Clearing empties every slot, so executeQuery fails until each slot is set again.
        Arrays.fill(values, null);
    }

    /** The server's parameters carry no null value. */
    @Override
    public void setNull(int _parameterIndex, int _sqlType) throws SQLException {
        throw new SQLFeatureNotSupportedException("Null parameters are not supported");
    }

    @Override
    public void setBoolean(int parameterIndex, boolean value) throws SQLException {
        set(parameterIndex, ParameterValue.booleanValue(value));
    }

    /**
     * Bytes and shorts are widened to the same integer value type that setInt sends.
     */
    @Override
    public void setByte(int parameterIndex, byte value) throws SQLException {
        set(parameterIndex, ParameterValue.integer((int) value));
    }

    @Override
    public void setShort(int parameterIndex, short value) throws SQLException {
        set(parameterIndex, ParameterValue.integer((int) value));
    }

    @Override
    public void setInt(int parameterIndex, int value) throws SQLException {
        set(parameterIndex, ParameterValue.integer(value));
    }

    /**
     * A long keeps its own 64-bit value type rather than being narrowed to integer.
     */
    @Override
    public void setLong(int parameterIndex, long value) throws SQLException {
        set(parameterIndex, ParameterValue.longValue(value));
    }

    @Override
    public void setFloat(int parameterIndex, float value) throws SQLException {
        set(parameterIndex, ParameterValue.floatValue(value));
    }

    @Override
    public void setDouble(int parameterIndex, double value) throws SQLException {
        set(parameterIndex, ParameterValue.doubleValue(value));
    }

    /**
     * A null BigDecimal, String or byte array is refused by nonNull, just as setNull refuses a
     * null.
     */
    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal value) throws SQLException {
        set(parameterIndex, ParameterValue.decimal(nonNull(value)));
    }

    @Override
    public void setString(int parameterIndex, String value) throws SQLException {
        set(parameterIndex, ParameterValue.string(nonNull(value)));
    }

    /**
     * ByteBuffer.wrap shares the array, so changing the array after this call changes the stored
     * value.
     */
    @Override
    public void setBytes(int parameterIndex, byte[] value) throws SQLException {
        set(parameterIndex, ParameterValue.binary(ByteBuffer.wrap(nonNull(value))));
    }

    @Override
    public void setDate(int parameterIndex, Date value) throws SQLException {
        // A null Calendar means the JVM's zone; for example, an instant at 23:30 UTC is stored as
        // the next day when that zone is +02:00.
        setDate(parameterIndex, value, null);
    }

    /** The date is the day the value falls on in the Calendar's zone, or the JVM's zone. */
    @Override
    public void setDate(int parameterIndex, Date value, Calendar cal) throws SQLException {
        set(parameterIndex, ParameterValue.date(
                Instant.ofEpochMilli(nonNull(value).getTime()).atZone(zone(cal)).toLocalDate()));
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp value) throws SQLException {
        // For example, with the JVM at +02:00, a Timestamp shown as 10:00 is the instant 08:00Z.
        // It becomes 10:00+02:00 and is sent as 10:00Z, so the server sees the wall-clock time
        // unchanged.
        setTimestamp(parameterIndex, value, null);
    }

    /** The wall-clock time in the Calendar's zone, or the JVM's zone, is sent as a UTC time. */
    @Override
    public void setTimestamp(int parameterIndex, Timestamp value, Calendar cal) throws SQLException {
        set(parameterIndex, ParameterValue.timestamp(nonNull(value)
                .toInstant()
                .atZone(zone(cal))
                .withZoneSameLocal(ZoneOffset.UTC)
                .toOffsetDateTime()));
    }

    @Override
    public void setTime(int _parameterIndex, Time _value) throws SQLException {
        // Both Time setters refuse, with or without a Calendar.
        throw new SQLFeatureNotSupportedException("Time type not supported");
    }

    @Override
    public void setTime(int _parameterIndex, Time _value, Calendar _cal) throws SQLException {
        throw new SQLFeatureNotSupportedException("Time type not supported");
    }

    @Override
    public void setObject(int parameterIndex, Object value, int _targetSqlType) throws SQLException {
        // The target SQL type is ignored, here and in the four-argument form; only the value's
        // class picks the setter.
        setObject(parameterIndex, value);
    }

    @Override
    public void setObject(int parameterIndex, Object value, int _targetSqlType, int _scaleOrLength)
            throws SQLException {
        setObject(parameterIndex, value);
    }

    /** Dispatches on the value's class to the matching setter. */
    @Override
    public void setObject(int parameterIndex, Object value) throws SQLException {
        // A null value reaches setNull, which refuses it.
        if (value == null) {
            setNull(parameterIndex, java.sql.Types.NULL);
        } else if (value instanceof String) {
            setString(parameterIndex, (String) value);
        } else if (value instanceof Boolean) {
            setBoolean(parameterIndex, (Boolean) value);
        } else if (value instanceof Byte) {
            setByte(parameterIndex, (Byte) value);
        } else if (value instanceof Short) {
            setShort(parameterIndex, (Short) value);
        } else if (value instanceof Integer) {
            setInt(parameterIndex, (Integer) value);
        } else if (value instanceof Long) {
            setLong(parameterIndex, (Long) value);
        } else if (value instanceof Float) {
            setFloat(parameterIndex, (Float) value);
        } else if (value instanceof Double) {
            setDouble(parameterIndex, (Double) value);
        } else if (value instanceof BigDecimal) {
            setBigDecimal(parameterIndex, (BigDecimal) value);
        } else if (value instanceof byte[]) {
            setBytes(parameterIndex, (byte[]) value);
        } else if (value instanceof Date) {
            setDate(parameterIndex, (Date) value);
        } else if (value instanceof Timestamp) {
            setTimestamp(parameterIndex, (Timestamp) value);
        } else {
            throw new SQLFeatureNotSupportedException(
                    "Unsupported parameter type " + value.getClass().getName());
        }
    }

    private void set(int parameterIndex, ParameterValue value) throws SQLException {
        // The open check comes first, so a closed statement refuses even an in-range index.
        checkOpen();
        // Indexes are 1-based: with three markers only 1 to 3 are accepted, and setting an index
        // again overwrites the earlier value.
        if (parameterIndex < 1 || parameterIndex > values.length) {
            throw new SQLException("Parameter index out of range: " + parameterIndex);
        }
        values[parameterIndex - 1] = value;
    }

    /** The values in marker order; unset ones are left out, which only a description allows. */
    private Parameters parameters() {
        // Filtering removes unset slots while keeping slot order, so after executeQuery's check
        // the list holds one value per marker.
        return Parameters.unnamedParameters(
                Arrays.stream(values).filter(Objects::nonNull).collect(Collectors.toList()));
    }

    private static <T> T nonNull(T value) throws SQLException {
        if (value == null) {
            // This uses the same exception type and message as setNull, so a null passed through
            // any setter fails the same way.
            throw new SQLFeatureNotSupportedException("Null parameters are not supported");
        }
        return value;
    }

    private static ZoneId zone(Calendar cal) {
        // The Calendar contributes only its zone; its other fields are not read.
        return cal == null ? ZoneId.systemDefault() : cal.getTimeZone().toZoneId();
    }
}
