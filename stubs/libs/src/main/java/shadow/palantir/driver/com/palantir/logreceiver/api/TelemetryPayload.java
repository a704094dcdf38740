// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

import java.util.LinkedHashMap;
import java.util.Map;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** One telemetry entry, as a union {"type": "<kind>", "<kind>": {...}}. */
public final class TelemetryPayload {
    private final Map<String, Object> json = new LinkedHashMap<>();

    private TelemetryPayload(String type, Object value) {
        json.put("type", type);
        json.put(type, value);
    }

    public static TelemetryPayload eventLogV2(EventLogV2 value) {
        return new TelemetryPayload("eventLogV2", value);
    }

    public static TelemetryPayload serviceLogV1(ServiceLogV1 value) {
        return new TelemetryPayload("serviceLogV1", value);
    }

    @JsonValue
    Map<String, Object> json() {
        return json;
    }
}
