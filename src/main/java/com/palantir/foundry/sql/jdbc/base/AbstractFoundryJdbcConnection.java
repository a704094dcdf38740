/*
 * Supplies final implementations of the Connection methods for callable statements, generated-key
 * statement options, transactions, savepoints, LOB, array and struct creation, type maps, client
 * info, schema, holdability and timeouts. The remaining Connection methods are left to concrete
 * subclasses. Each method here does one of three things: throw SQLFeatureNotSupportedException
 * with the shared message, do nothing, or return a fixed value. Because every method is final,
 * subclasses cannot change these behaviors. abort is the one method that calls into subclass code,
 * through close().
 */
package com.palantir.foundry.sql.jdbc.base;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

// Most methods can be safely ignored based on how foundry works.
// For example, we don't allow mutations through jdbc so transactions should not matter.
@SuppressWarnings({"UnnecessaryOverriding", "UnnecessaryDefaultInEnumSwitch"})
public abstract class AbstractFoundryJdbcConnection implements Connection {

    // Shared text for every SQLFeatureNotSupportedException thrown in this class, so callers see
    // the same message whichever method they hit.
    private static final String NOT_SUPPORTED_MESSAGE = "Not supported by Foundry JDBC driver";

    @Override
    @SuppressWarnings("RedundantThrows")
    public final PreparedStatement prepareStatement(String _sql, int[] _columnIndexes) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final PreparedStatement prepareStatement(String _sql, String[] _columnNames) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    // All three prepareCall overloads reject stored-procedure calls, so this connection never
    // hands out a CallableStatement.
    @Override
    @SuppressWarnings("RedundantThrows")
    public final CallableStatement prepareCall(String _sql) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final CallableStatement prepareCall(String _sql, int _resultSetType, int _resultSetConcurrency)
            throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final CallableStatement prepareCall(
            String _sql, int _resultSetType, int _resultSetConcurrency, int _resultSetHoldability)
            throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    // Returning normally instead of throwing lets callers that commit or roll back during routine
    // cleanup continue without an exception.
    @Override
    public final void commit() throws SQLException {
        // Should be no-op
    }

    @Override
    public final void rollback() throws SQLException {
        // Should be no-op
    }

    // Accepted silently even though both setSavepoint overloads throw, so no savepoint can come
    // from this class; any argument, including null, is ignored.
    @Override
    public final void rollback(Savepoint _savepoint) throws SQLException {
        // Should be no-op
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Map<String, Class<?>> getTypeMap() throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final void setTypeMap(Map<String, Class<?>> _map) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    // Any value is accepted and discarded, even one that is not a valid holdability constant.
    @Override
    public final void setHoldability(int _holdability) throws SQLException {
        // Default Holdability is used
    }

    @Override
    public final int getHoldability() throws SQLException {
        // Reported no matter what setHoldability received, because setHoldability stores nothing.
        return ResultSet.CLOSE_CURSORS_AT_COMMIT;
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Savepoint setSavepoint() throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Savepoint setSavepoint(String _name) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    public final void releaseSavepoint(Savepoint _savepoint) throws SQLException {
        // No-op
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Clob createClob() throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Blob createBlob() throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final NClob createNClob() throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final SQLXML createSQLXML() throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    // Client info writes are dropped. That is why getClientInfo(String) returns null and
    // getClientInfo() returns an empty Properties, even right after a set.
    @Override
    public final void setClientInfo(String _name, String _value) throws SQLClientInfoException {
        // No-op
    }

    @Override
    public final void setClientInfo(Properties _properties) throws SQLClientInfoException {
        // No-op
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Array createArrayOf(String _typeName, Object[] _elements) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    @Override
    @SuppressWarnings("RedundantThrows")
    public final Struct createStruct(String _typeName, Object[] _attributes) throws SQLException {
        throw new SQLFeatureNotSupportedException(NOT_SUPPORTED_MESSAGE);
    }

    // The argument is ignored, and getSchema returns null, so no current schema is ever reported.
    @Override
    public final void setSchema(String _schema) throws SQLException {
        // No-op
    }

    @Override
    public final String getSchema() throws SQLException {
        return null;
    }

    @Override
    public final void abort(Executor _executor) throws SQLException {
        // The executor is ignored and the subclass's close() runs on the calling thread, so
        // anything close() throws propagates out of abort.
        close();
    }

    // The timeout is dropped, so getNetworkTimeout keeps returning 0, which JDBC defines as no
    // limit.
    @Override
    public final void setNetworkTimeout(Executor _executor, int _milliseconds) throws SQLException {
        // No-op
    }

    @Override
    public final int getNetworkTimeout() throws SQLException {
        return 0;
    }

    // Any isolation level is ignored without validation, so passing an invalid constant raises no
    // error.
    @Override
    public final void setTransactionIsolation(int _level) throws SQLException {
        // No-op
    }

    @Override
    public final String getClientInfo(String _name) throws SQLException {
        return null;
    }

    @Override
    public final Properties getClientInfo() throws SQLException {
        // A new Properties is built on each call, so a caller that mutates the result does not
        // affect later calls.
        return new Properties();
    }
}
