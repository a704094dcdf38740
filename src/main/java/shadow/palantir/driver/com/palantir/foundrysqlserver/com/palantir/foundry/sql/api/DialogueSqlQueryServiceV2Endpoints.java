/*
 * Lists the eight calls of SqlQueryServiceV2 as Dialogue endpoints, all under the v2/queries path
 * prefix, each with an HTTP method, service and endpoint names, and the package VERSION.
 * renderPath fills a constant's PathTemplate into the UrlBuilder and takes variable segments from
 * the params map. Unlike the first query service, the status, cancel and stream paths carry no
 * queryId segment; the only path variable is sharedQueryId in getSharedQuery. Endpoint names such
 * as execute, getStatus and cancel repeat across the two services, so serviceName is what tells
 * them apart.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.util.Optional;

import shadow.palantir.driver.com.google.common.collect.ListMultimap;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;

/**
 * Endpoint table for SqlQueryServiceV2, paths as in its @ClientEndpoint annotations.
 */
enum DialogueSqlQueryServiceV2Endpoints implements Endpoint {
    execute {
        // The leading fixed v2 segment separates these paths from the first service's, so execute
        // renders as v2/queries/execute rather than queries/execute.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("execute").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            // Only getSharedQuery's template has a variable; for every other constant, params
            // contributes nothing to the path.
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "execute";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getStatus {
        // There is no queryId segment, so the path is always v2/queries/status and cannot name a
        // particular query.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("status").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // GET, like the first service's getStatus, but on a path that names no query.
            return HttpMethod.GET;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "getStatus";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    cancel {
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("cancel").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // PUT, as in the first service's cancel, on the fixed path v2/queries/cancel.
            return HttpMethod.PUT;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "cancel";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getStream {
        // Renders as v2/queries/stream while endpointName is getStream, so the path and the name
        // differ here.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("stream").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // getStream is a POST, even though its name reads like a fetch.
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "getStream";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getHistory {
        // getHistory is a GET on v2/queries/history with no variable.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("history").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            return HttpMethod.GET;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "getHistory";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    generate {
        // generate posts to v2/queries/generate and, like execute, has no path variable.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("generate").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "generate";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    createSharedQuery {
        // The path segment is shares, not the endpoint name: createSharedQuery posts to
        // v2/queries/shares, and getSharedQuery reads one level below it.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("shares").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "createSharedQuery";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getSharedQuery {
        // variable("sharedQueryId") takes its value from params: with sharedQueryId mapped to s1,
        // the path renders as v2/queries/shares/s1.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("v2").fixed("queries").fixed("shares").variable("sharedQueryId").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // GET on a single shared item, the read counterpart to createSharedQuery's POST on the
            // same prefix.
            return HttpMethod.GET;
        }

        @Override
        public String serviceName() {
            return "SqlQueryServiceV2";
        }

        @Override
        public String endpointName() {
            return "getSharedQuery";
        }

        @Override
        public String version() {
            // Every constant returns the same VERSION, which is taken once from the jar manifest
            // when the enum class initializes.
            return VERSION;
        }
    };

    /** The Implementation-Version of this package's jar manifest, else "0.0.0". */
    private static final String VERSION =
            Optional.ofNullable(DialogueSqlQueryServiceV2Endpoints.class.getPackage().getImplementationVersion()).orElse("0.0.0");
}
