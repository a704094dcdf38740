/*
 * Serves auth headers from one cached token and calls the refresher only when that token is
 * expired, null or rejected by the validator. The get method is synchronized, so concurrent
 * callers wait for a single refresh instead of each fetching their own.
 */
package com.palantir.foundry.sql.driver.auth;

import com.palantir.logsafe.exceptions.SafeIllegalStateException;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import shadow.palantir.driver.com.google.common.base.Predicates;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;

/**
 * Token supplier with a caching mechanism built in.
 */
public final class CachingTokenSupplier implements TokenSupplier {
    private final Supplier<CachedAccessToken> refresher;
    private final Predicate<BearerToken> cachedTokenValidator;

    /**
     * Starts expired so the first get always refreshes.
     */
    private CachedAccessToken cachedAccessToken = CachedAccessToken.empty();

    public CachingTokenSupplier(Supplier<CachedAccessToken> refresher) {
        this(refresher, Predicates.alwaysTrue());
    }

    public CachingTokenSupplier(
            Supplier<CachedAccessToken> refresher, Predicate<BearerToken> cachedTokenValidator) {
        this.refresher = refresher;
        this.cachedTokenValidator = cachedTokenValidator;
    }

    @Override
    public synchronized AuthHeader get() {
        Optional<BearerToken> maybeToken = cachedAccessToken.get();
        // The validator can reject a token that has not yet expired, which forces a refresh; the
        // one-argument constructor accepts every token.
        if (maybeToken.isPresent() && cachedTokenValidator.test(maybeToken.get())) {
            return AuthHeader.of(maybeToken.get());
        }

        // The refreshed token is stored before it is checked; if it is already expired or null,
        // get throws and the next call refreshes again.
        cachedAccessToken = refresher.get();
        return AuthHeader.of(
                cachedAccessToken.get().orElseThrow(() -> new SafeIllegalStateException("Token not available")));
    }
}
