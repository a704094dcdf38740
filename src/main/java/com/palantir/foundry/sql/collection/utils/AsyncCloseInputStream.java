/*
 * Wraps an input stream so that closing it hands the real close to an executor and returns at
 * once. A flag set on the first close makes every later read fail and every later close do
 * nothing. A future exposed to callers completes when the wrapped close finishes, or fails with
 * its exception.
 */
package com.palantir.foundry.sql.collection.utils;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.logsafe.exceptions.SafeIoException;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;

import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;
import shadow.palantir.driver.com.google.common.util.concurrent.SettableFuture;
import shadow.palantir.driver.org.apache.commons.io.input.ProxyInputStream;

public final class AsyncCloseInputStream extends ProxyInputStream {
    private static final Logger log = DriverLoggerFactory.getLogger(AsyncCloseInputStream.class);

    private final Executor executor;
    private final SettableFuture<Void> closeFuture = SettableFuture.create();
    private final AtomicBoolean closed = new AtomicBoolean();

    public AsyncCloseInputStream(InputStream in, Executor executor) {
        super(in);
        this.executor = executor;
    }

    @Override
    protected void beforeRead(int _numBytes) throws IOException {
        // Reads fail as soon as close is called, even while the wrapped stream's own close is
        // still pending on the executor.
        if (closed.get()) {
            throw new SafeIoException("Stream closed");
        }
    }

    @Override
    public void close() throws IOException {
        // compareAndSet lets only the first close schedule work; repeated or concurrent calls
        // return without waiting.
        if (closed.compareAndSet(false, true)) {
            try {
                executor.execute(() -> {
                    try {
                        // Closes the wrapped stream, on the executor's thread rather than the
                        // caller's.
                        super.close();
                        closeFuture.set(null);
                    } catch (Exception e) {
                        log.warn("Failed to close stream", e);
                        closeFuture.setException(e);
                    }
                });
            } catch (RuntimeException e) {
                closeFuture.setException(e);
                throw e;
            }
        }
    }

    public ListenableFuture<Void> getCloseFuture() {
        return closeFuture;
    }
}
