/*
 * Reads date columns stored as epoch milliseconds and exposes them as LocalDate in UTC, dropping
 * the time of day. getObject and getString go through getDate, so both throw IllegalStateException
 * on a null row.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.logsafe.Preconditions;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

import shadow.palantir.driver.org.apache.arrow.vector.DateMilliVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class DateMilliArrowVectorConverter extends AbstractArrowVectorConverter {
    private final DateMilliVector dateMilliVector;

    public DateMilliArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        dateMilliVector = (DateMilliVector) valueVector;
    }

    @Override
    public LocalDate getDate(int index) {
        // For example, 86,399,999 ms still falls on the epoch day, while 86,400,000 ms is the next
        // day.
        Preconditions.checkState(!isNull(index), "Unexpected null");
        // Epoch milliseconds are interpreted as a UTC date
        return LocalDate.ofInstant(Instant.ofEpochMilli(dateMilliVector.get(index)), ZoneOffset.UTC);
    }

    @Override
    public Object getObject(int index) {
        return getDate(index);
    }

    @Override
    public String getString(int index) {
        return TypeConversions.toString(getDate(index));
    }
}
