/*
 * Holds an access token with an expiry fixed at creation and returns it only while the clock is
 * before that expiry.
 */
package com.palantir.foundry.sql.driver.auth;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import shadow.palantir.driver.javax.annotation.Nullable;

final class CachedAccessToken {
    private static final int EXPIRY_BUFFER_MINUTES = 5;

    private final BearerToken accessToken;
    private final Instant expiry;
    private final Clock clock;

    CachedAccessToken(@Nullable BearerToken accessToken, Duration expiresIn) {
        this(accessToken, expiresIn, Clock.systemUTC());
    }

    CachedAccessToken(@Nullable BearerToken accessToken, Duration expiresIn, Clock clock) {
        this.accessToken = accessToken;
        // Lifetimes over ten minutes lose a five minute buffer, so 60 minutes expires at 55. A
        // lifetime of exactly 10 minutes is not over the limit and keeps all 10.
        if (expiresIn.toMinutes() > EXPIRY_BUFFER_MINUTES * 2) {
            expiry = clock.instant().plus(expiresIn.minusMinutes(EXPIRY_BUFFER_MINUTES));
        } else {
            expiry = clock.instant().plus(expiresIn);
        }
        this.clock = clock;
    }

    Optional<BearerToken> get() {
        if (clock.instant().isBefore(expiry)) {
            return Optional.ofNullable(accessToken);
        } else {
            return Optional.empty();
        }
    }

    /**
     * A negative lifetime puts the expiry in the past, so get returns empty at once.
     */
    static CachedAccessToken empty() {
        return new CachedAccessToken(null, Duration.ofMinutes(-1));
    }
}
