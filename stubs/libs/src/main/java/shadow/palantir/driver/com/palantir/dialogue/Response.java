// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Locale;
import java.util.Optional;
import shadow.palantir.driver.com.google.common.collect.ListMultimap;

/** An HTTP response; closing it closes its body. */
public interface Response extends Closeable {
    InputStream body();

    int code();

    /** Header names are lower case. */
    ListMultimap<String, String> headers();

    default Optional<String> getFirstHeader(String header) {
        return headers().get(header.toLowerCase(Locale.ROOT)).stream().findFirst();
    }

    @Override
    void close();
}
