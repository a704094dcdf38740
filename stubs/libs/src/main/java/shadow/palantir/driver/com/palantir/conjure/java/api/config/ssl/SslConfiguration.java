// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.config.ssl;

import java.nio.file.Path;
import java.util.Objects;

/** Where the certificates to trust are: a PEM file. */
public final class SslConfiguration {
    private final Path trustStorePath;

    private SslConfiguration(Path trustStorePath) {
        this.trustStorePath = Objects.requireNonNull(trustStorePath, "trustStorePath");
    }

    public static SslConfiguration of(Path trustStorePath) {
        return new SslConfiguration(trustStorePath);
    }

    public Path trustStorePath() {
        return trustStorePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SslConfiguration && trustStorePath.equals(((SslConfiguration) other).trustStorePath);
    }

    @Override
    public int hashCode() {
        return trustStorePath.hashCode();
    }

    @Override
    public String toString() {
        return "SslConfiguration{trustStorePath=" + trustStorePath + "}";
    }
}
