// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import shadow.palantir.driver.com.google.common.collect.ListMultimap;

/** One HTTP endpoint of a service: its method, its path and its names. */
public interface Endpoint {
    default void renderPath(Map<String, String> params, UrlBuilder url) {}

    /** Renders with the first value of each path parameter unless overridden. */
    default void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
        Map<String, String> single = new LinkedHashMap<>();
        params.entries().forEach(entry -> single.putIfAbsent(entry.getKey(), entry.getValue()));
        renderPath(single, url);
    }

    HttpMethod httpMethod();

    String serviceName();

    String endpointName();

    String version();

    default Set<String> tags() {
        return Set.of();
    }
}
