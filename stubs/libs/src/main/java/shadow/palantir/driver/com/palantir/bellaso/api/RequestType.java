// Stand-in for an unavailable library (cipher service API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.bellaso.api;

import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** The kind of a cipher request, kept as its upper-cased name; this driver names no constant. */
public final class RequestType {
    private final String value;

    private RequestType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static RequestType valueOf(String value) {
        return new RequestType(value.toUpperCase(Locale.ROOT));
    }

    @JsonValue
    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestType && value.equals(((RequestType) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
