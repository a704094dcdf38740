// Stand-in for an unavailable library (tritium metrics): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tritium.metrics.registry;

import shadow.palantir.driver.com.codahale.metrics.Meter;

/** Metrics looked up by name and tags. */
public interface TaggedMetricRegistry {
    /** The meter for this name, created on first use. */
    Meter meter(MetricName metricName);
}
