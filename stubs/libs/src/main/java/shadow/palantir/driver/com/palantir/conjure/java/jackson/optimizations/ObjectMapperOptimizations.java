// Stand-in for an unavailable library (Jackson optimizations): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.jackson.optimizations;

import java.util.List;

import shadow.palantir.driver.com.fasterxml.jackson.databind.Module;

/** Speed-only modules; none is needed for correct (de)serialization, so the list is empty. */
public final class ObjectMapperOptimizations {
    private ObjectMapperOptimizations() {}

    public static List<Module> createModules() {
        return List.of();
    }
}
