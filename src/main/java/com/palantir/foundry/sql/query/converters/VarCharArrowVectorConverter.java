/*
 * Decodes UTF-8 strings from an Arrow VarCharVector. Each row's byte range is copied out of the
 * data buffer into one reusable scratch array, so a read does not allocate a fresh byte array for
 * each row. getObject and getDate both go through getString, and getDate then parses the text as
 * an ISO date.
 */
package com.palantir.foundry.sql.query.converters;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.apache.arrow.vector.ValueVector;
import shadow.palantir.driver.org.apache.arrow.vector.VarCharVector;

public final class VarCharArrowVectorConverter extends AbstractArrowVectorConverter {

    private final VarCharVector varCharVector;

    /**
     * This buffer is used to hold the utf8 representation of the varchar. The values here will be valid only
     * up until the next call to {@link #getString(int)}.
     */
    private byte[] utf8Buffer = new byte[0];

    public VarCharArrowVectorConverter(ValueVector valueVector) {
        super(valueVector);
        this.varCharVector = (VarCharVector) valueVector;
    }

    @Override
    public LocalDate getDate(int index) {
        // Throws DateTimeParseException if the row's text is not in yyyy-MM-dd form.
        return LocalDate.parse(getString(index), DateTimeFormatter.ISO_LOCAL_DATE);
    }

    @Override
    public @Nullable Object getObject(int index) {
        return getString(index);
    }

    @Override
    public String getString(int index) {
        int start = varCharVector.getStartOffset(index);
        // The row's byte length is the difference between its end and start offsets in the
        // vector's offset buffer.
        int length = varCharVector.getEndOffset(index) - start;
        ensureCapacity(length);
        varCharVector.getDataBuffer().getBytes(start, utf8Buffer, 0, length);
        // The String constructor decodes into its own storage, so the result stays valid after the
        // next call overwrites utf8Buffer.
        return new String(utf8Buffer, 0, length, StandardCharsets.UTF_8);
    }

    private void ensureCapacity(int requiredCapacity) {
        if (utf8Buffer.length < requiredCapacity) {
            // Growth is computed in long so that doubling cannot overflow, and is then capped at
            // Integer.MAX_VALUE. Starting empty and needing 5 gives max(5, 0) = 5, and a later
            // need of 7 gives max(7, 10) = 10.
            int doubledCapacity = (int) Math.min(Integer.MAX_VALUE, utf8Buffer.length * 2L);
            utf8Buffer = Arrays.copyOf(utf8Buffer, Math.max(requiredCapacity, doubledCapacity));
        }
    }
}
