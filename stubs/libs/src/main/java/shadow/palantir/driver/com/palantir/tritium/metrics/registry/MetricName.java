// Stand-in for an unavailable library (tritium metrics): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tritium.metrics.registry;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** A metric's name and its tags. */
public final class MetricName {
    private final String safeName;
    private final Map<String, String> safeTags;

    private MetricName(String safeName, Map<String, String> safeTags) {
        this.safeName = Objects.requireNonNull(safeName, "safeName");
        this.safeTags = Map.copyOf(safeTags);
    }

    public String safeName() {
        return safeName;
    }

    public Map<String, String> safeTags() {
        return safeTags;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MetricName
                && safeName.equals(((MetricName) other).safeName)
                && safeTags.equals(((MetricName) other).safeTags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(safeName, safeTags);
    }

    @Override
    public String toString() {
        return safeName + new TreeMap<>(safeTags);
    }

    public static final class Builder {
        private String safeName;
        private final Map<String, String> safeTags = new TreeMap<>();

        private Builder() {}

        public Builder safeName(String value) {
            this.safeName = value;
            return this;
        }

        public Builder putSafeTags(String key, String value) {
            safeTags.put(key, value);
            return this;
        }

        public MetricName build() {
            return new MetricName(safeName, safeTags);
        }
    }
}
