/*
 * Lists the five calls of the first SqlQueryService as Dialogue endpoints, each with a path
 * template, an HTTP method, service and endpoint names, and the package VERSION. getStatus,
 * getResults and cancel name a query through a queryId path variable, which renderPath takes from
 * the params map. execute and describe have only fixed segments under queries.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.util.Optional;

import shadow.palantir.driver.com.google.common.collect.ListMultimap;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;

/**
 * Endpoint table for the V1 SqlQueryService, paths as in its @ClientEndpoint annotations.
 */
enum DialogueSqlQueryEndpoints implements Endpoint {
    execute {
        // Renders as queries/execute with POST and has no path variable.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("queries").fixed("execute").build();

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
            // The service name has no suffix, while the V2 enum uses SqlQueryServiceV2, so the two
            // stay distinct even though endpoint names such as execute repeat.
            return "SqlQueryService";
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
        // variable("queryId") makes fill look up queryId in params: with queryId mapped to q1, the
        // path is queries/q1/status.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("queries").variable("queryId").fixed("status").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            // The queryId value comes from params, not from this enum, so the caller supplies it
            // for each request.
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // getStatus and getResults are GET calls keyed by the path, whereas execute and
            // describe use POST.
            return HttpMethod.GET;
        }

        @Override
        public String serviceName() {
            return "SqlQueryService";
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

    getResults {
        // Same queries/{queryId} prefix as getStatus, ending in results instead.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("queries").variable("queryId").fixed("results").build();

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
            return "SqlQueryService";
        }

        @Override
        public String endpointName() {
            return "getResults";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    cancel {
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("queries").variable("queryId").fixed("cancel").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // cancel alone uses PUT, on queries/{queryId}/cancel.
            return HttpMethod.PUT;
        }

        @Override
        public String serviceName() {
            return "SqlQueryService";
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

    describe {
        // describe has the same shape as execute: POST on queries/describe with no variable.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("queries").fixed("describe").build();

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
            return "SqlQueryService";
        }

        @Override
        public String endpointName() {
            return "describe";
        }

        @Override
        public String version() {
            return VERSION;
        }
    };

    /** The Implementation-Version of this package's jar manifest, else "0.0.0". */
    private static final String VERSION =
            Optional.ofNullable(DialogueSqlQueryEndpoints.class.getPackage().getImplementationVersion()).orElse("0.0.0");
}
