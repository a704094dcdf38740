/*
 * Holds the result of a token check as an immutable value with two required strings, read from and
 * written to JSON under the keys client_id and grant_type through the generated immutable class.
 */
package com.palantir.foundry.sql.multipass.oauth.client;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableCheckTokenResponse.class)
@JsonDeserialize(as = ImmutableCheckTokenResponse.class)
public abstract class CheckTokenResponse {

    @JsonProperty("client_id")
    public abstract String clientId();

    @JsonProperty("grant_type")
    public abstract String grantType();

    /**
     * Building without setting both clientId and grantType throws IllegalStateException, and a
     * null for either throws NullPointerException.
     */
    public static class Builder extends ImmutableCheckTokenResponse.Builder {}
}
