/*
 * Describes the six calls of SqlMetadataService as Dialogue endpoints. Each constant fixes a URL
 * path, an HTTP method, a service name and an endpoint name, and reports the shared VERSION.
 * renderPath builds the request path by letting the constant's PathTemplate append its segments to
 * the UrlBuilder. Every constant here uses POST and has only fixed path segments, so none of these
 * paths depends on the params map.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.util.Optional;

import shadow.palantir.driver.com.google.common.collect.ListMultimap;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;

/**
 * Endpoint table for SqlMetadataService, paths as in its @ClientEndpoint annotations.
 */
enum DialogueSqlMetadataEndpoints implements Endpoint {
    getCatalogs {
        // The template is built once per constant when the enum initializes and is reused by every
        // renderPath call; getCatalogs renders as metadata/catalogs.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("metadata").fixed("catalogs").build();

        @Override
        public void renderPath(ListMultimap<String, String> params, UrlBuilder url) {
            // fill writes the template's segments into url; params would supply values only for
            // variable segments, and this template has none.
            this.pathTemplate.fill(params, url);
        }

        @Override
        public HttpMethod httpMethod() {
            // Every metadata endpoint returns POST here, unlike the GET reads in the query
            // services.
            return HttpMethod.POST;
        }

        @Override
        public String serviceName() {
            // serviceName and endpointName are labels kept apart from the path; for getCatalogs
            // the path ends in catalogs, but getPrimaryKeys shows that they can differ.
            return "SqlMetadataService";
        }

        @Override
        public String endpointName() {
            return "getCatalogs";
        }

        @Override
        public String version() {
            // VERSION is declared after the constants but is read only when version() runs, by
            // which point static initialization has set it.
            return VERSION;
        }
    },

    getSchemas {
        // Same shape as getCatalogs; only the last fixed segment, schemas, and the names differ.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("metadata").fixed("schemas").build();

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
            return "SqlMetadataService";
        }

        @Override
        public String endpointName() {
            return "getSchemas";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getTables {
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("metadata").fixed("tables").build();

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
            return "SqlMetadataService";
        }

        @Override
        public String endpointName() {
            return "getTables";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getColumns {
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("metadata").fixed("columns").build();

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
            return "SqlMetadataService";
        }

        @Override
        public String endpointName() {
            return "getColumns";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getPrimaryKeys {
        // The path segment is hyphenated, primary-keys, while endpointName stays getPrimaryKeys,
        // so the two must be changed separately.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("metadata").fixed("primary-keys").build();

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
            return "SqlMetadataService";
        }

        @Override
        public String endpointName() {
            return "getPrimaryKeys";
        }

        @Override
        public String version() {
            return VERSION;
        }
    },

    getForeignKeyRelations {
        // Renders as metadata/foreign-key-relations, which is again hyphenated and differs from
        // the endpoint name.
        private final PathTemplate pathTemplate = PathTemplate.builder().fixed("metadata").fixed("foreign-key-relations").build();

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
            return "SqlMetadataService";
        }

        @Override
        public String endpointName() {
            return "getForeignKeyRelations";
        }

        @Override
        public String version() {
            return VERSION;
        }
    };

    /** The Implementation-Version of this package's jar manifest, else "0.0.0". */
    private static final String VERSION =
            Optional.ofNullable(DialogueSqlMetadataEndpoints.class.getPackage().getImplementationVersion()).orElse("0.0.0");
}
