// Stand-in for an unavailable library (conjure lib): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.lib.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Records the HTTP method and path of a client method. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClientEndpoint {
    String method();

    String path();
}
