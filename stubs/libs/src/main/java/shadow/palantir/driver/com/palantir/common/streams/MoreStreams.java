// Stand-in for an unavailable library (common streams): only the members this driver calls.
package shadow.palantir.driver.com.palantir.common.streams;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/** Stream helpers. */
public final class MoreStreams {
    private MoreStreams() {}

    /**
     * Maps the elements on the executor, at most {@code parallelism} at a time, and gives the results in the
     * order of the input, blocking until each is ready.
     */
    public static <T, R> Stream<R> blockingStreamWithParallelism(
            Stream<T> input, Function<T, R> mapper, Executor executor, int parallelism) {
        Iterator<T> source = input.iterator();
        Iterator<R> results = new Iterator<>() {
            private final Deque<CompletableFuture<R>> running = new ArrayDeque<>();

            private void fill() {
                while (running.size() < parallelism && source.hasNext()) {
                    T element = source.next();
                    running.add(CompletableFuture.supplyAsync(() -> mapper.apply(element), executor));
                }
            }

            @Override
            public boolean hasNext() {
                fill();
                return !running.isEmpty();
            }

            @Override
            public R next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                try {
                    return running.poll().get();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(e);
                } catch (ExecutionException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(e.getCause());
                }
            }
        };
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(results, Spliterator.ORDERED), false);
    }
}
