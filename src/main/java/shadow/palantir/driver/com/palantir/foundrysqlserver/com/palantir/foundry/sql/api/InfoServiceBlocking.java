/*
 * Defines a blocking client for a single GET /info endpoint that returns a GetInfoResponse. Both
 * of() overloads end in the same anonymous implementation, which resolves its endpoint channel and
 * its response deserializer once, when the client is built. After that, each getInfo call only
 * builds a request and hands the channel, request and deserializer to the runtime's blocking call.
 * The Channel overload reuses the channel directly when it already is an EndpointChannelFactory;
 * otherwise it wraps the channel so that each endpoint is bound through the runtime's clients. The
 * nested Factory lets the DialogueService annotation create instances from an
 * EndpointChannelFactory.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import shadow.palantir.driver.com.palantir.conjure.java.lib.internal.ClientEndpoint;
import shadow.palantir.driver.com.palantir.dialogue.Channel;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.Deserializer;
import shadow.palantir.driver.com.palantir.dialogue.DialogueService;
import shadow.palantir.driver.com.palantir.dialogue.DialogueServiceFactory;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannel;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannelFactory;
import shadow.palantir.driver.com.palantir.dialogue.PlainSerDe;
import shadow.palantir.driver.com.palantir.dialogue.Request;
import shadow.palantir.driver.com.palantir.dialogue.TypeMarker;

@DialogueService(InfoServiceBlocking.Factory.class)
public interface InfoServiceBlocking {
    @ClientEndpoint(method = "GET", path = "/info")
    GetInfoResponse getInfo();

    static InfoServiceBlocking of(
            final EndpointChannelFactory _endpointChannelFactory, final ConjureRuntime _runtime) {
        return new InfoServiceBlocking() {
            private final PlainSerDe _plainSerDe = _runtime.plainSerDe();

            // Bound once per client instance, so endpoint() is called at construction rather than
            // on every request.
            private final EndpointChannel getInfoChannel =
                    _endpointChannelFactory.endpoint(DialogueInfoEndpoints.getInfo);

            private final Deserializer<GetInfoResponse> getInfoDeserializer =
                    _runtime.bodySerDe().deserializer(new TypeMarker<GetInfoResponse>() {});

            @Override
            public GetInfoResponse getInfo() {
                // This endpoint takes no path parameters, query or body, so the builder is built
                // without adding anything.
                Request.Builder _request = Request.builder();
                return _runtime.clients().callBlocking(getInfoChannel, _request.build(), getInfoDeserializer);
            }

            @Override
            public String toString() {
                return "InfoServiceBlocking{"
                        + "_endpointChannelFactory="
                        + _endpointChannelFactory
                        + ", runtime="
                        + _runtime
                        + "}";
            }
        };
    }

    static InfoServiceBlocking of(final Channel _channel, final ConjureRuntime _runtime) {
        // A channel that can already produce endpoint channels is used as is, which skips the
        // per-endpoint bind wrapper below.
        if (_channel instanceof EndpointChannelFactory) {
            return of((EndpointChannelFactory) _channel, _runtime);
        }

        return of(new EndpointChannelFactory() {
            @Override
            public EndpointChannel endpoint(final Endpoint endpoint) {
                // Called once per endpoint when the client is constructed, here only for
                // DialogueInfoEndpoints.getInfo.
                return _runtime.clients().bind(_channel, endpoint);
            }
        }, _runtime);
    }

    final class Factory implements DialogueServiceFactory<InfoServiceBlocking> {
        @Override
        public InfoServiceBlocking create(final EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime) {
            return InfoServiceBlocking.of(endpointChannelFactory, runtime);
        }
    }
}
