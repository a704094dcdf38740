// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.config.service;

import java.util.Objects;

/** A username and password, here those of a proxy. */
public final class BasicCredentials {
    private final String username;
    private final String password;

    private BasicCredentials(String username, String password) {
        this.username = Objects.requireNonNull(username, "username");
        this.password = Objects.requireNonNull(password, "password");
    }

    public static BasicCredentials of(String username, String password) {
        return new BasicCredentials(username, password);
    }

    public String username() {
        return username;
    }

    public String password() {
        return password;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BasicCredentials
                && username.equals(((BasicCredentials) other).username)
                && password.equals(((BasicCredentials) other).password);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, password);
    }

    @Override
    public String toString() {
        return "BasicCredentials{username=" + username + ", password=<redacted>}";
    }
}
