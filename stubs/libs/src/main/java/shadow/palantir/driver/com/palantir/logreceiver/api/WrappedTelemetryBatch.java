// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

import java.util.ArrayList;
import java.util.List;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** The body of a log upload: {"logs": [...]}. */
public final class WrappedTelemetryBatch {
    private final List<WrappedTelemetry> logs;

    private WrappedTelemetryBatch(List<WrappedTelemetry> logs) {
        this.logs = List.copyOf(logs);
    }

    @JsonProperty("logs")
    public List<WrappedTelemetry> getLogs() {
        return logs;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<WrappedTelemetry> logs = new ArrayList<>();

        private Builder() {}

        public Builder logs(WrappedTelemetry value) {
            logs.add(value);
            return this;
        }

        public WrappedTelemetryBatch build() {
            return new WrappedTelemetryBatch(logs);
        }
    }
}
