/*
 * Gives a PreparedStatement default implementations that reject operations outside the supported
 * query path, leaving query execution and the other parameter setters to implementing classes.
 * Three groups behave differently. The String-taking execute variants and executeUpdate throw a
 * plain SQLException, while every other method throws SQLFeatureNotSupportedException with a
 * message naming the rejected kind. Unlike the connection base class, these are interface defaults
 * rather than final methods, so an implementor can override any of them. No method here reads its
 * arguments or any state before throwing.
 */
package com.palantir.foundry.sql.jdbc.base;

import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;

public interface AbstractFoundryJdbcPreparedStatement extends PreparedStatement {

    /**
     * executeQuery(String) and execute(String) are inherited from Statement. On a prepared
     * statement the SQL is fixed at preparation, so new text is treated as a misuse and gets a
     * plain SQLException rather than the feature-not-supported subtype.
     */
    @Override
    default ResultSet executeQuery(String _sql) throws SQLException {
        throw new SQLException("This method cannot be called on a PreparedStatement");
    }

    @Override
    default boolean execute(String _sql) throws SQLException {
        throw new SQLException("This method cannot be called on a PreparedStatement");
    }

    @Override
    default int executeUpdate() throws SQLException {
        // A plain SQLException with a DML message, so callers see a refused operation rather than
        // a missing JDBC feature.
        throw new SQLException("DML operations are not supported by Foundry.");
    }

    @Override
    default void addBatch() throws SQLException {
        // Rejecting addBatch means no parameter set can be queued through this default; each
        // binding has to be executed on its own.
        throw new SQLFeatureNotSupportedException("This method is not supported");
    }

    @Override
    default void setNull(int _parameterIndex, int _sqlType, String _typeName) throws SQLException {
        // Only the setNull overload that takes a type name is rejected here; the two-argument
        // setNull is left to the implementing class.
        throw new SQLFeatureNotSupportedException("User defined types are not currently supported.");
    }

    // Streams are currently unsupported.

    @Override
    default void setAsciiStream(int _parameterIndex, InputStream _value, int _length) throws SQLException {
        // The int-length, long-length and unbounded overloads all throw the same message, so the
        // length is never checked and nothing is read from the stream.
        throw new SQLFeatureNotSupportedException("Ascii Streams are currently unsupported.");
    }

    @Override
    default void setAsciiStream(int _parameterIndex, InputStream _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Ascii Streams are currently unsupported.");
    }

    @Override
    default void setAsciiStream(int _parameterIndex, InputStream _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("Ascii Streams are currently unsupported.");
    }

    @Override
    default void setUnicodeStream(int _parameterIndex, InputStream _value, int _length) throws SQLException {
        // setUnicodeStream is deprecated in JDBC itself and is rejected here like the other stream
        // setters, before the stream is touched.
        throw new SQLFeatureNotSupportedException("UnicodeStreams are currently unsupported.");
    }

    @Override
    default void setBinaryStream(int _parameterIndex, InputStream _value, int _length) throws SQLException {
        // The stream is neither read nor closed by any of these three overloads, so closing it
        // stays the caller's job.
        throw new SQLFeatureNotSupportedException("BinaryStreams are currently unsupported.");
    }

    @Override
    default void setBinaryStream(int _parameterIndex, InputStream _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("BinaryStreams are currently unsupported.");
    }

    @Override
    default void setBinaryStream(int _parameterIndex, InputStream _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("BinaryStreams are currently unsupported.");
    }

    @Override
    default void setCharacterStream(int _parameterIndex, Reader _reader, int _length) throws SQLException {
        // The Reader is left open and unread by all three overloads, so the caller still owns it
        // and must close it.
        throw new SQLFeatureNotSupportedException("CharacterStreams are currently unsupported.");
    }

    @Override
    default void setCharacterStream(int _parameterIndex, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("CharacterStreams are currently unsupported.");
    }

    @Override
    default void setCharacterStream(int _parameterIndex, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("CharacterStreams are currently unsupported.");
    }

    // Other uncommon parameter types are unsupported as well.

    @Override
    default void setRef(int _parameterIndex, Ref _value) throws SQLException {
        // Ref values are rejected outright, so the parameter index is not validated first.
        throw new SQLFeatureNotSupportedException("Ref parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setBlob(int _parameterIndex, Blob _value) throws SQLException {
        // The Blob-object overload and both InputStream overloads give the same rejection, so
        // binary data cannot reach the statement through any setBlob call.
        throw new SQLFeatureNotSupportedException("Blob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setBlob(int _parameterIndex, InputStream _inputStream, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Blob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setBlob(int _parameterIndex, InputStream _inputStream) throws SQLException {
        throw new SQLFeatureNotSupportedException("Blob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setClob(int _parameterIndex, Clob _value) throws SQLException {
        // The Clob-object overload and both Reader overloads give the same rejection, and the
        // Reader is not closed.
        throw new SQLFeatureNotSupportedException("Clob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setClob(int _parameterIndex, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("Clob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setClob(int _parameterIndex, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("Clob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setArray(int _parameterIndex, Array _value) throws SQLException {
        // Matches createArrayOf in the connection base class, which also throws, so no Array can
        // be built or bound through these defaults.
        throw new SQLFeatureNotSupportedException("Array parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setURL(int _parameterIndex, URL _value) throws SQLException {
        // URL values are rejected rather than converted to text.
        throw new SQLFeatureNotSupportedException("URL parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setRowId(int _parameterIndex, RowId _value) throws SQLException {
        // RowId values are rejected, consistent with no update or row-identity operations being
        // offered.
        throw new SQLFeatureNotSupportedException("RowId parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setNString(int _parameterIndex, String _value) throws SQLException {
        // A String bound through setNString is rejected, while setString is left to the
        // implementing class.
        throw new SQLFeatureNotSupportedException("NString parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setNCharacterStream(int _parameterIndex, Reader _value, long _length) throws SQLException {
        // Both NCharacterStream overloads reject the value without reading or closing the Reader.
        throw new SQLFeatureNotSupportedException("NCharacterStream parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setNCharacterStream(int _parameterIndex, Reader _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("NCharacterStream parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setNClob(int _parameterIndex, NClob _value) throws SQLException {
        // Matches createNClob in the connection base class, so no NClob can be created or bound.
        throw new SQLFeatureNotSupportedException("NClob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setNClob(int _parameterIndex, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("NClob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setNClob(int _parameterIndex, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("NClob parameters are not supported by Foundry JDBC.");
    }

    @Override
    default void setSQLXML(int _parameterIndex, SQLXML _xmlObject) throws SQLException {
        // Matches createSQLXML in the connection base class, so SQLXML can neither be created nor
        // bound as a parameter.
        throw new SQLFeatureNotSupportedException("SQLXML parameters are not supported by Foundry JDBC.");
    }
}
