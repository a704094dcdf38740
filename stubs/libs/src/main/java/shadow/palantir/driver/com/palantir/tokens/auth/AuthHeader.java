// Stand-in for an unavailable library (auth tokens): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tokens.auth;

import java.util.Objects;

/** An Authorization header value; toString() is "Bearer <token>". */
public final class AuthHeader {
    private final BearerToken token;

    private AuthHeader(BearerToken token) {
        this.token = Objects.requireNonNull(token, "token");
    }

    public static AuthHeader of(BearerToken token) {
        return new AuthHeader(token);
    }

    public BearerToken getBearerToken() {
        return token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthHeader && token.equals(((AuthHeader) other).token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }

    @Override
    public String toString() {
        return "Bearer " + token.getToken();
    }
}
