/*
 * Holds a row as a plain list of already-typed Java objects and answers each getter by casting the
 * entry at the ordinal. Numeric getters go through Number, so any boxed numeric type can be read
 * at any width. The boolean, byte, date, decimal, instant and binary getters need the exact stored
 * type. Arrays, maps and structs are not supported and throw.
 */
package com.palantir.foundry.sql.driver.results;

import com.palantir.logsafe.exceptions.SafeIllegalStateException;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;

import shadow.palantir.driver.com.google.common.annotations.VisibleForTesting;

public final class GenericDriverRow implements DriverRow {

    private final List<Object> values;

    private GenericDriverRow(List<Object> values) {
        this.values = values;
    }

    public static DriverRow of(List<Object> values) {
        // The list is kept as given, without a copy, so the caller must not change it afterwards.
        return new GenericDriverRow(values);
    }

    public static DriverRow of(Object... values) {
        // Arrays.asList gives a fixed-size list backed by the argument array, so later writes to
        // that array show up in the row.
        return new GenericDriverRow(Arrays.asList(values));
    }

    @Override
    public int numFields() {
        return values.size();
    }

    @Override
    public boolean isNullAt(int ordinal) {
        return values.get(ordinal) == null;
    }

    @Override
    public Object getObject(int ordinal) {
        return values.get(ordinal);
    }

    @Override
    public boolean getBoolean(int ordinal) {
        return (boolean) values.get(ordinal);
    }

    @Override
    public byte getByte(int ordinal) {
        // Unboxing cast: the entry must be a Byte, and an Integer here throws ClassCastException,
        // whereas getShort accepts any Number.
        return (byte) values.get(ordinal);
    }

    @Override
    public LocalDate getDate(int ordinal) {
        return (LocalDate) values.get(ordinal);
    }

    @Override
    public BigDecimal getDecimal(int ordinal) {
        return (BigDecimal) values.get(ordinal);
    }

    @Override
    public double getDouble(int ordinal) {
        return ((Number) values.get(ordinal)).doubleValue();
    }

    @Override
    public float getFloat(int ordinal) {
        return ((Number) values.get(ordinal)).floatValue();
    }

    @Override
    public int getInteger(int ordinal) {
        return ((Number) values.get(ordinal)).intValue();
    }

    @Override
    public long getLong(int ordinal) {
        return ((Number) values.get(ordinal)).longValue();
    }

    @Override
    public short getShort(int ordinal) {
        return ((Number) values.get(ordinal)).shortValue();
    }

    @Override
    public String getString(int ordinal) {
        // A null entry throws NullPointerException here, so callers check isNullAt first.
        return values.get(ordinal).toString();
    }

    @Override
    public Instant getInstant(int ordinal) {
        return (Instant) values.get(ordinal);
    }

    @Override
    public ZonedDateTime getZonedDateTime(int ordinal) {
        // Always interpreted in UTC, whereas LatitudeDriverRow takes its zone from a converter.
        return getInstant(ordinal).atZone(ZoneOffset.UTC);
    }

    @Override
    public byte[] getBinary(int ordinal) {
        return (byte[]) values.get(ordinal);
    }

    @Override
    public String getArray(int _ordinal) {
        throw new SafeIllegalStateException("Generic row does not support arrays");
    }

    @Override
    public String getMap(int _ordinal) {
        throw new SafeIllegalStateException("Generic row does not support maps");
    }

    @Override
    public String getStruct(int _ordinal) {
        throw new SafeIllegalStateException("Generic row does not support structs");
    }

    @VisibleForTesting
    public List<Object> getValues() {
        // Returns the backing list itself, so changes through it alter the row.
        return values;
    }
}
