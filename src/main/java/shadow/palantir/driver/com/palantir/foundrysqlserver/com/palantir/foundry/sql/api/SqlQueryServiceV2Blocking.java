/*
 * Blocking HTTP client for the second SQL query API, covering execution, status, cancellation,
 * result streaming, query history, generation and shared queries. As in `SqlQueryServiceBlocking`,
 * the `of` methods create an anonymous implementation whose channels, serializers and
 * deserializers are built once and reused. Each call sets the Authorization header, adds a body or
 * URL parameters, and passes the request to the runtime's `callBlocking`. Here `getStatus` and
 * `cancel` carry the query identifier as a query parameter rather than a path segment, and
 * optional arguments become query parameters only when present. `getStream` returns an open
 * `InputStream` that the caller must close.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import com.palantir.logsafe.Safe;

import java.io.InputStream;
import java.util.Optional;
import java.util.OptionalInt;

import shadow.palantir.driver.com.google.errorprone.annotations.MustBeClosed;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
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
@DialogueService(SqlQueryServiceV2Blocking.Factory.class)
public interface SqlQueryServiceV2Blocking {
    @ClientEndpoint(
            method = "POST",
            path = "/v2/queries/execute")
    SqlExecuteResponseV2 execute(AuthHeader authHeader, SqlExecuteRequestV2 request);

    /**
     * The path has no placeholder, so the identifier travels in the query string as `queryId`.
     */
    @ClientEndpoint(
            method = "GET",
            path = "/v2/queries/status")
    SqlGetStatusResponseV2 getStatus(AuthHeader authHeader, QueryIdV2 queryId);

    /**
     * Unlike the cancel call without a version prefix, this one decodes a typed
     * `SqlCancelResponseV2` from the response body.
     */
    @ClientEndpoint(
            method = "PUT",
            path = "/v2/queries/cancel")
    SqlCancelResponseV2 cancel(AuthHeader authHeader, QueryIdV2 queryId);

    /**
     * A POST whose body is the `ticket`. `compress`, `rowOffset` and `rowLimit` are optional query
     * parameters. The stream keeps the response open until the caller closes it.
     */
    @MustBeClosed
    @ClientEndpoint(
            method = "POST",
            path = "/v2/queries/stream")
    InputStream getStream(AuthHeader authHeader, @Safe Optional<Boolean> compress, @Safe Optional<SafeLong> rowOffset, @Safe Optional<SafeLong> rowLimit, Ticket ticket);

    /**
     * `applicationId` is required on every call, while `limit` and `pageToken` are optional and
     * are added only when present.
     */
    @ClientEndpoint(
            method = "GET",
            path = "/v2/queries/history")
    SqlGetHistoryResponse getHistory(
            AuthHeader authHeader,
            ApplicationId applicationId,
            @Safe OptionalInt limit,
            Optional<QueryHistoryPageToken> pageToken);

    @ClientEndpoint(
            method = "POST",
            path = "/v2/queries/generate")
    SqlGenerateResponse generate(AuthHeader authHeader, SqlGenerateRequest request);

    /**
     * The returned `SharedQueryId` is the same type `getSharedQuery` takes, so the result of this
     * call can be passed straight to it.
     */
    @ClientEndpoint(
            method = "POST",
            path = "/v2/queries/shares")
    SharedQueryId createSharedQuery(AuthHeader authHeader, SqlCreateSharedQueryRequest request);

    @ClientEndpoint(
            method = "GET",
            path = "/v2/queries/shares/{sharedQueryId}")
    SqlGetSharedQueryResponse getSharedQuery(AuthHeader authHeader, SharedQueryId sharedQueryId);

    /**
     * All fields are initialized once when the anonymous instance is created. Each endpoint is
     * bound and each `TypeMarker` serializer is resolved a single time per client, then shared by
     * every call to the matching method.
     */
    static SqlQueryServiceV2Blocking of(
                    EndpointChannelFactory _endpointChannelFactory,
                    ConjureRuntime _runtime) {
        return new SqlQueryServiceV2Blocking() {
            // Turns identifiers, booleans, `SafeLong` values and integers into the strings used
            // for query and path parameters.
            private final PlainSerDe _plainSerDe = _runtime.plainSerDe();
            private final Serializer<SqlExecuteRequestV2> executeSerializer = _runtime.bodySerDe().serializer(
                    new TypeMarker<SqlExecuteRequestV2>() {
                    });
            private final EndpointChannel executeChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.execute);
            private final Deserializer<SqlExecuteResponseV2> executeDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlExecuteResponseV2>() {
                            });
            private final EndpointChannel getStatusChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.getStatus);
            private final Deserializer<SqlGetStatusResponseV2> getStatusDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlGetStatusResponseV2>() {
                            });
            private final EndpointChannel cancelChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.cancel);
            private final Deserializer<SqlCancelResponseV2> cancelDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlCancelResponseV2>() {
                            });
            // `getStream` serializes only its `Ticket` body. Its response is returned as a raw
            // stream, so no deserializer field exists for it.
            private final Serializer<Ticket> getStreamSerializer = _runtime.bodySerDe().serializer(
                    new TypeMarker<Ticket>() {
                    });
            private final EndpointChannel getStreamChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.getStream);
            // `getHistory` sends no body, so it needs only a channel and a response deserializer.
            private final EndpointChannel getHistoryChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.getHistory);
            private final Deserializer<SqlGetHistoryResponse> getHistoryDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlGetHistoryResponse>() {
                            });
            private final Serializer<SqlGenerateRequest> generateSerializer = _runtime.bodySerDe().serializer(
                    new TypeMarker<SqlGenerateRequest>() {
                    });
            private final EndpointChannel generateChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.generate);
            private final Deserializer<SqlGenerateResponse> generateDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlGenerateResponse>() {
                            });
            private final Serializer<SqlCreateSharedQueryRequest> createSharedQuerySerializer = _runtime.bodySerDe().serializer(
                    new TypeMarker<SqlCreateSharedQueryRequest>() {
                    });
            private final EndpointChannel createSharedQueryChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.createSharedQuery);
            // The shared-query response body decodes directly into a `SharedQueryId` value rather
            // than a wrapper response object.
            private final Deserializer<SharedQueryId> createSharedQueryDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SharedQueryId>() {
                            });
            private final EndpointChannel getSharedQueryChannel = _endpointChannelFactory.endpoint(
                    DialogueSqlQueryServiceV2Endpoints.getSharedQuery);
            private final Deserializer<SqlGetSharedQueryResponse> getSharedQueryDeserializer =
                            _runtime.bodySerDe().deserializer(
                            new TypeMarker<SqlGetSharedQueryResponse>() {
                            });

            @Override
            public SqlExecuteResponseV2 execute(AuthHeader authHeader, SqlExecuteRequestV2 request) {
                Request.Builder _request = Request.builder();
                // Every method sets the Authorization header first, from the string form of
                // `authHeader`.
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(executeSerializer.serialize(request));
                return _runtime.clients().callBlocking(executeChannel, _request.build(), executeDeserializer);
            }

            @Override
            public SqlGetStatusResponseV2 getStatus(AuthHeader authHeader, QueryIdV2 queryId) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // Unlike the path parameter used by the older status call, the unwrapped
                // identifier string is added as the `queryId` query parameter.
                _request.putQueryParams("queryId", _plainSerDe.serializeString(queryId.get()));
                return _runtime.clients().callBlocking(getStatusChannel, _request.build(), getStatusDeserializer);
            }

            @Override
            public SqlCancelResponseV2 cancel(AuthHeader authHeader, QueryIdV2 queryId) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // Same query-parameter placement as `getStatus`, because `/v2/queries/cancel` has
                // no path placeholder.
                _request.putQueryParams("queryId", _plainSerDe.serializeString(queryId.get()));
                return _runtime.clients().callBlocking(cancelChannel, _request.build(), cancelDeserializer);
            }

            @Override
            public InputStream getStream(AuthHeader authHeader, Optional<Boolean> compress, Optional<SafeLong> rowOffset, Optional<SafeLong> rowLimit, Ticket ticket) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // The ticket is the only request body. The three optional controls below travel in
                // the query string instead.
                _request.body(getStreamSerializer.serialize(ticket));
                // Each `Optional` adds its parameter only when present. For example, compress
                // `Optional.of(true)`, an empty `rowOffset` and `rowLimit` 100 produce
                // `compress=true` and `rowLimit=100`, with no `rowOffset` parameter at all.
                if (compress.isPresent()) {
                    _request.putQueryParams("compress", _plainSerDe.serializeBoolean(compress.get()));
                }
                if (rowOffset.isPresent()) {
                    // `SafeLong` values are written with the plain serializer's `SafeLong` form,
                    // not as raw longs.
                    _request.putQueryParams("rowOffset", _plainSerDe.serializeSafeLong(rowOffset.get()));
                }
                if (rowLimit.isPresent()) {
                    _request.putQueryParams("rowLimit", _plainSerDe.serializeSafeLong(rowLimit.get()));
                }
                // The input-stream deserializer returns the body undecoded, so the caller reads
                // the streamed rows directly.
                return _runtime.clients().callBlocking(getStreamChannel, _request.build(), _runtime.bodySerDe()
                                .inputStreamDeserializer());
            }

            @Override
            public SqlGetHistoryResponse getHistory(AuthHeader authHeader, ApplicationId applicationId, OptionalInt limit, Optional<QueryHistoryPageToken> pageToken) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // `applicationId` is unconditional, so it appears on every history request, even
                // when no paging options are given.
                _request.putQueryParams("applicationId", _plainSerDe.serializeString(applicationId.get()));
                // An empty `OptionalInt` adds nothing. A present value such as 50 is sent as
                // `limit=50`.
                if (limit.isPresent()) {
                    _request.putQueryParams("limit", _plainSerDe.serializeInteger(limit.getAsInt()));
                }
                if (pageToken.isPresent()) {
                    // The first `get` unwraps the `Optional` and the second unwraps the
                    // `QueryHistoryPageToken` to the string sent as `pageToken`.
                    _request.putQueryParams("pageToken", _plainSerDe.serializeString(pageToken.get().get()));
                }
                return _runtime.clients().callBlocking(getHistoryChannel, _request.build(), getHistoryDeserializer);
            }

            @Override
            public SqlGenerateResponse generate(AuthHeader authHeader, SqlGenerateRequest request) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // Like `execute` and `createSharedQuery`, `generate` sends its whole request as a
                // serialized body with no URL parameters.
                _request.body(generateSerializer.serialize(request));
                return _runtime.clients().callBlocking(generateChannel, _request.build(), generateDeserializer);
            }

            @Override
            public SharedQueryId createSharedQuery(AuthHeader authHeader, SqlCreateSharedQueryRequest request) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(createSharedQuerySerializer.serialize(request));
                return _runtime.clients().callBlocking(createSharedQueryChannel, _request.build(), createSharedQueryDeserializer);
            }

            @Override
            public SqlGetSharedQueryResponse getSharedQuery(AuthHeader authHeader, SharedQueryId sharedQueryId) {
                Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // The shared identifier's string fills the `{sharedQueryId}` segment of the path
                // template. This is the only v2 call that uses a path parameter.
                _request.putPathParams("sharedQueryId", _plainSerDe.serializeString(sharedQueryId.get()));
                return _runtime.clients().callBlocking(getSharedQueryChannel, _request.build(), getSharedQueryDeserializer);
            }

            @java.lang.Override
            public String toString() {
                // Shows only the factory and runtime this client was built from, not any
                // per-request data.
                return "SqlQueryServiceV2Blocking{_endpointChannelFactory=" + _endpointChannelFactory + ", runtime=" + _runtime + "}";
            }
        };
    }

    /**
     * Accepts a plain `Channel`. If it already is an `EndpointChannelFactory`, it is used
     * directly. Otherwise it is wrapped in a factory that binds the channel to each endpoint
     * through the runtime when the client's channel fields are initialized.
     */
    static SqlQueryServiceV2Blocking of(Channel _channel, ConjureRuntime _runtime) {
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
    final class Factory implements DialogueServiceFactory<SqlQueryServiceV2Blocking> {
        @Override
        public SqlQueryServiceV2Blocking create(EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime) {
            return SqlQueryServiceV2Blocking.of(endpointChannelFactory, runtime);
        }
    }
}
