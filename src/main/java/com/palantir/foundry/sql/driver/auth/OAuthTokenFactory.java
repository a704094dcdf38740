/*
 * Obtains OAuth access tokens and checks them against the OAuth2 service. refresh() reuses the
 * stored refresh token if the credential store has one, and otherwise runs the full OAuth flow. It
 * then saves the new refresh token and returns the access token with its expiry. checkToken()
 * remembers a successful remote check in checkedUntil for two minutes. That field is the only
 * mutable state, and every checkToken call on this instance shares it, whatever token is passed.
 */
package com.palantir.foundry.sql.driver.auth;

import com.palantir.foundry.sql.driver.logging.DriverLoggerFactory;
import com.palantir.foundry.sql.multipass.oauth.client.MultipassOAuth2Service;
import com.palantir.foundry.sql.multipass.oauth.client.TokenResponse;
import com.palantir.foundry.sql.multipass.oauth.flow.FoundryOAuthFlow;
import com.palantir.foundry.sql.multipass.oauth.store.CredentialStore;
import com.palantir.logsafe.exceptions.SafeRuntimeException;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import org.slf4j.Logger;

import shadow.palantir.driver.com.palantir.conjure.java.api.errors.RemoteException;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;

public final class OAuthTokenFactory {
    private static final Logger log = DriverLoggerFactory.getLogger(OAuthTokenFactory.class);
    private static final Duration CHECK_CACHE_DURATION = Duration.ofMinutes(2);

    private final FoundryOAuthFlow oauthFlow;
    private final CredentialStore credentialStore;
    private final MultipassOAuth2Service oAuth2Service;
    /**
     * Starting at EPOCH puts the first checkToken call already past the window, so it always goes
     * to the service.
     */
    private Instant checkedUntil = Instant.EPOCH;

    OAuthTokenFactory(
            FoundryOAuthFlow oauthFlow, CredentialStore credentialStore, MultipassOAuth2Service oAuth2Service) {
        this.oauthFlow = oauthFlow;
        this.credentialStore = credentialStore;
        this.oAuth2Service = oAuth2Service;
    }

    CachedAccessToken refresh() {
        try {
            Optional<BearerToken> existingRefreshToken = credentialStore.get();
            // For example, with a stored token the flow's refresh is called; with an empty store,
            // freshOauthFlow is called instead.
            TokenResponse tokenResponse =
                    existingRefreshToken.map(oauthFlow::refresh).orElseGet(oauthFlow::freshOauthFlow);
            // The response must carry a refresh token; if it lacks one, the thrown exception lands
            // in the catch below.
            credentialStore.put(tokenResponse
                    .getRefreshToken()
                    .orElseThrow(() -> new SafeRuntimeException("Missing refresh token from response")));
            return new CachedAccessToken(tokenResponse.getAccessToken(), tokenResponse.getExpiresIn());
        } catch (Exception e) {
            log.error("OAuth authentication failed", e);
            credentialStore.clear();
            throw new SafeRuntimeException("OAuth authentication failed", e);
        }
    }

    boolean checkToken(BearerToken token) {
        // For example, a success at 10:00 sets checkedUntil to 10:02, and calls before then return
        // true with no remote call.
        if (checkedUntil.isAfter(Instant.now())) {
            return true;
        }
        try {
            AuthHeader authHeader = AuthHeader.of(token);
            oAuth2Service.checkToken(authHeader);
            checkedUntil = Instant.now().plus(CHECK_CACHE_DURATION);
            return true;
        } catch (RemoteException e) {
            log.warn("Cached token is unexpectedly invalid, refreshing...", e);
            return false;
        }
    }
}
