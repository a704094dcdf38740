// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

/** Binds endpoints to channels. */
public interface EndpointChannelFactory {
    EndpointChannel endpoint(Endpoint endpoint);
}
