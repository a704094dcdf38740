/*
 * Carries a SQL error through unchecked paths; toSqlException rewraps it as SQLException, keeping
 * this as cause.
 */
package com.palantir.foundry.sql.query;

import java.sql.SQLException;

/** SQLExceptions in unchecked form. */
public final class UncheckedSqlException extends RuntimeException {

    public UncheckedSqlException(String message) {
        super(message);
    }

    public SQLException toSqlException() {
        return new SQLException(getMessage(), this);
    }
}
