/*
 * Describes two OAuth2 calls as enum constants. Each constant carries its HTTP method and a path
 * of two fixed segments, "oauth2" followed by the constant's own segment, and answers the client
 * framework's questions about name, service and version.
 */
package com.palantir.foundry.sql.multipass.oauth.client;

import java.util.Map;

import shadow.palantir.driver.com.palantir.dialogue.Endpoint;
import shadow.palantir.driver.com.palantir.dialogue.HttpMethod;
import shadow.palantir.driver.com.palantir.dialogue.PathTemplate;
import shadow.palantir.driver.com.palantir.dialogue.UrlBuilder;

/** Endpoint table for the OAuth2 calls of {@link MultipassOAuth2Service}, under the Multipass API. */
enum MultipassOAuth2Endpoints implements Endpoint {
    checkToken(HttpMethod.GET, "checkToken"),
    token(HttpMethod.POST, "token");

    private final HttpMethod httpMethod;
    private final PathTemplate pathTemplate;

    MultipassOAuth2Endpoints(HttpMethod httpMethod, String path) {
        this.httpMethod = httpMethod;
        // Both segments are fixed, so token renders as oauth2/token and checkToken as
        // oauth2/checkToken, whatever the params map holds.
        this.pathTemplate = PathTemplate.builder().fixed("oauth2").fixed(path).build();
    }

    @Override
    public void renderPath(Map<String, String> params, UrlBuilder url) {
        pathTemplate.fill(params, url);
    }

    @Override
    public HttpMethod httpMethod() {
        return httpMethod;
    }

    @Override
    public String serviceName() {
        return "MultipassOAuth2Service";
    }

    @Override
    public String endpointName() {
        // The constant's Java name is the reported endpoint name, so renaming a constant changes
        // it.
        return name();
    }

    @Override
    public String version() {
        return "0.0.0";
    }
}
