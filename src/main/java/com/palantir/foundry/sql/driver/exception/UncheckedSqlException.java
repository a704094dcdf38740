/*
 * Carries an SQL error message through code that cannot throw checked exceptions, and converts
 * back to an SQLException that keeps itself as the cause.
 */
package com.palantir.foundry.sql.driver.exception;

import java.sql.SQLException;

public final class UncheckedSqlException extends RuntimeException {
    public UncheckedSqlException(String message) {
        super(message);
    }

    public SQLException toSqlException() {
        return new SQLException(getMessage(), this);
    }
}
