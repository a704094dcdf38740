// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import shadow.palantir.driver.com.google.common.collect.ListMultimap;

/** A path of fixed segments and named variables, filled from the path parameters. */
public final class PathTemplate {
    private final List<String> segments;
    private final List<Boolean> variables;

    private PathTemplate(List<String> segments, List<Boolean> variables) {
        this.segments = List.copyOf(segments);
        this.variables = List.copyOf(variables);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void fill(Map<String, String> params, UrlBuilder url) {
        fill(name -> params.containsKey(name) ? List.of(params.get(name)) : List.of(), url);
    }

    public void fill(ListMultimap<String, String> params, UrlBuilder url) {
        fill(params::get, url);
    }

    private void fill(Function<String, List<String>> values, UrlBuilder url) {
        for (int i = 0; i < segments.size(); i++) {
            String segment = segments.get(i);
            if (variables.get(i)) {
                List<String> segmentValues = values.apply(segment);
                if (segmentValues.isEmpty()) {
                    throw new IllegalArgumentException("Missing path parameter: " + segment);
                }
                segmentValues.forEach(url::pathSegment);
            } else {
                url.pathSegment(segment);
            }
        }
    }

    public static final class Builder {
        private final List<String> segments = new ArrayList<>();
        private final List<Boolean> variables = new ArrayList<>();

        private Builder() {}

        public Builder fixed(String segment) {
            segments.add(segment);
            variables.add(false);
            return this;
        }

        public Builder variable(String name) {
            segments.add(name);
            variables.add(true);
            return this;
        }

        public PathTemplate build() {
            return new PathTemplate(segments, variables);
        }
    }
}
