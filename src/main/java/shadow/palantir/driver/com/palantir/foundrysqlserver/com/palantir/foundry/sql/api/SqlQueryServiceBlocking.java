/*
 * Blocking HTTP client for the SQL query endpoints. `execute` and `describe` send a serialized
 * request body. `getStatus`, `getResults` and `cancel` address an existing query by putting its
 * identifier in the URL path. The static `of` methods build an anonymous implementation whose
 * serializers, deserializers and per-endpoint channels are created once, at construction, and
 * reused by every call. Each call builds a `Request` with an Authorization header and passes it,
 * with the matching channel and deserializer, to the runtime's `callBlocking`, which holds the
 * calling thread until the response is decoded. `Factory` lets the `DialogueService` annotation
 * create instances through the same `of` path.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.io.InputStream;

import shadow.palantir.driver.com.google.errorprone.annotations.MustBeClosed;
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
import shadow.palantir.driver.com.palantir.dialogue.Serializer;
import shadow.palantir.driver.com.palantir.dialogue.TypeMarker;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

/**
 * The SQL query service is responsible for launching SQL queries and retrieving the result set records.
 */
@DialogueService(SqlQueryServiceBlocking.Factory.class)
public interface SqlQueryServiceBlocking {
    @ClientEndpoint(
            method = "POST",
            path = "/queries/execute")
    SqlExecuteResponse execute(AuthHeader authHeader, SqlExecuteRequest request);

    @ClientEndpoint(
            method = "GET",
            path = "/queries/{queryId}/status")
    SqlGetStatusResponse getStatus(AuthHeader authHeader, QueryId queryId);

    /**
     * The returned stream keeps the response open, and `MustBeClosed` marks that the caller must
     * close it once the results are read, for example with try-with-resources.
     */
    @MustBeClosed
    @ClientEndpoint(
            method = "GET",
            path = "/queries/{queryId}/results")
    InputStream getResults(AuthHeader authHeader, QueryId queryId);

    /**
     * The response is read with an empty-body deserializer, so nothing from the response body
     * reaches the caller.
     */
    @ClientEndpoint(
            method = "PUT",
            path = "/queries/{queryId}/cancel")
    void cancel(AuthHeader authHeader, QueryId queryId);

    @ClientEndpoint(
            method = "POST",
            path = "/queries/describe")
    SqlDescribeResponse describe(AuthHeader authHeader, SqlDescribeRequest request);

    /**
     * Every field below is initialized when this anonymous instance is created. Endpoint binding
     * and the `TypeMarker`-based serializer lookups therefore happen once per client, not once per
     * request.
     */
    static SqlQueryServiceBlocking of(
                    EndpointChannelFactory _endpointChannelFactory,
                    ConjureRuntime _runtime) {
        return new SqlQueryServiceBlocking() {
            // Converts path parameter values such as a query identifier into the strings placed in
            // the URL.
            private final PlainSerDe _plainSerDe = _runtime.plainSerDe();
            private final Serializer<SqlExecuteRequest> executeSerializer = _runtime.bodySerDe().serializer(
                    new TypeMarker<SqlExecuteRequest>() {
                    });
            // Each endpoint gets its own channel from the factory, so the method, path template
            // and endpoint metadata are fixed per method rather than passed on each request.
            private final EndpointChannel executeChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryEndpoints.execute);
            private final Deserializer<SqlExecuteResponse> executeDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlExecuteResponse>() {
                            });
            private final EndpointChannel getStatusChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryEndpoints.getStatus);
            private final Deserializer<SqlGetStatusResponse> getStatusDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlGetStatusResponse>() {
                            });
            // No deserializer field exists for `getResults`, because its response is returned as a
            // raw stream built in the method itself.
            private final EndpointChannel getResultsChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryEndpoints.getResults);
            private final EndpointChannel cancelChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryEndpoints.cancel);
            // `cancel` needs no typed result, so it uses the runtime's empty-body deserializer.
            private final Deserializer<Void> cancelDeserializer =
                            _runtime.bodySerDe().emptyBodyDeserializer();
            private final Serializer<SqlDescribeRequest> describeSerializer = _runtime.bodySerDe().serializer(
                    new TypeMarker<SqlDescribeRequest>() {
                    });
            private final EndpointChannel describeChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryEndpoints.describe);
            private final Deserializer<SqlDescribeResponse> describeDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlDescribeResponse>() {
                            });

            @Override
            public SqlExecuteResponse execute(AuthHeader authHeader, SqlExecuteRequest request) {
                Request.Builder _request = Request.builder();
                // Every method sets the Authorization header first, from the string form of
                // `authHeader`.
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(executeSerializer.serialize(request));
                return _runtime.clients().callBlocking(executeChannel, _request.build(), executeDeserializer);
            }

            @Override
            public SqlGetStatusResponse getStatus(AuthHeader authHeader, QueryId queryId) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // The identifier is unwrapped to its string and fills the `{queryId}` segment of
                // the `/queries/{queryId}/status` template.
                _request.putPathParams("queryId", _plainSerDe.serializeString(queryId.get()));
                return _runtime.clients().callBlocking(getStatusChannel, _request.build(), getStatusDeserializer);
            }

            @Override
            public InputStream getResults(AuthHeader authHeader, QueryId queryId) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.putPathParams("queryId", _plainSerDe.serializeString(queryId.get()));
                // The input-stream deserializer hands back the body undecoded, so the caller reads
                // result records directly from the response.
                return _runtime.clients().callBlocking(getResultsChannel, _request.build(), _runtime.bodySerDe()
                                .inputStreamDeserializer());
            }

            @Override
            public void cancel(AuthHeader authHeader, QueryId queryId) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.putPathParams("queryId", _plainSerDe.serializeString(queryId.get()));
                // The value returned by `callBlocking` is discarded, and the method returns once
                // the blocking call completes.
                _runtime.clients().callBlocking(cancelChannel, _request.build(), cancelDeserializer);
            }

            @Override
            public SqlDescribeResponse describe(AuthHeader authHeader, SqlDescribeRequest request) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(describeSerializer.serialize(request));
                return _runtime.clients().callBlocking(describeChannel, _request.build(), describeDeserializer);
            }

            @java.lang.Override
            public String toString() {
                // Shows only the factory and runtime this client was built from, not any
                // per-request data.
                return "SqlQueryServiceBlocking{_endpointChannelFactory=" + _endpointChannelFactory + ", runtime=" + _runtime + "}";
            }
        };
    }

    /**
     * Accepts a plain `Channel`. If it already is an `EndpointChannelFactory`, it is used
     * unchanged. Otherwise it is wrapped in a factory whose `endpoint` binds the channel to each
     * requested endpoint through the runtime, once per endpoint while the client's fields are
     * built.
     */
    static SqlQueryServiceBlocking of(Channel _channel, ConjureRuntime _runtime) {
        if (_channel instanceof EndpointChannelFactory) {
            return of((EndpointChannelFactory) _channel, _runtime);
        }
        return of(new EndpointChannelFactory() {
            @Override
            public EndpointChannel endpoint(Endpoint _endpoint) {
                return _runtime.clients().bind(_channel, _endpoint);
            }
        }, _runtime);
    }

    /**
     * Used by the `DialogueService` annotation to create the client; it only delegates to the
     * factory-based `of`.
     */
    final class Factory implements DialogueServiceFactory<SqlQueryServiceBlocking> {
        @Override
        public SqlQueryServiceBlocking create(EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime) {
            return SqlQueryServiceBlocking.of(endpointChannelFactory, runtime);
        }
    }
}
