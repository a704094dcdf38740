/*
 * Adapts plain iterators into ones that can be closed, so results can sit in try-with-resources.
 * Each factory builds an AutoClosableIteratorWrapper that forwards hasNext and next to its
 * delegate and runs an optional close action. The one-argument wrap gives a close that does
 * nothing. limit caps how many items come out, while closing still reaches the source iterator.
 */
package com.palantir.foundry.sql.driver.results;

import java.util.Iterator;
import java.util.Optional;

import shadow.palantir.driver.com.google.common.collect.Iterators;

/**
 * Wrapper interface around an iterator that can be closed.
 */
public interface AutoCloseableIterator<T> extends AutoCloseable, Iterator<T> {

    /**
     * Redeclared without a throws clause, so callers of close need not catch a checked Exception.
     */
    @Override
    void close();

    static <V> AutoCloseableIterator<V> wrap(Iterator<V> delegate) {
        return new AutoClosableIteratorWrapper<>(delegate, Optional.empty());
    }

    static <V> AutoCloseableIterator<V> wrap(Iterator<V> delegate, Runnable closeFunction) {
        return new AutoClosableIteratorWrapper<>(delegate, Optional.of(closeFunction));
    }

    static <V> AutoCloseableIterator<V> limit(AutoCloseableIterator<V> delegate, int limit) {
        Iterator<V> limitedIterator = Iterators.limit(delegate, limit);
        // Closing the capped iterator closes the original even if items past the cap were never
        // read; Guava's limit rejects a negative limit.
        return new AutoClosableIteratorWrapper<>(limitedIterator, Optional.of(delegate::close));
    }

    final class AutoClosableIteratorWrapper<T> implements AutoCloseableIterator<T> {

        private final Iterator<T> delegate;
        private final Optional<Runnable> closeFunction;

        public AutoClosableIteratorWrapper(Iterator<T> delegate, Optional<Runnable> closeFunction) {
            this.delegate = delegate;
            this.closeFunction = closeFunction;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public T next() {
            return delegate.next();
        }

        @Override
        public void close() {
            // The action runs on every call to close, with no guard against repeats.
            closeFunction.ifPresent(Runnable::run);
        }
    }
}
