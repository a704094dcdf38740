// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

/** Builds a client from endpoint channels and a runtime. */
public interface DialogueServiceFactory<T> {
    T create(EndpointChannelFactory endpointChannelFactory, ConjureRuntime runtime);
}
