// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;

/** Makes calls through endpoint channels. */
public interface Clients {
    <T> ListenableFuture<T> call(EndpointChannel channel, Request request, Deserializer<T> deserializer);

    <T> T callBlocking(EndpointChannel channel, Request request, Deserializer<T> deserializer);

    EndpointChannel bind(Channel channel, Endpoint endpoint);
}
