/*
 * Typed read access to one column of the current record batch, addressed by row index within that
 * batch; ArrowStreamIterator hands out one accessor per column, chosen by the vector's Arrow type,
 * and the caller picks the getter that matches the column's schema.
 */
package com.palantir.foundry.sql.query;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;

/**
 * Representation of an individual column within a particular record batch.
 */
public interface ColumnAccessor {
    boolean isNull(int row);

    String getArray(int row);

    byte[] getBinary(int row);

    boolean getBoolean(int row);

    byte getByte(int row);

    LocalDate getDate(int row);

    BigDecimal getDecimal(int row);

    double getDouble(int row);

    float getFloat(int row);

    int getInteger(int row);

    long getLong(int row);

    String getMap(int row);

    Object getObject(int row);

    short getShort(int row);

    String getString(int row);

    String getStruct(int row);

    Instant getInstant(int row);

    ZonedDateTime getZonedDateTime(int row);

    Object getRawObject(int row);
}
