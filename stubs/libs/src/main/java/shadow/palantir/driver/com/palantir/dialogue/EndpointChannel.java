// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;

/** A channel bound to one endpoint. */
public interface EndpointChannel {
    ListenableFuture<Response> execute(Request request);
}
