/*
 * Defines three ways a connection can authenticate as immutable value types dispatched by a
 * visitor: a ready auth header, OAuth with a client id, optional secret and redirect port, and
 * client credentials. Each variant's accept calls its own visit method. Code that handles
 * authentication therefore implements Visitor once and has a separate method for each kind. The
 * static of factories build the generated immutable classes, and every type here is marked
 * DoNotLog.
 */
package com.palantir.foundry.sql.driver.auth;

import com.palantir.logsafe.DoNotLog;

import java.sql.SQLException;
import java.util.Optional;

import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;
import shadow.palantir.driver.org.immutables.value.Value;

@DoNotLog
public interface AuthMethod {

    <T> T accept(Visitor<T> visitor) throws SQLException;

    /**
     * Each visit method may throw SQLException, which accept passes through unchanged.
     */
    interface Visitor<T> {
        T visitToken(Token token) throws SQLException;

        T visitOAuth(OAuth oauth) throws SQLException;

        T visitClientCredentials(ClientCredentials clientCredentials) throws SQLException;
    }

    @DoNotLog
    @Value.Immutable
    interface Token extends AuthMethod {
        @Value.Parameter
        AuthHeader authHeader();

        @Override
        default <T> T accept(Visitor<T> visitor) throws SQLException {
            return visitor.visitToken(this);
        }

        static Token of(AuthHeader authHeader) {
            return ImmutableToken.of(authHeader);
        }
    }

    @DoNotLog
    @Value.Immutable
    interface OAuth extends AuthMethod {

        String clientId();

        /**
         * The secret is optional here, unlike in ClientCredentials, where the builder requires it.
         */
        Optional<String> clientSecret();

        int redirectPort();

        @Override
        default <T> T accept(Visitor<T> visitor) throws SQLException {
            return visitor.visitOAuth(this);
        }

        static OAuth of(String clientId, Optional<String> clientSecret, int redirectPort) {
            return ImmutableOAuth.builder()
                    .clientId(clientId)
                    .clientSecret(clientSecret)
                    .redirectPort(redirectPort)
                    .build();
        }
    }

    @DoNotLog
    @Value.Immutable
    interface ClientCredentials extends AuthMethod {
        String clientId();

        String clientSecret();

        @Override
        default <T> T accept(Visitor<T> visitor) throws SQLException {
            return visitor.visitClientCredentials(this);
        }

        static ClientCredentials of(String clientId, String clientSecret) {
            return ImmutableClientCredentials.builder()
                    .clientId(clientId)
                    .clientSecret(clientSecret)
                    .build();
        }
    }
}
