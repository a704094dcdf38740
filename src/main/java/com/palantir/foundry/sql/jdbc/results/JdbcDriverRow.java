/*
 * Typed read access to a single row. FoundryJdbcResultSet passes its JDBC column index unchanged
 * to these methods, and lastValueReadWasNull backs its wasNull. Date and timestamp reads take an
 * Optional Calendar, while array, map and struct values come back as String.
 */
package com.palantir.foundry.sql.jdbc.results;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Optional;

public interface JdbcDriverRow {
    int numFields();

    boolean isNullAt(int columnIndex);

    boolean lastValueReadWasNull();

    Object getObject(int columnIndex);

    byte[] getBinary(int columnIndex);

    boolean getBoolean(int columnIndex);

    byte getByte(int columnIndex);

    Date getSqlDate(int columnIndex, Optional<Calendar> cal);

    BigDecimal getDecimal(int columnIndex);

    double getDouble(int columnIndex);

    float getFloat(int columnIndex);

    int getInteger(int columnIndex);

    long getLong(int columnIndex);

    short getShort(int columnIndex);

    String getString(int columnIndex);

    Timestamp getSqlTimestamp(int columnIndex, Optional<Calendar> cal);

    String getArray(int columnIndex);

    String getMap(int columnIndex);

    String getStruct(int columnIndex);
}
