// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.util.Optional;
import shadow.palantir.driver.com.google.common.collect.ArrayListMultimap;
import shadow.palantir.driver.com.google.common.collect.ImmutableListMultimap;
import shadow.palantir.driver.com.google.common.collect.ListMultimap;

/** The parameters and body of one call. */
public final class Request {
    private final ListMultimap<String, String> headerParams;
    private final ListMultimap<String, String> queryParams;
    private final ListMultimap<String, String> pathParams;
    private final Optional<RequestBody> body;

    private Request(Builder builder) {
        this.headerParams = ImmutableListMultimap.copyOf(builder.headerParams);
        this.queryParams = ImmutableListMultimap.copyOf(builder.queryParams);
        this.pathParams = ImmutableListMultimap.copyOf(builder.pathParams);
        this.body = builder.body;
    }

    public ListMultimap<String, String> headerParams() {
        return headerParams;
    }

    public ListMultimap<String, String> queryParams() {
        return queryParams;
    }

    public ListMultimap<String, String> pathParams() {
        return pathParams;
    }

    public Optional<RequestBody> body() {
        return body;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ListMultimap<String, String> headerParams = ArrayListMultimap.create();
        private final ListMultimap<String, String> queryParams = ArrayListMultimap.create();
        private final ListMultimap<String, String> pathParams = ArrayListMultimap.create();
        private Optional<RequestBody> body = Optional.empty();

        private Builder() {}

        public Builder putHeaderParams(String name, String value) {
            headerParams.put(name, value);
            return this;
        }

        public Builder putQueryParams(String name, String value) {
            queryParams.put(name, value);
            return this;
        }

        public Builder putPathParams(String name, String value) {
            pathParams.put(name, value);
            return this;
        }

        public Builder body(RequestBody requestBody) {
            this.body = Optional.of(requestBody);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
