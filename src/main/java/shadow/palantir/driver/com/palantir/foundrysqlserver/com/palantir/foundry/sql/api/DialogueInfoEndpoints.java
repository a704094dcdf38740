/*
 * Describes one HTTP endpoint for the Dialogue client library: a GET on the fixed path "info" of
 * "InfoService", named getInfo and tagged "server-request-context". Its version string comes from
 * the package manifest.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api;

import java.util.Optional;
import java.util.Set;

import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.com.google.common.collect.ListMultimap;
import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;

enum DialogueInfoEndpoints implements Endpoint {
    getInfo {
        // The template holds only the fixed segment "info", so renderPath needs no value from
        // params.
        private final PathTemplate pathTemplate =
                PathTemplate.builder().fixed("info").build();

        private final ImmutableSet<String> tags =
                ImmutableSet.of("server-request-context");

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
            return "InfoService";
        }

        @Override
        public String endpointName() {
            return "getInfo";
        }

        @Override
        public String version() {
            // VERSION is a static field initialized after the enum constant, but it is read here
            // only when the method is called, so it is already set.
            return VERSION;
        }

        @Override
        public Set<String> tags() {
            return this.tags;
        }
    };

    /**
     * Uses the package's manifest Implementation-Version and falls back to "0.0.0" when none is
     * recorded, such as when classes run outside a packaged jar.
     */
    private static final String VERSION =
            Optional.ofNullable(DialogueInfoEndpoints.class.getPackage().getImplementationVersion())
                    .orElse("0.0.0");
}
