// Stand-in for an unavailable library (dataset stats): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.stats.service.api;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** An approximate stats value; this driver reads none of its fields. */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ApproximateGaussianValue {
    @Override
    public String toString() {
        return "ApproximateGaussianValue{}";
    }
}
