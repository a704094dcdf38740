package com.palantir.foundry.sql.multipass.oauth.store;

import java.util.Optional;

import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;

/**
 * Stores, retrieves, and clears Multipass credentials in the credential manager or credential store
 * provided by the OS.
 */
public interface CredentialStore {

    /**
     * Retrieves the stored refresh token if it is present.
     */
    Optional<BearerToken> get();

    /**
     * Stores the refresh token.
     */
    void put(BearerToken refreshToken);

    /**
     * Clears the refresh tokens from secure storage.
     */
    void clear();
}
