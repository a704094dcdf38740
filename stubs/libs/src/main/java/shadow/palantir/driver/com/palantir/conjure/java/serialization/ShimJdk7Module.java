// Stand-in for an unavailable library (serialization): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.serialization;

import shadow.palantir.driver.com.fasterxml.jackson.databind.module.SimpleModule;

/**
 * Registers nothing: the mappers that add it also register the Jdk8 module, which handles the
 * optional types this module would shim.
 */
public final class ShimJdk7Module extends SimpleModule {
    public ShimJdk7Module() {
        super("ShimJdk7Module");
    }
}
