// Stand-in for an unavailable library (tracing): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tracing;

import java.util.function.Supplier;

/** Keeps the trace current at creation (or a new one) and runs work under it on any thread. */
public final class DeferredTracer {
    private final String traceId;

    public DeferredTracer() {
        this("deferred");
    }

    public DeferredTracer(String operation) {
        this.traceId = Tracer.hasTraceId() ? Tracer.getTraceId() : Tracer.newTraceId();
    }

    public <T> T withTrace(Supplier<T> work) {
        String previous = Tracer.swap(traceId);
        try {
            return work.get();
        } finally {
            Tracer.swap(previous);
        }
    }
}
