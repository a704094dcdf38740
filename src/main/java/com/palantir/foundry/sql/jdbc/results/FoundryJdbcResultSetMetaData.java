/*
 * Describes the columns of a result set from its list of field schemas, using JDBC's 1-based
 * column numbers. Nearly every per-column method first validates the index with checkColumnRange.
 * It then either returns a fixed answer, such as read-only, not case-sensitive, searchable,
 * signed, or nullability unknown, or derives one from the JDBC type that JdbcTypeUtils maps from
 * the schema. Display size and precision both switch on the result of getColumnType. Table, schema
 * and catalog names are always empty.
 */
package com.palantir.foundry.sql.jdbc.results;

import com.palantir.foundry.sql.jdbc.utils.JdbcTypeUtils;
import com.palantir.logsafe.Unsafe;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import shadow.palantir.driver.com.palantir.foundry.schemas.api.types.FoundryFieldSchema;

public final class FoundryJdbcResultSetMetaData implements ResultSetMetaData {
    /**
     * The same list the result set uses for its rows; column n is element n-1.
     */
    private final List<FoundryFieldSchema> columnTypes;

    public FoundryJdbcResultSetMetaData(List<FoundryFieldSchema> columnTypes) {
        this.columnTypes = columnTypes;
    }

    @Override
    public int getColumnCount() {
        return columnTypes.size();
    }

    @Override
    public boolean isAutoIncrement(final int column) throws SQLException {
        checkColumnRange(column);
        return false;
    }

    @Override
    public boolean isCaseSensitive(final int column) throws SQLException {
        checkColumnRange(column);
        return false;
    }

    @Override
    public boolean isSearchable(final int column) throws SQLException {
        checkColumnRange(column);
        return true;
    }

    @Override
    public boolean isCurrency(final int column) throws SQLException {
        checkColumnRange(column);
        return false;
    }

    @Override
    public int isNullable(final int column) throws SQLException {
        checkColumnRange(column);
        return ResultSetMetaData.columnNullableUnknown;
    }

    @Override
    public boolean isSigned(final int column) throws SQLException {
        checkColumnRange(column);
        return true;
    }

    @Override
    public int getColumnDisplaySize(final int column) throws SQLException {
        checkColumnRange(column);
        // getColumnType runs the range check again and maps the schema. CHAR gives 1, VARCHAR
        // gives 65500, and every other type, numeric or temporal, gives 20.
        switch (getColumnType(column)) {
            case Types.CHAR:
                return 1;
            case Types.VARCHAR:
                return 65500;
            default:
                return 20;
        }
    }

    @Override
    @Unsafe
    public String getColumnLabel(final int column) throws SQLException {
        checkColumnRange(column);
        // The label is always the column name; no alias is stored separately.
        return getColumnName(column);
    }

    @Override
    @Unsafe
    public String getColumnName(final int column) throws SQLException {
        checkColumnRange(column);
        // The name is taken from the schema's Optional name.
        return getColumn(column).getName().get();
    }

    @Override
    public int getPrecision(final int column) throws SQLException {
        checkColumnRange(column);
        switch (getColumnType(column)) {
            case Types.TINYINT:
                return 8;
            case Types.CHAR:
                return 8;
            case Types.DECIMAL:
                // Uses the schema's own precision when it has one; a DECIMAL schema without
                // precision reports 10.
                return getColumn(column).getPrecision().orElse(10);
            case Types.INTEGER:
            case Types.FLOAT:
                return 32;
            case Types.SMALLINT:
                return 16;
            case Types.DOUBLE:
                return 64;
            case Types.BOOLEAN:
                return 1;
            case Types.DATE:
            case Types.TIMESTAMP:
                return 32;
            default:
                return 0;
        }
    }

    @Override
    public int getScale(final int column) {
        // Uses the schema's scale, or 0 when it has none, so non-decimal columns normally report
        // 0.
        return getColumn(column).getScale().orElse(0);
    }

    @Override
    public String getTableName(final int _column) {
        // Always returns an empty string, as do the schema and catalog methods below.
        return "";
    }

    @Override
    public String getSchemaName(final int _column) {
        return "";
    }

    @Override
    public String getCatalogName(final int _column) {
        return "";
    }

    @Override
    public int getColumnType(final int column) throws SQLException {
        checkColumnRange(column);
        // Both getColumnDisplaySize and getPrecision depend on this mapping, so changing
        // JdbcTypeUtils changes their results too.
        return JdbcTypeUtils.jdbcTypeForFoundryFieldSchema(getColumn(column));
    }

    @Override
    public String getColumnTypeName(final int column) throws SQLException {
        checkColumnRange(column);
        return JdbcTypeUtils.typeNameForFoundryFieldSchema(getColumn(column));
    }

    @Override
    public boolean isReadOnly(final int column) throws SQLException {
        checkColumnRange(column);
        return true;
    }

    @Override
    public boolean isWritable(final int column) throws SQLException {
        checkColumnRange(column);
        return false;
    }

    @Override
    public boolean isDefinitelyWritable(final int column) throws SQLException {
        checkColumnRange(column);
        return false;
    }

    @Override
    public String getColumnClassName(final int column) throws SQLException {
        checkColumnRange(column);
        // Passes only the schema's type, not the whole schema, to the class-name mapping.
        return JdbcTypeUtils.jdbcClassNameForFoundryFieldSchema(getColumn(column).getType());
    }

    /* *************** *
     * Wrapper methods *
     * *************** */

    @Override
    public boolean isWrapperFor(final Class<?> iface) {
        return iface.isAssignableFrom(this.getClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T unwrap(final Class<T> iface) throws SQLException {
        if (iface.isAssignableFrom(getClass())) {
            return (T) this;
        }
        throw new SQLException("Cannot unwrap to " + iface.getName());
    }

    private void checkColumnRange(final int column) throws SQLException {
        // Valid indices run from 1 to getColumnCount(). With 3 columns, 0 and 4 throw; with no
        // columns, every index throws.
        if (column > 0 && column <= getColumnCount()) {
            return;
        }
        throw new SQLException("Invalid column index :" + column);
    }

    private FoundryFieldSchema getColumn(int column) {
        // Converts the 1-based JDBC index to the list's 0-based position.
        return columnTypes.get(column - 1);
    }
}
