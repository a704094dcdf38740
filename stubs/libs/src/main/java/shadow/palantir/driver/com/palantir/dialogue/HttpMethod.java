// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

/** The HTTP methods the endpoints use. */
public enum HttpMethod {
    GET,
    POST,
    PUT
}
