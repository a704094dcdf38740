/*
 * Calls two OAuth2 endpoints: one checks a token given as an authorization header and one issues
 * tokens from form fields. The factory binds each endpoint to the supplied channel once and
 * creates one deserializer per response type when the service is built. Each call then reuses
 * them, sends a single request and blocks until the JSON body is parsed into CheckTokenResponse or
 * TokenResponse.
 */
package com.palantir.foundry.sql.multipass.oauth.client;

import java.util.Map;

import shadow.palantir.driver.com.palantir.dialogue.Channel;
import shadow.palantir.driver.com.palantir.dialogue.ConjureRuntime;
import shadow.palantir.driver.com.palantir.dialogue.Deserializer;
import shadow.palantir.driver.com.palantir.dialogue.EndpointChannel;
import shadow.palantir.driver.com.palantir.dialogue.Request;
import shadow.palantir.driver.com.palantir.dialogue.TypeMarker;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

public interface MultipassOAuth2Service {

    CheckTokenResponse checkToken(AuthHeader authHeader);

    TokenResponse token(Map<String, String> tokenRequest);

    static MultipassOAuth2Service of(Channel channel, ConjureRuntime runtime) {
        return new MultipassOAuth2Service() {
            // Field initializers run once per created service, so every later call shares these
            // bound channels and deserializers.
            private final EndpointChannel checkTokenChannel =
                    runtime.clients().bind(channel, MultipassOAuth2Endpoints.checkToken);
            private final Deserializer<CheckTokenResponse> checkTokenDeserializer =
                    runtime.bodySerDe().deserializer(new TypeMarker<CheckTokenResponse>() {});

            private final EndpointChannel tokenChannel = runtime.clients().bind(channel, MultipassOAuth2Endpoints.token);
            private final Deserializer<TokenResponse> tokenDeserializer =
                    runtime.bodySerDe().deserializer(new TypeMarker<TokenResponse>() {});

            @Override
            public CheckTokenResponse checkToken(AuthHeader authHeader) {
                Request.Builder request = Request.builder();
                // The check request carries no body; the token to check travels only as the string
                // form of the header.
                request.putHeaderParams("Authorization", authHeader.toString());
                return runtime.clients().callBlocking(checkTokenChannel, request.build(), checkTokenDeserializer);
            }

            @Override
            public TokenResponse token(Map<String, String> tokenRequest) {
                // The map entries become a form-encoded body, so each key and value is sent as one
                // form field.
                Request request = Request.builder()
                        .body(new FormUrlEncodedRequestBody(tokenRequest))
                        .build();
                return runtime.clients().callBlocking(tokenChannel, request, tokenDeserializer);
            }
        };
    }
}
