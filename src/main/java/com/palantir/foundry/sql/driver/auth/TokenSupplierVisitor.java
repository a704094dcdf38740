/*
 * Maps each AuthMethod variant to a TokenSupplier through the visitor. A fixed token is checked
 * once with the OAuth2 service and then wrapped as-is. OAuth and client-credentials suppliers are
 * built into CachingTokenSupplier instances and memoized in static maps keyed by the auth method.
 * Those maps are shared by every visitor instance, so later visits with an equal method get the
 * same supplier back.
 */
package com.palantir.foundry.sql.driver.auth;

import com.palantir.foundry.sql.driver.clients.ServiceClients;
import com.palantir.foundry.sql.driver.exception.ExceptionUtils;
import com.palantir.foundry.sql.multipass.oauth.client.ClientCredentialsProvider;
import com.palantir.foundry.sql.multipass.oauth.client.TokenResponse;
import com.palantir.foundry.sql.multipass.oauth.flow.FoundryOAuthFlow;
import com.palantir.foundry.sql.multipass.oauth.store.CredentialStore;
import com.palantir.foundry.sql.multipass.oauth.store.CredentialStoreFactory;

import java.sql.SQLException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public final class TokenSupplierVisitor implements AuthMethod.Visitor<TokenSupplier> {

    /**
     * Keys are compared with equals/hashCode. For ImmutableOAuth that means equal clientId,
     * clientSecret and redirectPort. The supplier stored first is kept even when a later visitor
     * has different serviceClients or credentialNamePrefix.
     */
    private static final Map<AuthMethod.OAuth, TokenSupplier> oauthSuppliers = new ConcurrentHashMap<>();
    private static final Map<AuthMethod.ClientCredentials, TokenSupplier> clientCredentialsSuppliers =
            new ConcurrentHashMap<>();

    private final ServiceClients serviceClients;
    private final String credentialNamePrefix;

    public TokenSupplierVisitor(ServiceClients serviceClients, String credentialNamePrefix) {
        this.serviceClients = serviceClients;
        this.credentialNamePrefix = credentialNamePrefix;
    }

    @Override
    public TokenSupplier visitToken(AuthMethod.Token authMethod) throws SQLException {
        // The header is checked before the supplier is returned, so a bad header fails here with
        // "Invalid credentials" instead of on first use.
        ExceptionUtils.handleRemoteCall(
                () -> serviceClients.oauth2Service().checkToken(authMethod.authHeader()), "Invalid credentials");
        return new FixedTokenSupplier(authMethod.authHeader());
    }

    @Override
    public TokenSupplier visitOAuth(AuthMethod.OAuth authMethod) {
        // Nothing remote runs here; computeIfAbsent only builds the flow objects, and the OAuth
        // flow starts when the supplier is first used.
        return oauthSuppliers.computeIfAbsent(authMethod, this::oauthFlow);
    }

    @Override
    public TokenSupplier visitClientCredentials(AuthMethod.ClientCredentials authMethod) throws SQLException {
        TokenSupplier tokenSupplier = clientCredentialsSuppliers.computeIfAbsent(authMethod, this::clientCredentials);
        // The supplier is passed to handleRemoteCall under "Invalid client credentials". Because
        // computeIfAbsent already stored it, it stays cached in the map even if this call fails.
        ExceptionUtils.handleRemoteCall(tokenSupplier, "Invalid client credentials");
        return tokenSupplier;
    }

    private TokenSupplier oauthFlow(AuthMethod.OAuth authMethod) {
        FoundryOAuthFlow oAuthFlow = new FoundryOAuthFlow(
                authMethod.clientId(),
                authMethod.clientSecret(),
                serviceClients.oauthAuthorizeEndpoint(),
                authMethod.redirectPort(),
                serviceClients.oauth2Service(),
                () -> UUID.randomUUID().toString());

        CredentialStore credentialStore =
                CredentialStoreFactory.INSTANCE.get(credentialNamePrefix, authMethod.clientId());
        OAuthTokenFactory oAuthTokenFactory =
                new OAuthTokenFactory(oAuthFlow, credentialStore, serviceClients.oauth2Service());

        // Both method references bind to the same factory, so refreshing and checking share its
        // credential store and checkedUntil window.
        return new CachingTokenSupplier(oAuthTokenFactory::refresh, oAuthTokenFactory::checkToken);
    }

    private TokenSupplier clientCredentials(AuthMethod.ClientCredentials authMethod) {
        ClientCredentialsProvider clientCredentialsProvider = new ClientCredentialsProvider(
                authMethod.clientId(), authMethod.clientSecret(), serviceClients.oauth2Service());

        // Only a refresh supplier is given here, with no check function.
        return new CachingTokenSupplier(clientCredentialsSupplier(clientCredentialsProvider));
    }

    private static Supplier<CachedAccessToken> clientCredentialsSupplier(
            ClientCredentialsProvider clientCredentialsProvider) {
        // Each call requests a new token response from the provider and pairs its access token
        // with getExpiresIn.
        return () -> {
            TokenResponse tokenResponse = clientCredentialsProvider.get();
            return new CachedAccessToken(tokenResponse.getAccessToken(), tokenResponse.getExpiresIn());
        };
    }
}
