/*
 * Defines read access to one result row by zero-based ordinal: a field count, a null check, the
 * raw object and one typed getter per value type, with arrays, maps and structs returned as
 * strings.
 */
package com.palantir.foundry.sql.driver.results;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;

/**
 * Typed access to the fields of a single result row.
 */
public interface DriverRow {

    int numFields();

    boolean isNullAt(int ordinal);

    Object getObject(int ordinal);

    byte[] getBinary(int ordinal);

    boolean getBoolean(int ordinal);

    byte getByte(int ordinal);

    LocalDate getDate(int ordinal);

    BigDecimal getDecimal(int ordinal);

    double getDouble(int ordinal);

    float getFloat(int ordinal);

    int getInteger(int ordinal);

    long getLong(int ordinal);

    short getShort(int ordinal);

    String getString(int ordinal);

    Instant getInstant(int ordinal);

    ZonedDateTime getZonedDateTime(int ordinal);

    String getArray(int ordinal);

    String getMap(int ordinal);

    String getStruct(int ordinal);
}
