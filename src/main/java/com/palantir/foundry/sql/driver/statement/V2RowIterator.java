package com.palantir.foundry.sql.driver.statement;

import com.palantir.foundry.sql.driver.results.AutoCloseableIterator;
import com.palantir.foundry.sql.driver.results.DriverRow;
import com.palantir.foundry.sql.driver.results.ResultIteratorRowAccessor;
import com.palantir.foundry.sql.query.ResultIterator;

import java.util.NoSuchElementException;

/**
 * Rows of a V2 query result. Every row returned is the same view of the result's current row, so
 * its values are read before the next hasNext() moves the result on.
 */
public final class V2RowIterator implements AutoCloseableIterator<DriverRow> {
    private final ResultIterator result;
    private final DriverRow currentRow;
    private boolean advanced;
    private boolean hasRow;

    public V2RowIterator(ResultIterator result) {
        this.result = result;
        this.currentRow = new ResultIteratorRowAccessor(result);
    }

    @Override
    public boolean hasNext() {
        if (!advanced) {
            hasRow = result.next();
            advanced = true;
        }
        return hasRow;
    }

    @Override
    public DriverRow next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        advanced = false;
        return currentRow;
    }

    @Override
    public void close() {
        result.close();
    }
}
