// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Builds a request URL from a base URL, path segments and query parameters, each encoded. */
public final class UrlBuilder {
    private final StringBuilder path;
    private final StringBuilder query = new StringBuilder();

    private UrlBuilder(String baseUrl) {
        this.path = new StringBuilder(baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
    }

    public static UrlBuilder withBase(String baseUrl) {
        return new UrlBuilder(baseUrl);
    }

    public UrlBuilder pathSegment(String segment) {
        path.append('/').append(encode(segment));
        return this;
    }

    public UrlBuilder queryParam(String name, String value) {
        query.append(query.length() == 0 ? '?' : '&').append(encode(name)).append('=').append(encode(value));
        return this;
    }

    public URI build() {
        return URI.create(path.toString() + query);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
