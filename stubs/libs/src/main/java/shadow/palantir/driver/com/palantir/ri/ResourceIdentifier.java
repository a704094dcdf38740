// Stand-in for an unavailable library (resource identifiers): only the members this driver calls.
package shadow.palantir.driver.com.palantir.ri;

import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;

/** A resource identifier {@code ri.<service>.<instance>.<type>.<locator>}; the instance may be empty. */
public final class ResourceIdentifier {
    private static final Pattern PATTERN =
            Pattern.compile("ri\\.([a-z][a-z0-9\\-]*)\\.([a-z0-9][a-z0-9\\-]*)?\\.([a-z][a-z0-9\\-]*)\\.([a-zA-Z0-9_\\-\\.=]+)");

    private final String service;
    private final String instance;
    private final String type;
    private final String locator;

    private ResourceIdentifier(String service, String instance, String type, String locator) {
        this.service = service;
        this.instance = instance;
        this.type = type;
        this.locator = locator;
    }

    public static boolean isValid(String rid) {
        return rid != null && PATTERN.matcher(rid).matches();
    }

    @JsonCreator
    public static ResourceIdentifier of(String rid) {
        Matcher matcher = rid == null ? null : PATTERN.matcher(rid);
        if (matcher == null || !matcher.matches()) {
            throw new SafeIllegalArgumentException("Illegal resource identifier format", SafeArg.of("rid", rid));
        }
        return new ResourceIdentifier(
                matcher.group(1), matcher.group(2) == null ? "" : matcher.group(2), matcher.group(3), matcher.group(4));
    }

    public static ResourceIdentifier of(String service, String instance, String type, String locator) {
        return of("ri." + service + "." + instance + "." + type + "." + locator);
    }

    public String getService() {
        return service;
    }

    public String getInstance() {
        return instance;
    }

    public String getType() {
        return type;
    }

    public String getLocator() {
        return locator;
    }

    @JsonValue
    @Override
    public String toString() {
        return "ri." + service + "." + instance + "." + type + "." + locator;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceIdentifier && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return Objects.hash(service, instance, type, locator);
    }
}
