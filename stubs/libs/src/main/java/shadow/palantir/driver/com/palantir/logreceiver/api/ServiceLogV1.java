// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

import java.time.OffsetDateTime;
import java.util.Map;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** A service log line: level, time, message, trace id, params and origin. */
public final class ServiceLogV1 {
    private final LogLevel level;
    private final OffsetDateTime time;
    private final String message;
    private final String traceId;
    private final Map<String, Object> params;
    private final String origin;

    private ServiceLogV1(Builder builder) {
        this.level = builder.level;
        this.time = builder.time;
        this.message = builder.message;
        this.traceId = builder.traceId;
        this.params = builder.params;
        this.origin = builder.origin;
    }

    @JsonProperty("type")
    public String getType() {
        return "service.1";
    }

    @JsonProperty("level")
    public LogLevel getLevel() {
        return level;
    }

    @JsonProperty("time")
    public OffsetDateTime getTime() {
        return time;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("traceId")
    public String getTraceId() {
        return traceId;
    }

    @JsonProperty("params")
    public Map<String, Object> getParams() {
        return params;
    }

    @JsonProperty("origin")
    public String getOrigin() {
        return origin;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LogLevel level;
        private OffsetDateTime time;
        private String message;
        private String traceId;
        private Map<String, Object> params = Map.of();
        private String origin;

        private Builder() {}

        public Builder level(LogLevel value) {
            this.level = value;
            return this;
        }

        public Builder time(OffsetDateTime value) {
            this.time = value;
            return this;
        }

        public Builder message(String value) {
            this.message = value;
            return this;
        }

        public Builder traceId(String value) {
            this.traceId = value;
            return this;
        }

        public Builder params(Map<String, Object> value) {
            this.params = value;
            return this;
        }

        public Builder origin(String value) {
            this.origin = value;
            return this;
        }

        public ServiceLogV1 build() {
            // build() here checks nothing, so any field never set stays null; conjure-generated
            // builders throw when a required field is unset, and the generated class also defines
            // equals and hashCode, which this stub lacks.
            return new ServiceLogV1(this);
        }
    }
}
