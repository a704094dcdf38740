/*
 * Builds the implementation of the results client. The create method binds one endpoint channel
 * and a pass-through deserializer. Each getResults call fills a request with the auth header, the
 * query id path value and an optional stream token header, then runs it blocking through the
 * runtime. The deserializer turns error responses into exceptions and otherwise hands the
 * still-open response to the caller. The endpoint enum supplies the path, the GET method, and the
 * service name, endpoint name and version for the call.
 */
package com.palantir.foundry.sql.api;

import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.util.Map;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.conjure.java.dialogue.serde.ErrorDecoder;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.Deserializer;
import shadow.palantir.driver.com.palantir.dialogue.DialogueServiceFactory;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannel;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannelFactory;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.Request;
import shadow.palantir.driver.com.palantir.dialogue.Response;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

@SuppressWarnings("all")
public final class SqlQueryServiceRetryableDriverClientDialogueServiceFactory implements DialogueServiceFactory<SqlQueryServiceRetryableDriverClient> {
    @Override
    public SqlQueryServiceRetryableDriverClient create(EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime) {
        return new SqlQueryServiceRetryableDriverClient() {
            // The channel and deserializer are created once per client instance and reused by
            // every getResults call.
            private final EndpointChannel getResultsChannel = endpointChannelFactory.endpoint(Endpoints.getResults);
            private final Deserializer<Response> getResultsDeserializer = new ResponseDeserializer();
            @Override
            public Response getResults(AuthHeader authHeader, QueryId queryId, Optional<String> streamToken) {
                Request.Builder request = Request.builder();
                request.putHeaderParams("Authorization", authHeader.toString());
                request.putPathParams("queryId", queryId.get());
                // With no stream token, no header is sent at all, rather than one with an empty
                // value.
                if (streamToken.isPresent()) {
                    request.putHeaderParams("X-Palantir-Stream-Token", streamToken.get());
                }
                // The deserializer runs on the raw response, so errors surface here as exceptions
                // thrown from getResults.
                return runtime.clients().callBlocking(getResultsChannel, request.build(),
                        getResultsDeserializer);
            }
        };
    }

    private static final class ResponseDeserializer implements Deserializer<Response> {
        @Override
        public Response deserialize(Response response) {
            // Starts true so the response is closed on every path that throws, both a decoded
            // error and a 204.
            boolean closeResponse = true;
            try {
                if (ErrorDecoder.INSTANCE.isError(response)) {
                    throw ErrorDecoder.INSTANCE.decode(response);
                } else {
                    // A 204 has no body to stream and the return type is not optional, so it
                    // counts as a failure.
                    if (response.code() == 204) {
                        throw new SafeRuntimeException("Unable to deserialize non-optional response type from 204");
                    }
                    // Cleared just before returning so the finally block leaves the body open;
                    // from here the caller is responsible for closing it.
                    closeResponse = false;
                    return response;
                }
            } finally {
                if (closeResponse) {
                    response.close();
                }
            }
        }

        @Override
        public Optional<String> accepts() {
            // Accepts a raw byte stream, matching the unparsed response that deserialize passes
            // back.
            return Optional.of("application/octet-stream");
        }

        @Override
        public String toString() {
            return "ResponseDeserializer{"
                    + '}';
        }
    }

    private enum Endpoints implements Endpoint {
        getResults {
            // Renders as queries/v2/{queryId}/results, with queryId filled from the path param set
            // in getResults.
            private final PathTemplate pathTemplate = PathTemplate.builder().fixed("queries").fixed("v2").variable("queryId").fixed("results").build();

            @Override
            public void renderPath(Map<String, String> params, UrlBuilder url) {
                pathTemplate.fill(params, url);
            }

            @Override
            public HttpMethod httpMethod() {
                return HttpMethod.GET;
            }

            @Override
            public String serviceName() {
                return "SqlQueryServiceRetryableClient";
            }

            @Override
            public String endpointName() {
                return "getResults";
            }

            @Override
            public String version() {
                return VERSION;
            }
        };

        /**
         * Taken from the package manifest's implementation version; when that is null it falls
         * back to 0.0.0.
         */
        private static final String VERSION = Optional.ofNullable(SqlQueryServiceRetryableDriverClient.class.getPackage().getImplementationVersion()).orElse("0.0.0");
    }
}
