/*
 * Fetches an OAuth2 access token by the client-credentials grant, sending the stored client id and
 * secret to the token endpoint of the given service with a fixed query scope.
 */
package com.palantir.foundry.sql.multipass.oauth.client;

import shadow.palantir.driver.com.google.common.collect.ImmutableMap;

public final class ClientCredentialsProvider {
    private final String clientId;
    private final String clientSecret;
    private final MultipassOAuth2Service oAuth2Service;

    public ClientCredentialsProvider(String clientId, String clientSecret, MultipassOAuth2Service oAuth2Service) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.oAuth2Service = oAuth2Service;
    }

    /**
     * Sends a new request on each call and keeps no result, so callers that reuse the token must
     * hold it themselves.
     */
    public TokenResponse get() {
        ImmutableMap<String, String> tokenArgs = ImmutableMap.<String, String>builder()
                .put("grant_type", "client_credentials")
                .put("client_id", clientId)
                .put("client_secret", clientSecret)
                .put("scope", "foundry-sql-server:query")
                .buildOrThrow();
        // Blocks until the service returns the parsed response or fails.
        return oAuth2Service.token(tokenArgs);
    }
}
