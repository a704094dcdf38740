// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

import java.time.OffsetDateTime;
import java.util.Map;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** An event log: a named event with its values. */
public final class EventLogV2 {
    private final String type;
    private final OffsetDateTime time;
    private final String eventName;
    private final Map<String, Object> values;

    private EventLogV2(Builder builder) {
        this.type = builder.type;
        this.time = builder.time;
        this.eventName = builder.eventName;
        this.values = builder.values;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("time")
    public OffsetDateTime getTime() {
        return time;
    }

    @JsonProperty("eventName")
    public String getEventName() {
        return eventName;
    }

    @JsonProperty("values")
    public Map<String, Object> getValues() {
        return values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String type;
        private OffsetDateTime time;
        private String eventName;
        private Map<String, Object> values = Map.of();

        private Builder() {}

        public Builder type(String value) {
            this.type = value;
            return this;
        }

        public Builder time(OffsetDateTime value) {
            this.time = value;
            return this;
        }

        public Builder eventName(String value) {
            this.eventName = value;
            return this;
        }

        public Builder values(Map<String, Object> value) {
            this.values = value;
            return this;
        }

        public EventLogV2 build() {
            // build() here checks nothing, so any field never set stays null; conjure-generated
            // builders throw when a required field is unset, and the generated class also defines
            // equals and hashCode, which this stub lacks.
            return new EventLogV2(this);
        }
    }
}
