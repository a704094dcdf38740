/*
 * Rejects every row-changing call of the JDBC ResultSet interface with
 * SQLFeatureNotSupportedException, so result sets built on this class are read-only to their
 * callers. The column updaters, the three row-state probes and the insert, update, delete,
 * refresh, cancel and move-to-insert-row operations are all final, so a subclass cannot turn any
 * of them back on. Subclasses supply the remaining ResultSet methods, such as next and the
 * getters. No method here keeps state or touches its arguments; each one only throws, so the
 * outcome is the same in any call order, on any row and with any values.
 */
package com.palantir.foundry.sql.jdbc.base;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Declared abstract because it implements only part of ResultSet; a concrete subclass must provide
 * every other interface method. SQLFeatureNotSupportedException extends SQLException, so the
 * declared throws clauses need no widening, and code that catches SQLException also catches these
 * refusals.
 */
public abstract class AbstractFoundryJdbcResultSet implements ResultSet {
    // region unsupported operations

    @Override
    public final void updateNull(int _columnIndex) throws SQLException {
        // The exception is thrown before the index is looked at, so an out-of-range index or a
        // label naming no column gives this same exception rather than a column-lookup error.
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * Label overloads never resolve the label, so a null or unknown label ends here exactly like a
     * valid one does.
     */
    @Override
    public final void updateNull(String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * Primitive updaters cannot receive null, while the object-valued ones below accept it and
     * still throw; the value never decides the outcome.
     */
    @Override
    public final void updateBoolean(int _columnIndex, boolean _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBoolean(String _columnLabel, boolean _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateByte(int _columnIndex, byte _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateByte(String _columnLabel, byte _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateDate(int _columnIndex, Date _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateDate(String _columnLabel, Date _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateTime(int _columnIndex, Time _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateTime(String _columnLabel, Time _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateTimestamp(int _columnIndex, Timestamp _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateTimestamp(String _columnLabel, Timestamp _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * Stream updaters come in int-length, long-length and no-length forms, and all of them are
     * refused; the length is never compared to anything, so zero, negative or huge lengths all
     * take the same path.
     */
    @Override
    public final void updateAsciiStream(int _columnIndex, InputStream _value, int _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateAsciiStream(int _columnIndex, InputStream _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateAsciiStream(String _columnLabel, InputStream _value, int _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateAsciiStream(String _columnLabel, InputStream _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The InputStream is neither read nor closed here, so it stays owned by the caller, who must
     * still close it after catching the exception.
     */
    @Override
    public final void updateAsciiStream(int _columnIndex, InputStream _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateAsciiStream(String _columnLabel, InputStream _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The binary-stream overloads are listed in mixed index/label and int/long order; this has no
     * effect, because Java picks the overload from the argument types at compile time.
     */
    @Override
    public final void updateBinaryStream(int _columnIndex, InputStream _value, int _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBinaryStream(String _columnLabel, InputStream _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBinaryStream(String _columnLabel, InputStream _value, int _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBinaryStream(int _columnIndex, InputStream _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBinaryStream(int _columnIndex, InputStream _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBinaryStream(String _columnLabel, InputStream _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * A Reader passed here is left unread and keeps its position, so a caller that catches the
     * exception and takes another path can still read it from where it was.
     */
    @Override
    public final void updateCharacterStream(int _columnIndex, Reader _value, int _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateCharacterStream(String _columnLabel, Reader _reader, int _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateCharacterStream(int _columnIndex, Reader _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateCharacterStream(String _columnLabel, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateCharacterStream(int _columnIndex, Reader _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateCharacterStream(String _columnLabel, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The scale-or-length hint is ignored, so no rounding or truncation of the value happens
     * before the throw.
     */
    @Override
    public final void updateObject(int _columnIndex, Object _value, int _scaleOrLength) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateObject(int _columnIndex, Object _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateObject(String _columnLabel, Object _value, int _scaleOrLength) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateObject(String _columnLabel, Object _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The byte array is neither copied nor read, so the caller may reuse or change it as soon as
     * the call fails.
     */
    @Override
    public final void updateBytes(int _columnIndex, byte[] _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBytes(String _columnLabel, byte[] _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateShort(String _columnLabel, short _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateShort(int _columnIndex, short _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateInt(String _columnLabel, int _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateInt(int _columnIndex, int _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateLong(String _columnLabel, long _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateLong(int _columnIndex, long _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * Numeric updaters do no widening or range check, so a NaN float, an infinite double or a
     * value too wide for the column meets the same exception as an ordinary value.
     */
    @Override
    public final void updateFloat(String _columnLabel, float _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateFloat(int _columnIndex, float _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateDouble(String _columnLabel, double _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateDouble(int _columnIndex, double _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The precision and scale of the BigDecimal are never examined, so a value with an extreme
     * scale costs nothing beyond the throw.
     */
    @Override
    public final void updateBigDecimal(String _columnLabel, BigDecimal _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBigDecimal(int _columnIndex, BigDecimal _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * A String of any length, including an empty one, is refused without being measured or
     * encoded.
     */
    @Override
    public final void updateString(String _columnLabel, String _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateString(int _columnIndex, String _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateRef(int _columnIndex, Ref _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateRef(String _columnLabel, Ref _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * No method is called on the Blob, Clob or NClob arguments, so a LOB that was already freed,
     * or that belongs to a closed connection, still produces only this exception.
     */
    @Override
    public final void updateBlob(int _columnIndex, Blob _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBlob(String _columnLabel, Blob _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The InputStream-based Blob updaters follow the stream rules above: the stream is not read,
     * and its long length is never checked against the data it holds.
     */
    @Override
    public final void updateBlob(int _columnIndex, InputStream _inputStream, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBlob(String _columnLabel, InputStream _inputStream, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBlob(int _columnIndex, InputStream _inputStream) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateBlob(String _columnLabel, InputStream _inputStream) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateClob(int _columnIndex, Clob _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateClob(String _columnLabel, Clob _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateClob(int _columnIndex, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateClob(String _columnLabel, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateClob(int _columnIndex, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateClob(String _columnLabel, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The Array argument is neither read nor freed, so releasing it with free remains the caller's
     * job.
     */
    @Override
    public final void updateArray(int _columnIndex, Array _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateArray(String _columnLabel, Array _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateRowId(int _columnIndex, RowId _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateRowId(String _columnLabel, RowId _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The exception does not record which overload or column was involved; a caller that needs
     * that detail for diagnostics must note it before making the call.
     */
    @Override
    public final void updateNString(int _columnIndex, String _string) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNString(String _columnLabel, String _string) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNClob(int _columnIndex, NClob _clob) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNClob(String _columnLabel, NClob _clob) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNClob(int _columnIndex, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNClob(String _columnLabel, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNClob(int _columnIndex, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNClob(String _columnLabel, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * The SQLXML object is not read, so it stays in whatever readable or writable state the caller
     * left it.
     */
    @Override
    public final void updateSQLXML(int _columnIndex, SQLXML _xmlObject) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateSQLXML(String _columnLabel, SQLXML _xmlObject) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    /**
     * This is the last of the column updaters, and every updateXxx overload above carries the
     * identical message, so a test or log filter that matches on it covers the whole group.
     */
    @Override
    public final void updateNCharacterStream(int _columnIndex, Reader _value, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNCharacterStream(String _columnLabel, Reader _reader, long _length) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNCharacterStream(int _columnIndex, Reader _value) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    @Override
    public final void updateNCharacterStream(String _columnLabel, Reader _reader) throws SQLException {
        throw new SQLFeatureNotSupportedException("updates are unsupported by Foundry JDBC");
    }

    // endregion

    // region detecting row state

    @Override
    public final boolean rowUpdated() throws SQLException {
        // These probes throw instead of returning false, so generic code that checks row state
        // after each fetch must catch SQLFeatureNotSupportedException or skip them for this result
        // set. Each of the three probes has its own message naming the kind of change.
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot detect row updates");
    }

    @Override
    public final boolean rowInserted() throws SQLException {
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot detect row inserts");
    }

    @Override
    public final boolean rowDeleted() throws SQLException {
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot detect row deletes");
    }

    // endregion

    // region transacting row state

    @Override
    public final void insertRow() throws SQLException {
        // The insert and transaction operations throw before any cursor check, so calling them
        // before the first row, after the last row or on a closed result set gives this exception
        // rather than a cursor-state error.
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot perform row insertion");
    }

    @Override
    public final void updateRow() throws SQLException {
        // No updater above stores a pending value, so there is never any buffered row state for
        // this call to flush; it throws with no side effects.
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot perform row updates");
    }

    @Override
    public final void deleteRow() throws SQLException {
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot perform row deletes");
    }

    @Override
    public final void refreshRow() throws SQLException {
        // A row that has already been read cannot be re-fetched through this call; its values stay
        // as they were first read.
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot perform row refreshes");
    }

    @Override
    public final void cancelRowUpdates() throws SQLException {
        // This method shares its message with updateRow, so the text alone cannot tell the two
        // apart. A caller that cancels defensively after failed updates must still catch this
        // exception.
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot perform row updates");
    }

    @Override
    public final void moveToInsertRow() throws SQLException {
        // This method shares its message with insertRow. Because it throws before doing anything,
        // the cursor stays on whatever row it was on when the call was made.
        throw new SQLFeatureNotSupportedException("FoundryResultSet cannot perform row insertion");
    }

    // endregion
}
