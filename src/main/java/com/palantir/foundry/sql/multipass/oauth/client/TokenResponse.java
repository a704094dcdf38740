/*
 * Models a token endpoint reply as an immutable value holding a required access token, an optional
 * refresh token and a required lifetime, bound to the JSON keys access_token, refresh_token and
 * expires_in.
 */
package com.palantir.foundry.sql.multipass.oauth.client;

import com.palantir.logsafe.DoNotLog;

import java.time.Duration;
import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.tokens.auth.BearerToken;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Marks the type as not to be logged, since its values carry bearer tokens.
 */
@DoNotLog
@Value.Immutable
@JsonSerialize(as = ImmutableTokenResponse.class)
@JsonDeserialize(as = ImmutableTokenResponse.class)
public interface TokenResponse {
    @JsonProperty("access_token")
    BearerToken getAccessToken();

    @JsonProperty("refresh_token")
    Optional<BearerToken> getRefreshToken();

    @JsonProperty("expires_in")
    Duration getExpiresIn();

    static Builder builder() {
        return new Builder();
    }

    /**
     * Calling build() throws IllegalStateException unless accessToken and expiresIn are both set.
     */
    class Builder extends ImmutableTokenResponse.Builder {}
}
