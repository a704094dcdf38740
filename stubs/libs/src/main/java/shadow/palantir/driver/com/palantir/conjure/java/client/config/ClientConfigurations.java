// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.client.config;

import java.net.ProxySelector;
import java.time.Duration;
import java.util.List;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;

/** A client configuration with default proxy and timeouts. */
public final class ClientConfigurations {
    private static final Duration DEFAULT_CONNECT_TIMEOUT = Duration.ofSeconds(10);
    private static final Duration DEFAULT_READ_TIMEOUT = Duration.ofMinutes(5);
    private static final Duration DEFAULT_WRITE_TIMEOUT = Duration.ofMinutes(5);

    private ClientConfigurations() {}

    public static ClientConfiguration of(
            List<String> uris, SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, UserAgent userAgent) {
        // The public factory also fills in retry, backoff and further defaults, which this stub's
        // ClientConfiguration has no fields for.
        return ClientConfiguration.builder()
                .uris(uris)
                .sslSocketFactory(sslSocketFactory)
                .trustManager(trustManager)
                .userAgent(userAgent)
                .proxy(ProxySelector.getDefault())
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT)
                .readTimeout(DEFAULT_READ_TIMEOUT)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT)
                .build();
    }
}
