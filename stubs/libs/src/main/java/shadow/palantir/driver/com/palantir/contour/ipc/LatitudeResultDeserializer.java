// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a results body: an Arrow IPC stream whose schema metadata holds {@code rowCount}. Only the
 * schema is read here; the rows are read as the caller iterates.
 */
public enum LatitudeResultDeserializer {
    INSTANCE;

    public LatitudeResultWrapper deserialize(InputStream in) throws IOException {
        return new StreamingTableLatitudeResult(in);
    }
}
