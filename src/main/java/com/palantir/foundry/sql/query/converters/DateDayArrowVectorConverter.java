/*
 * Reads date columns stored as an int count of days since the epoch and exposes them as LocalDate.
 * getObject and getString both go through getDate, so each of them throws IllegalStateException
 * for a null row instead of returning null.
 */
package com.palantir.foundry.sql.query.converters;

import com.palantir.logsafe.Preconditions;

import java.time.LocalDate;

import shadow.palantir.driver.org.apache.arrow.vector.DateDayVector;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;

public final class DateDayArrowVectorConverter extends AbstractArrowVectorConverter {
    private final DateDayVector dateDayVector;

    public DateDayArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        dateDayVector = (DateDayVector) valueVector;
    }

    @Override
    public LocalDate getDate(int index) {
        // Guards the primitive read, which cannot represent a missing date.
        Preconditions.checkState(!isNull(index), "Unexpected null");
        return LocalDate.ofEpochDay(dateDayVector.get(index));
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
