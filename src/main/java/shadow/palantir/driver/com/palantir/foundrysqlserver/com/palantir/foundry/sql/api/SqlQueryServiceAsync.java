/*
 * Non-blocking HTTP client for query execution: submit a query, poll its status, fetch results as
 * a byte stream, cancel it, or describe a statement. Every method returns a `ListenableFuture`
 * from `call`, so the request goes out without holding the caller's thread. The first `of`
 * overload resolves channels and serde objects once in an instance initializer; the three GET and
 * PUT endpoints keyed by `queryId` carry no body and so get no serializer. The `Channel` overload
 * adapts a plain channel by binding per endpoint, and `Factory` lets `@DialogueService` build
 * instances.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.io.InputStream;

import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;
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
 * Points service creation at the nested `Factory`, which always uses the `EndpointChannelFactory`
 * overload.
 */
@DialogueService(SqlQueryServiceAsync.Factory.class)
public interface SqlQueryServiceAsync {
    @ClientEndpoint(method = "POST", path = "/queries/execute")
    ListenableFuture<SqlExecuteResponse> execute(AuthHeader authHeader, SqlExecuteRequest sqlExecuteRequest);

    /**
     * The `queryId` path segment identifies the query; with no body, nothing here is serialized
     * beyond that segment and the auth header.
     */
    @ClientEndpoint(method = "GET", path = "/queries/{queryId}/status")
    ListenableFuture<SqlGetStatusResponse> getStatus(AuthHeader authHeader, QueryId queryId);

    /**
     * The result comes back as a raw `InputStream` rather than a decoded object, so the caller
     * reads and parses the bytes itself.
     */
    @ClientEndpoint(method = "GET", path = "/queries/{queryId}/results")
    ListenableFuture<InputStream> getResults(AuthHeader authHeader, QueryId queryId);

    /**
     * Cancellation resolves to `Void`: success is shown only by the future completing, not by any
     * returned value.
     */
    @ClientEndpoint(method = "PUT", path = "/queries/{queryId}/cancel")
    ListenableFuture<Void> cancel(AuthHeader authHeader, QueryId queryId);

    @ClientEndpoint(method = "POST", path = "/queries/describe")
    ListenableFuture<SqlDescribeResponse> describe(AuthHeader authHeader, SqlDescribeRequest sqlDescribeRequest);

    static SqlQueryServiceAsync of(final EndpointChannelFactory _endpointChannelFactory, final ConjureRuntime _runtime) {
        return new SqlQueryServiceAsync() {
            private final PlainSerDe _plainSerDe;
            private final Serializer<SqlExecuteRequest> executeSerializer;
            private final EndpointChannel executeChannel;
            private final Deserializer<SqlExecuteResponse> executeDeserializer;
            // Only `execute` and `describe` carry a body, so only those two have serializer
            // fields.
            private final EndpointChannel getStatusChannel;
            private final Deserializer<SqlGetStatusResponse> getStatusDeserializer;
            private final EndpointChannel getResultsChannel;
            // `getResults` has no deserializer field; it asks the runtime for a stream
            // deserializer on each call.
            private final EndpointChannel cancelChannel;
            private final Deserializer<Void> cancelDeserializer;
            private final Serializer<SqlDescribeRequest> describeSerializer;
            private final EndpointChannel describeChannel;
            private final Deserializer<SqlDescribeResponse> describeDeserializer;

            {
                this._plainSerDe = _runtime.plainSerDe();
                this.executeSerializer = _runtime.bodySerDe().serializer(new TypeMarker<SqlExecuteRequest>() {
                });
                this.executeChannel = _endpointChannelFactory.endpoint(DialogueSqlQueryEndpoints.execute);
                this.executeDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<SqlExecuteResponse>() {
                });
                this.getStatusChannel = _endpointChannelFactory.endpoint(DialogueSqlQueryEndpoints.getStatus);
                this.getStatusDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<SqlGetStatusResponse>() {
                });
                this.getResultsChannel = _endpointChannelFactory.endpoint(DialogueSqlQueryEndpoints.getResults);
                this.cancelChannel = _endpointChannelFactory.endpoint(DialogueSqlQueryEndpoints.cancel);
                // An empty-body deserializer is used for `cancel`, matching its `Void` result.
                this.cancelDeserializer = _runtime.bodySerDe().emptyBodyDeserializer();
                this.describeSerializer = _runtime.bodySerDe().serializer(new TypeMarker<SqlDescribeRequest>() {
                });
                this.describeChannel = _endpointChannelFactory.endpoint(DialogueSqlQueryEndpoints.describe);
                this.describeDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<SqlDescribeResponse>() {
                });
            }

            @Override
            public ListenableFuture<SqlExecuteResponse> execute(final AuthHeader authHeader, final SqlExecuteRequest sqlExecuteRequest) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(this.executeSerializer.serialize(sqlExecuteRequest));
                // `call` returns at once with a future that completes with the decoded
                // `SqlExecuteResponse` once the server replies.
                return _runtime.clients().call(this.executeChannel, _request.build(), this.executeDeserializer);
            }

            @Override
            public ListenableFuture<SqlGetStatusResponse> getStatus(final AuthHeader authHeader, final QueryId queryId) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // The query id's inner string is written into the `{queryId}` placeholder of the
                // endpoint path, for example `/queries/abc/status` when the id is `abc`.
                _request.putPathParams("queryId", this._plainSerDe.serializeString(queryId.get()));
                return _runtime.clients().call(this.getStatusChannel, _request.build(), this.getStatusDeserializer);
            }

            @Override
            public ListenableFuture<InputStream> getResults(final AuthHeader authHeader, final QueryId queryId) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.putPathParams("queryId", this._plainSerDe.serializeString(queryId.get()));
                // The stream deserializer is fetched fresh from the runtime on each call instead
                // of being cached like the others.
                return _runtime.clients().call(this.getResultsChannel, _request.build(), _runtime.bodySerDe().inputStreamDeserializer());
            }

            @Override
            public ListenableFuture<Void> cancel(final AuthHeader authHeader, final QueryId queryId) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.putPathParams("queryId", this._plainSerDe.serializeString(queryId.get()));
                // Uses the same path parameter as `getStatus` and `getResults`, but goes through
                // the PUT cancel endpoint.
                return _runtime.clients().call(this.cancelChannel, _request.build(), this.cancelDeserializer);
            }

            @Override
            public ListenableFuture<SqlDescribeResponse> describe(final AuthHeader authHeader, final SqlDescribeRequest sqlDescribeRequest) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(this.describeSerializer.serialize(sqlDescribeRequest));
                return _runtime.clients().call(this.describeChannel, _request.build(), this.describeDeserializer);
            }

            @Override
            public String toString() {
                // Shows only the factory and runtime; no query id or header is kept in fields to
                // print.
                return "SqlQueryServiceAsync{_endpointChannelFactory=" + _endpointChannelFactory + ", runtime=" + _runtime + '}';
            }
        };
    }

    /**
     * Reuses the channel directly when it already is an `EndpointChannelFactory`; otherwise each
     * endpoint is bound on demand, and that happens once per endpoint during construction.
     */
    static SqlQueryServiceAsync of(final Channel _channel, final ConjureRuntime _runtime) {
        if (_channel instanceof EndpointChannelFactory) {
            return of((EndpointChannelFactory)_channel, _runtime);
        }
        return of(new EndpointChannelFactory() {
            @Override
            public EndpointChannel endpoint(final Endpoint endpoint) {
                return _runtime.clients().bind(_channel, endpoint);
            }
        }, _runtime);
    }

    /**
     * Has no state; every `create` returns a new client built by the factory-based `of`.
     */
    final class Factory implements DialogueServiceFactory<SqlQueryServiceAsync> {
        @Override
        public SqlQueryServiceAsync create(final EndpointChannelFactory endpointChannelFactory, final ConjureRuntime runtime) {
            return SqlQueryServiceAsync.of(endpointChannelFactory, runtime);
        }
    }
}
