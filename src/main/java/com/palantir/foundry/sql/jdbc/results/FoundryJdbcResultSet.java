/*
 * Presents a stream of driver rows as a forward-only, read-only JDBC result set. The constructor
 * adapts the raw DriverRow iterator with the column schemas into JdbcDriverRow values, and builds
 * the metadata and a label-to-index map from the same schema list. next() pulls one row into
 * currentRow. Getters that take an index read from that row, and getters that take a label first
 * resolve it through findColumn. close() sets the closed flag, closes the owning statement when it
 * is marked close-on-completion, and then closes the row iterator. Scrolling methods check the
 * closed flag and then throw SQLException, while unsupported data types throw
 * SQLFeatureNotSupportedException.
 */
package com.palantir.foundry.sql.jdbc.results;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.jdbc.base.AbstractFoundryJdbcResultSet;
import com.palantir.logsafe.exceptions.SafeIllegalStateException;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;

public final class FoundryJdbcResultSet extends AbstractFoundryJdbcResultSet {
    /**
     * Used only by close() to log each time a result set is closed.
     */
    private static final Logger log = DriverLoggerFactory.getLogger(FoundryJdbcResultSet.class);

    /**
     * Built once from the column schemas and returned as the same object by every getMetaData
     * call.
     */
    private final FoundryJdbcResultSetMetaData metaData;
    /**
     * The single source of rows: only next() advances it and only close() closes it, so each row
     * can be read during one pass only.
     */
    private final AutoCloseableIterator<JdbcDriverRow> results;
    /**
     * Read only by findColumn, so every getter that takes a label goes through this map before it
     * reaches currentRow.
     */
    private final Map<String, Integer> columnNameIndex;
    /**
     * Empty for result sets built through the of overloads that take no Statement; getStatement
     * then returns null and close closes only the iterator.
     */
    private final Optional<Statement> statement;
    /**
     * Set by close() and checked by assertNotClosed; nothing sets it back to false.
     */
    private boolean closed = false;
    /**
     * Null before the first next() and again after next() returns false; every column getter reads
     * through it.
     */
    private JdbcDriverRow currentRow;

    /**
     * Every column must carry a name, or SafeIllegalStateException is thrown. When two columns
     * share a name, the label maps to the first of them. For columns [id, name] the
     * index becomes {id=1, name=2}.
     */
    private FoundryJdbcResultSet(Optional<Statement> statement, List<FoundryFieldSchema> columnTypes,
            AutoCloseableIterator<DriverRow> results) {
        // The metadata, the row iterator and the name map all come from the same columnTypes list,
        // so a column number means the same column in each of them.
        this.metaData = new FoundryJdbcResultSetMetaData(columnTypes);

        this.statement = statement;

        // start the resultSet in a before start state, not on the first row
        this.currentRow = null;

        // The schemas go in with the rows so that JdbcDriverRowIterator can produce JdbcDriverRow
        // objects, which carry out the typed reads used by the getters below.
        this.results = new JdbcDriverRowIterator(results, columnTypes);

        // column names map to 1-based JDBC column indices
        this.columnNameIndex = IntStream.range(0, columnTypes.size())
                .boxed()
                .collect(Collectors.toMap(
                        ordinal -> columnTypes.get(ordinal).getName().orElseThrow(() -> new SafeIllegalStateException("No column name")),
                        ordinal -> ordinal + 1,
                        (first, _second) -> first));
    }

    /**
     * Has no columns and no rows: the first next() returns false and findColumn rejects every
     * label, because the name map is empty.
     */
    public static FoundryJdbcResultSet emptyResultSet() {
        return of(Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Wraps an in-memory list in an AutoCloseableIterator; with no statement present, close() only
     * closes that iterator.
     */
    public static FoundryJdbcResultSet of(List<FoundryFieldSchema> columnTypes, List<DriverRow> results) {
        return new FoundryJdbcResultSet(Optional.empty(), columnTypes, AutoCloseableIterator.wrap(results.iterator()));
    }

    /**
     * Streams from the caller's iterator, which this result set closes when it is closed.
     */
    public static FoundryJdbcResultSet of(List<FoundryFieldSchema> columnTypes, AutoCloseableIterator<DriverRow> results) {
        return new FoundryJdbcResultSet(Optional.empty(), columnTypes, results);
    }

    /**
     * The only factory that binds a Statement, which getStatement returns and close() may close.
     */
    public static FoundryJdbcResultSet of(
            Statement statement,
            List<FoundryFieldSchema> columnTypes,
            AutoCloseableIterator<DriverRow> results) {
        return new FoundryJdbcResultSet(Optional.of(statement), columnTypes, results);
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        // Metadata stays available until close(); after that the call throws SQLException.
        assertNotClosed();
        return metaData;
    }

    @Override
    public boolean next() throws SQLException {
        // Each call takes at most one row. For an iterator with two rows, calls return true, true,
        // false, and currentRow goes row1, row2, null; every further call also returns false.
        assertNotClosed();
        if (results.hasNext()) {
            this.currentRow = results.next();
            return true;
        } else {
            currentRow = null;
            return false;
        }
    }

    @Override
    public boolean previous() throws SQLException {
        // Rows come from a one-pass iterator, so no earlier row can be reached again.
        throw new SQLException("Cannot iterate backward over results");
    }

    @Override
    public void close() throws SQLException {
        // The flag is set before the statement and the iterator are closed, so isClosed() reports
        // true even if one of those close calls throws.
        log.info("Closing result set");
        closed = true;
        // A statement that is not close-on-completion is left open, so the caller can go on using
        // it.
        if (statement.isPresent() && statement.get().isCloseOnCompletion()) {
            statement.get().close();
        }
        results.close();
    }

    @Override
    public boolean wasNull() {
        // The row itself tracks whether its most recent typed read found null, so this answers for
        // whichever getter was called last on currentRow.
        return currentRow.lastValueReadWasNull();
    }

    @Override
    public Object getObject(final int columnIndex) throws SQLException {
        // The 1-based JDBC index is passed unchanged to the row.
        return currentRow.getObject(columnIndex);
    }

    @Override
    public Object getObject(final String columnLabel) throws SQLException {
        // findColumn throws SQLException for an unknown label before the row is read; every other
        // label overload follows this same pattern.
        return getObject(findColumn(columnLabel));
    }

    @Override
    public Object getObject(final int _columnIndex, final Map<String, Class<?>> _map) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Object getObject(final String _columnLabel, final Map<String, Class<?>> _map) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public <T> T getObject(final int _columnIndex, final Class<T> _type) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public <T> T getObject(final String _columnLabel, final Class<T> _type) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public String getString(final int columnIndex) throws SQLException {
        return currentRow.getString(columnIndex);
    }

    @Override
    public String getString(final String columnLabel) throws SQLException {
        return getString(findColumn(columnLabel));
    }

    @Override
    public boolean getBoolean(final int columnIndex) throws SQLException {
        return currentRow.getBoolean(columnIndex);
    }

    @Override
    public boolean getBoolean(final String columnLabel) throws SQLException {
        return getBoolean(findColumn(columnLabel));
    }

    @Override
    public byte getByte(final int columnIndex) throws SQLException {
        return currentRow.getByte(columnIndex);
    }

    @Override
    public byte getByte(final String columnLabel) throws SQLException {
        return getByte(findColumn(columnLabel));
    }

    @Override
    public short getShort(final int columnIndex) throws SQLException {
        return currentRow.getShort(columnIndex);
    }

    @Override
    public short getShort(final String columnLabel) throws SQLException {
        return getShort(findColumn(columnLabel));
    }

    @Override
    public int getInt(final int columnIndex) throws SQLException {
        // JDBC getInt corresponds to the row's getInteger.
        return currentRow.getInteger(columnIndex);
    }

    @Override
    public int getInt(final String columnLabel) throws SQLException {
        return getInt(findColumn(columnLabel));
    }

    @Override
    public long getLong(final int columnIndex) throws SQLException {
        return currentRow.getLong(columnIndex);
    }

    @Override
    public long getLong(final String columnLabel) throws SQLException {
        return getLong(findColumn(columnLabel));
    }

    @Override
    public float getFloat(final int columnIndex) throws SQLException {
        return currentRow.getFloat(columnIndex);
    }

    @Override
    public float getFloat(final String columnLabel) throws SQLException {
        return getFloat(findColumn(columnLabel));
    }

    @Override
    public double getDouble(final int columnIndex) throws SQLException {
        return currentRow.getDouble(columnIndex);
    }

    @Override
    public double getDouble(final String columnLabel) throws SQLException {
        return getDouble(findColumn(columnLabel));
    }

    @Override
    public BigDecimal getBigDecimal(final int _columnIndex, final int _scale) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public BigDecimal getBigDecimal(final String _columnLabel, final int _scale) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public BigDecimal getBigDecimal(final int columnIndex) throws SQLException {
        // Only this scale-free form is supported, and it reads through the row's getDecimal; the
        // overloads with a scale above throw.
        return currentRow.getDecimal(columnIndex);
    }

    @Override
    public BigDecimal getBigDecimal(final String columnLabel) throws SQLException {
        return getBigDecimal(findColumn(columnLabel));
    }

    @Override
    public byte[] getBytes(final int columnIndex) throws SQLException {
        // Raw bytes come from the row's getBinary.
        return currentRow.getBinary(columnIndex);
    }

    @Override
    public byte[] getBytes(final String columnLabel) throws SQLException {
        return getBytes(findColumn(columnLabel));
    }

    @Override
    public Date getDate(final int columnIndex) throws SQLException {
        // Passes a null Calendar, which the Calendar overload turns into Optional.empty().
        return getDate(columnIndex, null);
    }

    @Override
    public Date getDate(final String columnLabel) throws SQLException {
        return getDate(findColumn(columnLabel), null);
    }

    @Override
    public Date getDate(final int columnIndex, final Calendar cal) throws SQLException {
        // Optional.ofNullable accepts both a null and a real Calendar; how the Calendar is applied
        // is up to the row's getSqlDate.
        return currentRow.getSqlDate(columnIndex, Optional.ofNullable(cal));
    }

    @Override
    public Date getDate(final String columnLabel, final Calendar cal) throws SQLException {
        return getDate(findColumn(columnLabel), cal);
    }

    @Override
    public Time getTime(final int _columnIndex) throws SQLException {
        // Every Time getter throws, whether it takes an index or a label and with or without a
        // Calendar, so Date and Timestamp are the only readable temporal types.
        throw new SQLFeatureNotSupportedException("Time type not supported");
    }

    @Override
    public Time getTime(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Time type not supported");
    }

    @Override
    public Time getTime(final int _columnIndex, final Calendar _cal) throws SQLException {
        throw new SQLFeatureNotSupportedException("Time type not supported");
    }

    @Override
    public Time getTime(final String _columnLabel, final Calendar _cal) throws SQLException {
        throw new SQLFeatureNotSupportedException("Time type not supported");
    }

    @Override
    public Timestamp getTimestamp(final int columnIndex) throws SQLException {
        // Same null-Calendar path as getDate, ending in the row's getSqlTimestamp.
        return getTimestamp(columnIndex, null);
    }

    @Override
    public Timestamp getTimestamp(final String columnLabel) throws SQLException {
        return getTimestamp(findColumn(columnLabel), null);
    }

    @Override
    public Timestamp getTimestamp(final int columnIndex, final Calendar cal) throws SQLException {
        return currentRow.getSqlTimestamp(columnIndex, Optional.ofNullable(cal));
    }

    @Override
    public Timestamp getTimestamp(final String columnLabel, final Calendar cal) throws SQLException {
        return getTimestamp(findColumn(columnLabel), cal);
    }

    @Override
    public InputStream getAsciiStream(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public InputStream getAsciiStream(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public InputStream getUnicodeStream(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public InputStream getUnicodeStream(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public InputStream getBinaryStream(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public InputStream getBinaryStream(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public SQLWarning getWarnings() {
        // No warnings are ever recorded, so this always returns null and clearWarnings has nothing
        // to clear.
        return null;
    }

    @Override
    public void clearWarnings() {}

    @Override
    public String getCursorName() throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public int findColumn(final String columnLabel) throws SQLException {
        // The lookup is an exact string match. With the map {id=1, name=2}, findColumn("name")
        // returns 2, while findColumn("NAME") and findColumn("age") throw SQLException.
        Integer ordinal = columnNameIndex.get(columnLabel);
        if (ordinal == null) {
            throw new SQLException("No columnLabel " + columnLabel + " found in FoundrySchema");
        }
        return ordinal;
    }

    @Override
    public Reader getCharacterStream(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Reader getCharacterStream(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public boolean isBeforeFirst() throws SQLException {
        // Each cursor-position method checks the closed flag first, so after close() it fails with
        // "ResultSet is closed" rather than the forward-only message.
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean isAfterLast() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean isFirst() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean isLast() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public void beforeFirst() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public void afterLast() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean first() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean last() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public int getRow() throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean absolute(final int _row) throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public boolean relative(final int _rows) throws SQLException {
        assertNotClosed();
        throw new SQLException("Foundry resultsets are TYPE_FORWARD_ONLY");
    }

    @Override
    public void setFetchDirection(final int _direction) throws SQLException {
        throw new SQLFeatureNotSupportedException("Cannot set fetch direction");
    }

    @Override
    public int getFetchDirection() {
        // Matches the only movement this class allows, which is next().
        return FETCH_FORWARD;
    }

    /**
     * Hint ignored
     */
    @Override
    public void setFetchSize(final int _rows) {}

    /**
     * Always return 0
     */
    @Override
    public int getFetchSize() {
        // Reports 0 whatever value was passed to setFetchSize, since that call stores nothing.
        return 0;
    }

    /**
     * Always returns TYPE_FORWARD_ONLY
     */
    @Override
    public int getType() {
        return TYPE_FORWARD_ONLY;
    }

    @Override
    public int getConcurrency() {
        // Reports read-only concurrency, which fits the read access JdbcDriverRow offers.
        return CONCUR_READ_ONLY;
    }

    /**
     * moveToCurrentRow does nothing; the cursor only ever sits on currentRow.
     */
    @Override
    public void moveToCurrentRow() {}

    @Override
    public Statement getStatement() throws SQLException {
        assertNotClosed();
        // Returns null for result sets created without a statement.
        return statement.orElse(null);
    }

    @Override
    public Ref getRef(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Ref getRef(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Blob getBlob(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Blob getBlob(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Clob getClob(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Clob getClob(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Array getArray(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Array getArray(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public URL getURL(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public URL getURL(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public RowId getRowId(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public RowId getRowId(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public int getHoldability() throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public boolean isClosed() {
        // Does not throw after close, so it can be called at any time; assertNotClosed relies on
        // it.
        return closed;
    }

    @Override
    public NClob getNClob(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public NClob getNClob(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public SQLXML getSQLXML(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public SQLXML getSQLXML(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public String getNString(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public String getNString(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Reader getNCharacterStream(final int _columnIndex) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    @Override
    public Reader getNCharacterStream(final String _columnLabel) throws SQLException {
        throw new SQLFeatureNotSupportedException("Currently unimplemented");
    }

    /* *************** *
     * Wrapper methods *
     * *************** */

    @SuppressWarnings("unchecked")
    @Override
    public <T> T unwrap(final Class<T> iface) throws SQLException {
        // Succeeds only when iface is this class or one of its supertypes, such as
        // java.sql.ResultSet, and returns this same object; any other interface raises
        // SQLException.
        if (iface.isAssignableFrom(this.getClass())) {
            return (T) this;
        }
        throw new SQLException("Cannot unwrap to " + iface.getName());
    }

    @Override
    public boolean isWrapperFor(final Class<?> iface) {
        // Uses the same test as unwrap, so it returns true exactly when unwrap would succeed.
        return iface.isAssignableFrom(this.getClass());
    }

    private void assertNotClosed() throws SQLException {
        // Shared guard for getMetaData, next, getStatement and the cursor-position methods; the
        // column getters do not call it.
        if (this.isClosed()) {
            throw new SQLException("ResultSet is closed");
        }
    }
}
