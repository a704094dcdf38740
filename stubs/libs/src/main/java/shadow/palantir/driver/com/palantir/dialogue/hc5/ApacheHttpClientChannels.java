// Stand-in for an unavailable library (dialogue): only the members this driver calls.
// Real HTTP(S) through the JDK's java.net.http.HttpClient.
package shadow.palantir.driver.com.palantir.dialogue.hc5;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import shadow.palantir.driver.com.google.common.collect.ArrayListMultimap;
import shadow.palantir.driver.com.google.common.collect.ListMultimap;
import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;
import shadow.palantir.driver.com.google.common.util.concurrent.SettableFuture;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.BasicCredentials;
import shadow.palantir.driver.com.palantir.conjure.java.api.config.service.UserAgent;
import shadow.palantir.driver.com.palantir.conjure.java.client.config.ClientConfiguration;
import shadow.palantir.driver.com.palantir.dialogue.Channel;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.Request;
import shadow.palantir.driver.com.palantir.dialogue.RequestBody;
import shadow.palantir.driver.com.palantir.dialogue.Response;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;

/** Channels that send requests to the first configured URI. */
public final class ApacheHttpClientChannels {
    private static final String TUNNELING_DISABLED_SCHEMES = "jdk.http.auth.tunneling.disabledSchemes";

    static {
        // The JDK drops Basic proxy credentials from the CONNECT of an HTTPS tunnel unless this is
        // cleared before it builds its first client; a value the user set is kept.
        if (System.getProperty(TUNNELING_DISABLED_SCHEMES) == null) {
            System.setProperty(TUNNELING_DISABLED_SCHEMES, "");
        }
    }

    private ApacheHttpClientChannels() {}

    public static Channel create(ClientConfiguration config) {
        HttpClient.Builder builder = HttpClient.newBuilder()
                .sslContext(sslContext(config))
                .connectTimeout(config.connectTimeout())
                .followRedirects(HttpClient.Redirect.NEVER);
        if (config.proxy() != null) {
            builder.proxy(config.proxy());
        }
        Map<String, String> fixedHeaders = new LinkedHashMap<>();
        config.userAgent().ifPresent(agent -> fixedHeaders.put("User-Agent", UserAgent.format(agent)));
        // Sent with every request rather than through an Authenticator, with which the JDK would
        // drop the requests' own Authorization header.
        config.proxyCredentials().ifPresent(credentials -> fixedHeaders.put("Proxy-Authorization", basic(credentials)));
        HttpClient client = builder.build();
        // Only this first URI is ever contacted, and a failed call is not retried. The library's
        // channel instead spreads calls over all configured URIs and retries some failures.
        String baseUri = config.uris().get(0);
        Duration timeout = config.readTimeout().plus(config.writeTimeout());
        return (endpoint, request) -> execute(client, baseUri, timeout, fixedHeaders, endpoint, request);
    }

    private static ListenableFuture<Response> execute(HttpClient client, String baseUri, Duration timeout,
            Map<String, String> fixedHeaders, Endpoint endpoint, Request request) {
        SettableFuture<Response> result = SettableFuture.create();
        try {
            UrlBuilder url = UrlBuilder.withBase(baseUri);
            endpoint.renderPath(request.pathParams(), url);
            request.queryParams().forEach(url::queryParam);
            HttpRequest.Builder httpRequest = HttpRequest.newBuilder(url.build())
                    .timeout(timeout)
                    .method(endpoint.httpMethod().name(), bodyPublisher(request));
            fixedHeaders.forEach(httpRequest::header);
            request.body().ifPresent(body -> httpRequest.header("Content-Type", body.contentType()));
            request.headerParams().forEach(httpRequest::header);
            client.sendAsync(httpRequest.build(), HttpResponse.BodyHandlers.ofInputStream())
                    .whenComplete((response, error) -> {
                        if (error != null) {
                            result.setException(error);
                        } else {
                            result.set(new JdkResponse(response));
                        }
                    });
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result;
    }

    private static HttpRequest.BodyPublisher bodyPublisher(Request request) {
        if (request.body().isEmpty()) {
            return HttpRequest.BodyPublishers.noBody();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            RequestBody body = request.body().get();
            body.writeTo(bytes);
            return HttpRequest.BodyPublishers.ofByteArray(bytes.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static SSLContext sslContext(ClientConfiguration config) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {config.trustManager()}, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot set up TLS", e);
        }
    }

    private static String basic(BasicCredentials credentials) {
        String userAndPassword = credentials.username() + ":" + credentials.password();
        return "Basic " + Base64.getEncoder().encodeToString(userAndPassword.getBytes(StandardCharsets.UTF_8));
    }

    private static final class JdkResponse implements Response {
        private final HttpResponse<InputStream> response;
        private final ListMultimap<String, String> headers = ArrayListMultimap.create();

        private JdkResponse(HttpResponse<InputStream> response) {
            this.response = response;
            response.headers().map().forEach((name, values) -> headers.putAll(name.toLowerCase(Locale.ROOT), values));
        }

        @Override
        public InputStream body() {
            return response.body();
        }

        @Override
        public int code() {
            return response.statusCode();
        }

        @Override
        public ListMultimap<String, String> headers() {
            return headers;
        }

        @Override
        public void close() {
            try {
                // A proxy's refusal of a tunnel comes without a body.
                if (response.body() != null) {
                    response.body().close();
                }
            } catch (IOException e) {
                // nothing left to release
            }
        }
    }
}
