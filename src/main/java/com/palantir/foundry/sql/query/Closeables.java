/*
 * Closes resources without losing the error that matters: closeSuppressed attaches a close failure
 * to an existing exception, and closeQuietly logs the failure instead, or rethrows it when the
 * strict-close system property is true.
 */
package com.palantir.foundry.sql.query;

import com.palantir.logsafe.Arg;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.errorprone.annotations.CompileTimeConstant;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class Closeables {
    /**
     * Boolean.getBoolean reads the system property once, at class load, and only the value true in
     * any case enables strict mode.
     */
    private static final boolean STRICT = Boolean.getBoolean("foundry.sql.driver.strict-close");

    private Closeables() {}

    /**
     * Closes the given resource, adding any {@link Throwable} thrown while closing it as a suppressed exception
     * on the given primary {@link Throwable}. Does nothing if the resource is null.
     */
    public static void closeSuppressed(Throwable primary, @Nullable AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable secondary) {
            primary.addSuppressed(secondary);
        }
    }

    public static void closeQuietly(
            @Nullable AutoCloseable resource, Logger log, @CompileTimeConstant String message, Arg<?>... args) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable e) {
            if (STRICT) {
                throw new SafeRuntimeException("Strict close failed", e);
            }
            // The failure is appended last so the logger treats it as the exception: with two args
            // the array has three slots and e sits at index 2.
            Object[] argsWithError = new Object[args.length + 1];
            System.arraycopy(args, 0, argsWithError, 0, args.length);
            argsWithError[args.length] = e;
            log.warn(message, argsWithError);
        }
    }
}
