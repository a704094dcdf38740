package com.palantir.foundry.sql.multipass.oauth.flow;

import com.palantir.foundry.sql.multipass.oauth.client.MultipassOAuth2Service;
import com.palantir.foundry.sql.multipass.oauth.client.TokenResponse;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import shadow.palantir.driver.com.google.common.collect.ImmutableMap;
import shadow.palantir.driver.com.google.common.hash.HashFunction;
import shadow.palantir.driver.com.google.common.hash.Hashing;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import shadow.palantir.driver.org.apache.hc.core5.net.URIBuilder;

/**
 * Performs the Authorization Code Flow with PKCE. The authorization code flow
 * includes the {@link #authorize(String)} and {@link #token(String, String)} steps, whereas the {@link #refresh(BearerToken)}
 * step uses a refresh token to obtain an access token.
 */
public final class FoundryOAuthFlow {

    private static final String CLIENT_ID_KEY = "client_id";
    private static final String CLIENT_SECRET_KEY = "client_secret";

    private static final String GRANT_TYPE_KEY = "grant_type";
    private static final String REFRESH_TOKEN_KEY = "refresh_token";
    private static final String CODE_VERIFIER_KEY = "code_verifier";
    private static final String AUTHORIZATION_CODE_KEY = "code";
    private static final String REDIRECT_URI_KEY = "redirect_uri";
    private static final String TOKEN_SCOPE_KEY = "scope";
    private static final String STATE_KEY = "state";

    private static final String CODE_CHALLENGE_METHOD_KEY = "code_challenge_method";
    private static final String CODE_CHALLENGE_KEY = "code_challenge";

    private static final String RESPONSE_TYPE_KEY = "response_type";

    private static final String REDIRECT_HOST = "http://127.0.0.1";
    private static final String REDIRECT_PATH = "/foundrydriver/oauthredirect";
    private static final String TOKEN_SCOPE = "foundry-sql-server:query offline_access";
    private static final String CODE_CHALLENGE_METHOD = "S256";
    private static final String RESPONSE_TYPE = "code";
    private static final String AUTHORIZE_GRANT_TYPE = "authorization_code";
    private static final String REFRESH_GRANT_TYPE = "refresh_token";

    private static final HashFunction CODE_CHALLENGE_HASHER = Hashing.sha256();
    private static final Base64.Encoder CODE_CHALLENGE_ENCODER = Base64.getUrlEncoder().withoutPadding();

    private final String clientId;
    private final Optional<String> clientSecret;
    private final String authorizeEndpoint;
    private final int redirectPort;
    private final String redirectUri;
    private final MultipassOAuth2Service oAuth2Service;
    private final Supplier<String> stateSupplier;

    public FoundryOAuthFlow(
            String clientId,
            Optional<String> clientSecret,
            String authorizeEndpoint,
            int redirectPort,
            MultipassOAuth2Service oAuth2Service,
            Supplier<String> stateSupplier) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.authorizeEndpoint = authorizeEndpoint;
        this.redirectPort = redirectPort;
        this.redirectUri = String.format("%s:%s%s", REDIRECT_HOST, redirectPort, REDIRECT_PATH);
        this.oAuth2Service = oAuth2Service;
        this.stateSupplier = stateSupplier;
    }

    /**
     * Performs a refresh token exchange in exchange for an access token.
     * @param refreshToken Refresh token to exchange for an access token.
     * @return access token response
     */
    public TokenResponse refresh(BearerToken refreshToken) {
        ImmutableMap.Builder<String, String> tokenArgsBuilder = ImmutableMap.<String, String>builder()
                .put(CLIENT_ID_KEY, clientId)
                .put(GRANT_TYPE_KEY, REFRESH_GRANT_TYPE)
                .put(REFRESH_TOKEN_KEY, refreshToken.getToken());
        // The client secret is sent only when configured. Without one, the flow relies on the PKCE
        // verifier alone.
        clientSecret.ifPresent(secret -> tokenArgsBuilder.put(CLIENT_SECRET_KEY, secret));
        // buildOrThrow rejects duplicate keys, so each parameter may be added only once.
        return oAuth2Service.token(tokenArgsBuilder.buildOrThrow());
    }

    /**
     * Performs a fresh oauth flow, returning access and refresh tokens.
     * @return access and refresh token response
     */
    public TokenResponse freshOauthFlow() {
        // Two random UUIDs joined make a 72-character verifier (36 + 36) of hex digits and
        // hyphens, which falls within the 43 to 128 character range that PKCE allows.
        String codeVerifier = UUID.randomUUID().toString() + UUID.randomUUID();
        // The same verifier must reach both steps: its hash goes to the authorize endpoint and the
        // raw value goes to the token exchange.
        String authorizationCode = authorize(codeVerifier);
        return token(authorizationCode, codeVerifier);
    }

    /**
     * Launches a browser that requests an authorization response from the Foundry authorization server endpoint. The
     * response includes an authorization code, which can be swapped for valid Foundry access and refresh tokens.
     * @param codeVerifier random string from which the code challenge is derived
     * @return authorization code
     */
    private String authorize(String codeVerifier) {
        // The state is fixed before the server starts so that the server checks the same value
        // that goes into the authorization URL.
        String state = stateSupplier.get();
        // The server is started before the browser opens so that a quick redirect cannot arrive
        // before anything is listening. try-with-resources stops it on success, timeout or
        // failure.
        try (OAuthCallBackServer callBackServer = new OAuthCallBackServer(REDIRECT_PATH, redirectPort, state)) {
            URI authorizationUrl = buildAuthorizationUrl(clientId, authorizeEndpoint, redirectUri, codeVerifier, state);
            WindowsBrowser.browse(authorizationUrl);
            return callBackServer.awaitCallback();
        } catch (Exception e) {
            throw new SafeRuntimeException("Failed to authorize", e);
        }
    }

    /**
     * Performs a token exchange to receive access and refresh tokens in exchange for the provided authorization code.
     * @param authorizationCode authorization code
     * @param codeVerifier random string from which the {@link #codeChallenge} hash was derived
     * @return access token response
     */
    private TokenResponse token(String authorizationCode, String codeVerifier) {
        ImmutableMap.Builder<String, String> tokenRequestBuilder = ImmutableMap.<String, String>builder()
                .put(CLIENT_ID_KEY, clientId)
                .put(GRANT_TYPE_KEY, AUTHORIZE_GRANT_TYPE)
                .put(CODE_VERIFIER_KEY, codeVerifier)
                .put(AUTHORIZATION_CODE_KEY, authorizationCode)
                .put(REDIRECT_URI_KEY, redirectUri);
        // The secret rule here matches refresh: it is included only when present.
        clientSecret.ifPresent(secret -> tokenRequestBuilder.put(CLIENT_SECRET_KEY, secret));
        return oAuth2Service.token(tokenRequestBuilder.buildOrThrow());
    }

    /**
     * Builds a Foundry authorization URL.
     * @param clientId client id
     * @param authorizeEndpoint URL endpoint to send an authorization request
     * @param redirectUri redirect URI where browser will be redirected with the authorization code
     * @param codeVerifier string used to generate the code challenge
     * @param state state provided to the authorization endpoint, expected to be provided in the response
     * @return URL for an authorization request in a browser
     */
    private static URI buildAuthorizationUrl(
            String clientId,
            String authorizeEndpoint,
            String redirectUri,
            String codeVerifier,
            String state) throws URISyntaxException {
        // Only the hash leaves the machine at this stage. The verifier itself is revealed later,
        // in the token request.
        String codeChallenge = codeChallenge(codeVerifier);

        return new URIBuilder(authorizeEndpoint)
                .addParameter(CLIENT_ID_KEY, clientId)
                .addParameter(TOKEN_SCOPE_KEY, TOKEN_SCOPE)
                .addParameter(STATE_KEY, state)
                .addParameter(CODE_CHALLENGE_METHOD_KEY, CODE_CHALLENGE_METHOD)
                .addParameter(CODE_CHALLENGE_KEY, codeChallenge)
                .addParameter(REDIRECT_URI_KEY, redirectUri)
                .addParameter(RESPONSE_TYPE_KEY, RESPONSE_TYPE)
                .build();
    }

    /**
     * Hashes and base64 url encodes the provided code verifier.
     * @param codeVerifier string to hash
     * @return hashed and encoded code verifier
     */
    private static String codeChallenge(String codeVerifier) {
        // SHA-256 always gives 32 bytes, and unpadded base64url encodes them as 43 characters.
        byte[] hashed = CODE_CHALLENGE_HASHER.hashString(codeVerifier, StandardCharsets.UTF_8).asBytes();
        return new String(CODE_CHALLENGE_ENCODER.encode(hashed), StandardCharsets.UTF_8);
    }
}
