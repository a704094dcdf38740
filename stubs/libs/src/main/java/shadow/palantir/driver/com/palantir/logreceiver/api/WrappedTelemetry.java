// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/** A telemetry entry with the name and version of the program that sent it. */
public final class WrappedTelemetry {
    private final String entityName;
    private final String entityVersion;
    private final TelemetryPayload payload;

    private WrappedTelemetry(Builder builder) {
        this.entityName = builder.entityName;
        this.entityVersion = builder.entityVersion;
        this.payload = builder.payload;
    }

    @JsonProperty("entityName")
    public String getEntityName() {
        return entityName;
    }

    @JsonProperty("entityVersion")
    public String getEntityVersion() {
        return entityVersion;
    }

    @JsonProperty("payload")
    public TelemetryPayload getPayload() {
        return payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String entityName;
        private String entityVersion;
        private TelemetryPayload payload;

        private Builder() {}

        public Builder entityName(String value) {
            this.entityName = value;
            return this;
        }

        public Builder entityVersion(String value) {
            this.entityVersion = value;
            return this;
        }

        public Builder payload(TelemetryPayload value) {
            this.payload = value;
            return this;
        }

        public WrappedTelemetry build() {
            // build() here checks nothing, so an unset name, version or payload stays null;
            // conjure-generated builders throw when a required field is unset.
            return new WrappedTelemetry(this);
        }
    }
}
