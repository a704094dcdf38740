// Stand-in for an unavailable library (contour ipc): only the members this driver calls.
package shadow.palantir.driver.com.palantir.contour.ipc;

import latitude.api.results.LatitudeResult;

/** A deserialized result: either a whole latitude result or a table whose rows stream in. */
public interface LatitudeResultWrapper {
    <T> T accept(Visitor<T> visitor);

    interface Visitor<T> {
        T visitLatitudeResult(LatitudeResult latitudeResult);

        T visitStreamingTableLatitudeResult(StreamingTableLatitudeResult streamingTableLatitudeResult);
    }
}
