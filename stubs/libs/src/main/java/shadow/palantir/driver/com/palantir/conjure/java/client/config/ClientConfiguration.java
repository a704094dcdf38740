// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.client.config;

import java.net.ProxySelector;
import java.time.Duration;
import java.util.List;
import java.util.Optional;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.BasicCredentials;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;

/** How a client reaches its service: URIs, TLS trust, proxy, timeouts and user agent. */
public final class ClientConfiguration {
    private final List<String> uris;
    private final SSLSocketFactory sslSocketFactory;
    private final X509TrustManager trustManager;
    private final Optional<UserAgent> userAgent;
    private final ProxySelector proxy;
    private final Optional<BasicCredentials> proxyCredentials;
    private final Duration connectTimeout;
    private final Duration readTimeout;
    private final Duration writeTimeout;
    private final boolean enableGcmCipherSuites;

    private ClientConfiguration(Builder builder) {
        this.uris = List.copyOf(builder.uris);
        this.sslSocketFactory = builder.sslSocketFactory;
        this.trustManager = builder.trustManager;
        this.userAgent = builder.userAgent;
        this.proxy = builder.proxy;
        this.proxyCredentials = builder.proxyCredentials;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.enableGcmCipherSuites = builder.enableGcmCipherSuites;
    }

    public List<String> uris() {
        return uris;
    }

    public SSLSocketFactory sslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    public Optional<UserAgent> userAgent() {
        return userAgent;
    }

    public ProxySelector proxy() {
        return proxy;
    }

    public Optional<BasicCredentials> proxyCredentials() {
        return proxyCredentials;
    }

    public Duration connectTimeout() {
        return connectTimeout;
    }

    public Duration readTimeout() {
        return readTimeout;
    }

    public Duration writeTimeout() {
        return writeTimeout;
    }

    public boolean enableGcmCipherSuites() {
        return enableGcmCipherSuites;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> uris = List.of();
        private SSLSocketFactory sslSocketFactory;
        private X509TrustManager trustManager;
        private Optional<UserAgent> userAgent = Optional.empty();
        private ProxySelector proxy;
        private Optional<BasicCredentials> proxyCredentials = Optional.empty();
        private Duration connectTimeout;
        private Duration readTimeout;
        private Duration writeTimeout;
        private boolean enableGcmCipherSuites;

        private Builder() {}

        public Builder from(ClientConfiguration other) {
            uris = other.uris;
            sslSocketFactory = other.sslSocketFactory;
            trustManager = other.trustManager;
            userAgent = other.userAgent;
            proxy = other.proxy;
            proxyCredentials = other.proxyCredentials;
            connectTimeout = other.connectTimeout;
            readTimeout = other.readTimeout;
            writeTimeout = other.writeTimeout;
            enableGcmCipherSuites = other.enableGcmCipherSuites;
            return this;
        }

        public Builder uris(List<String> value) {
            this.uris = value;
            return this;
        }

        /**
         * Setters in this stub store null as given; the public builder throws NullPointerException
         * for a null argument.
         */
        public Builder sslSocketFactory(SSLSocketFactory value) {
            this.sslSocketFactory = value;
            return this;
        }

        public Builder trustManager(X509TrustManager value) {
            this.trustManager = value;
            return this;
        }

        public Builder userAgent(UserAgent value) {
            this.userAgent = Optional.of(value);
            return this;
        }

        public Builder proxy(ProxySelector value) {
            this.proxy = value;
            return this;
        }

        public Builder proxyCredentials(Optional<BasicCredentials> value) {
            this.proxyCredentials = value;
            return this;
        }

        public Builder connectTimeout(Duration value) {
            this.connectTimeout = value;
            return this;
        }

        public Builder readTimeout(Duration value) {
            this.readTimeout = value;
            return this;
        }

        public Builder writeTimeout(Duration value) {
            this.writeTimeout = value;
            return this;
        }

        public Builder enableGcmCipherSuites(boolean value) {
            this.enableGcmCipherSuites = value;
            return this;
        }

        /**
         * This stub builds with unset fields left null, where the public builder throws
         * IllegalStateException when a required attribute such as the socket factory, trust
         * manager or timeouts has not been set.
         */
        public ClientConfiguration build() {
            return new ClientConfiguration(this);
        }
    }
}
