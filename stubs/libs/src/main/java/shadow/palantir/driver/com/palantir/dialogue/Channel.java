// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import shadow.palantir.driver.com.google.common.util.concurrent.ListenableFuture;

/** Sends a request to an endpoint. */
public interface Channel {
    ListenableFuture<Response> execute(Endpoint endpoint, Request request);
}
