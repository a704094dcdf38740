/*
 * Blocking HTTP client for six metadata endpoints (catalogs, schemas, tables, columns, primary
 * keys and foreign-key relations), each sent as a POST with a serialized JSON-style body. The
 * first `of` overload builds an anonymous implementation whose instance initializer resolves, once
 * per client, a body serializer, an endpoint channel and a response deserializer for every
 * endpoint, so each call only assembles a `Request` and passes it to `callBlocking`. The `Channel`
 * overload turns a plain channel into an `EndpointChannelFactory` by binding per endpoint, then
 * delegates to the first overload. `Factory` gives the `@DialogueService` annotation a way to
 * build instances from a factory and runtime.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.util.Optional;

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
 * The annotation names the nested `Factory`, so Dialogue's service creation reaches
 * `of(EndpointChannelFactory, ConjureRuntime)` without the caller choosing an overload.
 */
@DialogueService(SqlMetadataServiceBlocking.Factory.class)
public interface SqlMetadataServiceBlocking {
    /**
     * Every method here sends the caller's `AuthHeader` as the `Authorization` header; the method
     * and path in each annotation must match the endpoint constant the channel is built from in
     * the initializer below.
     */
    @ClientEndpoint(method = "POST", path = "/metadata/catalogs")
    GetCatalogsPage getCatalogs(AuthHeader authHeader, GetCatalogsRequest getCatalogsRequest);

    @ClientEndpoint(method = "POST", path = "/metadata/schemas")
    GetSchemasPage getSchemas(AuthHeader authHeader, GetSchemasRequest getSchemasRequest);

    @ClientEndpoint(method = "POST", path = "/metadata/tables")
    GetTablesPage getTables(AuthHeader authHeader, GetTablesRequest getTablesRequest);

    /**
     * This is the only method with session inputs: both are optional and are added to the request
     * only when present, so callers without a session pass `Optional.empty()` rather than null.
     */
    @ClientEndpoint(method = "POST", path = "/metadata/columns")
    GetColumnsResponse getColumns(AuthHeader authHeader, Optional<SessionAuthToken> sessionAuthToken, Optional<SessionId> sessionId, GetColumnsRequest getColumnsRequest);

    @ClientEndpoint(method = "POST", path = "/metadata/primary-keys")
    GetPrimaryKeysResponse getPrimaryKeys(AuthHeader authHeader, GetPrimaryKeysRequest getPrimaryKeysRequest);

    @ClientEndpoint(method = "POST", path = "/metadata/foreign-key-relations")
    GetForeignKeyRelationsResponse getForeignKeyRelations(AuthHeader authHeader, GetForeignKeyRelationsRequest getForeignKeyRelationsRequest);

    /**
     * All per-endpoint objects are built in the initializer, so building a client costs six
     * channel lookups and twelve serde lookups, while later calls reuse them and cost only request
     * assembly.
     */
    static SqlMetadataServiceBlocking of(final EndpointChannelFactory _endpointChannelFactory, final ConjureRuntime _runtime) {
        return new SqlMetadataServiceBlocking() {
            // Used only by `getColumns`, to turn the session token into header text and the
            // session id into a UUID query value.
            private final PlainSerDe _plainSerDe;
            // Fields come in serializer, channel, deserializer triples, one per endpoint; adding
            // an endpoint means adding a triple here, filling it in the initializer and using it
            // in the new method.
            private final Serializer<GetCatalogsRequest> getCatalogsSerializer;
            private final EndpointChannel getCatalogsChannel;
            private final Deserializer<GetCatalogsPage> getCatalogsDeserializer;
            private final Serializer<GetSchemasRequest> getSchemasSerializer;
            private final EndpointChannel getSchemasChannel;
            private final Deserializer<GetSchemasPage> getSchemasDeserializer;
            private final Serializer<GetTablesRequest> getTablesSerializer;
            private final EndpointChannel getTablesChannel;
            private final Deserializer<GetTablesPage> getTablesDeserializer;
            private final Serializer<GetColumnsRequest> getColumnsSerializer;
            private final EndpointChannel getColumnsChannel;
            private final Deserializer<GetColumnsResponse> getColumnsDeserializer;
            private final Serializer<GetPrimaryKeysRequest> getPrimaryKeysSerializer;
            private final EndpointChannel getPrimaryKeysChannel;
            private final Deserializer<GetPrimaryKeysResponse> getPrimaryKeysDeserializer;
            private final Serializer<GetForeignKeyRelationsRequest> getForeignKeyRelationsSerializer;
            private final EndpointChannel getForeignKeyRelationsChannel;
            private final Deserializer<GetForeignKeyRelationsResponse> getForeignKeyRelationsDeserializer;

            {
                // The anonymous `TypeMarker` subclasses keep the generic type at runtime, which is
                // how the body SerDe knows which class to write or read.
                this._plainSerDe = _runtime.plainSerDe();
                this.getCatalogsSerializer = _runtime.bodySerDe().serializer(new TypeMarker<GetCatalogsRequest>() {
                });
                // Each channel is fixed to one endpoint constant, and that constant carries the
                // HTTP method and path; pairing a method with the wrong constant would send its
                // body to another route.
                this.getCatalogsChannel = _endpointChannelFactory.endpoint(DialogueSqlMetadataEndpoints.getCatalogs);
                this.getCatalogsDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<GetCatalogsPage>() {
                });
                this.getSchemasSerializer = _runtime.bodySerDe().serializer(new TypeMarker<GetSchemasRequest>() {
                });
                this.getSchemasChannel = _endpointChannelFactory.endpoint(DialogueSqlMetadataEndpoints.getSchemas);
                this.getSchemasDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<GetSchemasPage>() {
                });
                this.getTablesSerializer = _runtime.bodySerDe().serializer(new TypeMarker<GetTablesRequest>() {
                });
                this.getTablesChannel = _endpointChannelFactory.endpoint(DialogueSqlMetadataEndpoints.getTables);
                this.getTablesDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<GetTablesPage>() {
                });
                this.getColumnsSerializer = _runtime.bodySerDe().serializer(new TypeMarker<GetColumnsRequest>() {
                });
                this.getColumnsChannel = _endpointChannelFactory.endpoint(DialogueSqlMetadataEndpoints.getColumns);
                this.getColumnsDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<GetColumnsResponse>() {
                });
                this.getPrimaryKeysSerializer = _runtime.bodySerDe().serializer(new TypeMarker<GetPrimaryKeysRequest>() {
                });
                this.getPrimaryKeysChannel = _endpointChannelFactory.endpoint(DialogueSqlMetadataEndpoints.getPrimaryKeys);
                this.getPrimaryKeysDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<GetPrimaryKeysResponse>() {
                });
                this.getForeignKeyRelationsSerializer = _runtime.bodySerDe().serializer(new TypeMarker<GetForeignKeyRelationsRequest>() {
                });
                this.getForeignKeyRelationsChannel = _endpointChannelFactory.endpoint(DialogueSqlMetadataEndpoints.getForeignKeyRelations);
                this.getForeignKeyRelationsDeserializer = _runtime.bodySerDe().deserializer(new TypeMarker<GetForeignKeyRelationsResponse>() {
                });
            }

            @Override
            public GetCatalogsPage getCatalogs(final AuthHeader authHeader, final GetCatalogsRequest getCatalogsRequest) {
                // A fresh builder per call keeps headers and body from leaking between concurrent
                // calls that share this client.
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // The request object is serialized before anything is sent, so a serialization
                // failure surfaces here, before the call is made.
                _request.body(this.getCatalogsSerializer.serialize(getCatalogsRequest));
                // `callBlocking` holds the calling thread until the response arrives, then decodes
                // it with the endpoint's deserializer into a `GetCatalogsPage`.
                return _runtime.clients().callBlocking(this.getCatalogsChannel, _request.build(), this.getCatalogsDeserializer);
            }

            @Override
            public GetSchemasPage getSchemas(final AuthHeader authHeader, final GetSchemasRequest getSchemasRequest) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(this.getSchemasSerializer.serialize(getSchemasRequest));
                return _runtime.clients().callBlocking(this.getSchemasChannel, _request.build(), this.getSchemasDeserializer);
            }

            @Override
            public GetTablesPage getTables(final AuthHeader authHeader, final GetTablesRequest getTablesRequest) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(this.getTablesSerializer.serialize(getTablesRequest));
                return _runtime.clients().callBlocking(this.getTablesChannel, _request.build(), this.getTablesDeserializer);
            }

            @Override
            public GetColumnsResponse getColumns(final AuthHeader authHeader, final Optional<SessionAuthToken> sessionAuthToken, final Optional<SessionId> sessionId, final GetColumnsRequest getColumnsRequest) {
                // The call is built in a fixed sequence: auth header, then optional session
                // header, then optional query parameter, then body; each step only adds to the
                // builder, so swapping them changes nothing about the request.
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                // `sessionAuthToken.get().get()` unwraps the `Optional` and then the wrapper type
                // to reach its raw string, which becomes the `Session-Authorization` header.
                if (sessionAuthToken.isPresent()) {
                    _request.putHeaderParams("Session-Authorization", this._plainSerDe.serializeString(sessionAuthToken.get().get()));
                }
                if (sessionId.isPresent()) {
                    // The session id is sent as a query parameter, not a header, and its inner
                    // value is written as a UUID; for example, a present id adds
                    // `sessionId=<uuid>` to the URL.
                    _request.putQueryParams("sessionId", this._plainSerDe.serializeUuid(sessionId.get().get()));
                }
                _request.body(this.getColumnsSerializer.serialize(getColumnsRequest));
                return _runtime.clients().callBlocking(this.getColumnsChannel, _request.build(), this.getColumnsDeserializer);
            }

            @Override
            public GetPrimaryKeysResponse getPrimaryKeys(final AuthHeader authHeader, final GetPrimaryKeysRequest getPrimaryKeysRequest) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(this.getPrimaryKeysSerializer.serialize(getPrimaryKeysRequest));
                return _runtime.clients().callBlocking(this.getPrimaryKeysChannel, _request.build(), this.getPrimaryKeysDeserializer);
            }

            @Override
            public GetForeignKeyRelationsResponse getForeignKeyRelations(final AuthHeader authHeader, final GetForeignKeyRelationsRequest getForeignKeyRelationsRequest) {
                final Request.Builder _request = Request.builder();
                _request.putHeaderParams("Authorization", authHeader.toString());
                _request.body(this.getForeignKeyRelationsSerializer.serialize(getForeignKeyRelationsRequest));
                return _runtime.clients().callBlocking(this.getForeignKeyRelationsChannel, _request.build(), this.getForeignKeyRelationsDeserializer);
            }

            @Override
            public String toString() {
                // Prints only the factory and runtime, not any header or token, since no call data
                // is held in fields.
                return "SqlMetadataServiceBlocking{_endpointChannelFactory=" + _endpointChannelFactory + ", runtime=" + _runtime + '}';
            }
        };
    }

    /**
     * Accepts any `Channel`; if it already is an `EndpointChannelFactory` it is used directly, so
     * it is not wrapped twice.
     */
    static SqlMetadataServiceBlocking of(final Channel _channel, final ConjureRuntime _runtime) {
        if (_channel instanceof EndpointChannelFactory) {
            return of((EndpointChannelFactory)_channel, _runtime);
        }
        return of(new EndpointChannelFactory() {
            @Override
            public EndpointChannel endpoint(final Endpoint endpoint) {
                // `bind` pairs the plain channel with one endpoint; the initializer calls this
                // once per endpoint, so six bound channels are made per client.
                return _runtime.clients().bind(_channel, endpoint);
            }
        }, _runtime);
    }

    /**
     * Has no state, so one instance can create any number of clients.
     */
    final class Factory implements DialogueServiceFactory<SqlMetadataServiceBlocking> {
        @Override
        public SqlMetadataServiceBlocking create(final EndpointChannelFactory endpointChannelFactory, final ConjureRuntime runtime) {
            return SqlMetadataServiceBlocking.of(endpointChannelFactory, runtime);
        }
    }
}
