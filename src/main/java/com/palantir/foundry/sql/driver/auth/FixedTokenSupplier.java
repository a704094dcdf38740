/*
 * Supplies the same auth header on every call, with no refresh or expiry, for a caller that
 * already holds a token.
 */
package com.palantir.foundry.sql.driver.auth;

import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

/**
 * Token supplier which always returns the given token.
 */
public final class FixedTokenSupplier implements TokenSupplier {
    private final AuthHeader authHeader;

    public FixedTokenSupplier(AuthHeader authHeader) {
        this.authHeader = authHeader;
    }

    @Override
    public AuthHeader get() {
        return authHeader;
    }
}
