// Stand-in for an unavailable library (auth tokens): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tokens.auth;

import java.util.Objects;

/** An OAuth bearer token. */
public final class BearerToken {
    private final String token;

    private BearerToken(String token) {
        this.token = Objects.requireNonNull(token, "token");
    }

    public static BearerToken valueOf(String token) {
        return new BearerToken(token);
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BearerToken && token.equals(((BearerToken) other).token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }

    @Override
    public String toString() {
        return token;
    }
}
