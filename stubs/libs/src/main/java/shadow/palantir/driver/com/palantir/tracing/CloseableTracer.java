// Stand-in for an unavailable library (tracing): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tracing;

/** A span on the current thread's trace, started with a new trace if there is none; close ends it. */
public final class CloseableTracer implements AutoCloseable {
    private final String previous;

    private CloseableTracer(String previous) {
        this.previous = previous;
    }

    public static CloseableTracer startSpan(String operation) {
        return new CloseableTracer(Tracer.swap(Tracer.hasTraceId() ? Tracer.getTraceId() : Tracer.newTraceId()));
    }

    @Override
    public void close() {
        Tracer.swap(previous);
    }
}
