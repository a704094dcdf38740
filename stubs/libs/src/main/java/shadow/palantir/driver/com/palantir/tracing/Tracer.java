// Stand-in for an unavailable library (tracing): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tracing;

import java.util.UUID;

/** Holds the current thread's trace id. */
public final class Tracer {
    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<>();

    private Tracer() {}

    public static boolean hasTraceId() {
        return TRACE_ID.get() != null;
    }

    /** The current trace id; a new trace starts if the thread has none. */
    public static String getTraceId() {
        if (TRACE_ID.get() == null) {
            TRACE_ID.set(newTraceId());
        }
        return TRACE_ID.get();
    }

    static String newTraceId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** Sets the thread's trace id (null clears it) and returns the one it replaces. */
    static String swap(String traceId) {
        String previous = TRACE_ID.get();
        if (traceId == null) {
            TRACE_ID.remove();
        } else {
            TRACE_ID.set(traceId);
        }
        return previous;
    }
}
