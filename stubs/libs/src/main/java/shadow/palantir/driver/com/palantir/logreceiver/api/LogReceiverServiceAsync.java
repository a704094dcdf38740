// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

import java.util.Map;
import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;
import shadow.palantir.driver.com.palantir.dialogue.Channel;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.Deserializer;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannel;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.Request;
import shadow.palantir.driver.com.palantir.dialogue.Serializer;
import shadow.palantir.driver.com.palantir.dialogue.TypeMarker;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

/** Uploads telemetry: POST logs. */
public interface LogReceiverServiceAsync {
    ListenableFuture<Void> logs(AuthHeader authHeader, WrappedTelemetryBatch batch);

    static LogReceiverServiceAsync of(Channel channel, ConjureRuntime runtime) {
        EndpointChannel logsChannel = runtime.clients().bind(channel, Endpoints.logs);
        Serializer<WrappedTelemetryBatch> batchSerializer =
                runtime.bodySerDe().serializer(new TypeMarker<WrappedTelemetryBatch>() {});
        Deserializer<Void> emptyDeserializer = runtime.bodySerDe().emptyBodyDeserializer();
        return (authHeader, batch) -> runtime.clients()
                .call(
                        logsChannel,
                        Request.builder()
                                .putHeaderParams("Authorization", authHeader.toString())
                                .body(batchSerializer.serialize(batch))
                                .build(),
                        emptyDeserializer);
    }

    enum Endpoints implements Endpoint {
        logs;

        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("logs").build();

        @Override
        public void renderPath(Map<String, String> params, UrlBuilder url) {
            pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            return "LogReceiverService";
        }

        @Override
        public String endpointName() {
            return name();
        }

        /**
         * This stub always reports 0.0.0. Conjure-generated endpoints report the implementation
         * version of their package and use 0.0.0 only when that version is not set.
         */
        @Override
        public String version() {
            return "0.0.0";
        }
    }
}
