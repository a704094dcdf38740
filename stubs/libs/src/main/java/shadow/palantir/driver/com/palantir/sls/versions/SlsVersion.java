// Stand-in for an unavailable library (sls versions): only the members this driver calls.
package shadow.palantir.driver.com.palantir.sls.versions;

import java.util.Objects;

/** A product version such as 1.2.3. */
public final class SlsVersion {
    private final String value;

    private SlsVersion(String value) {
        this.value = Objects.requireNonNull(value, "value");
    }

    public static SlsVersion valueOf(String value) {
        return new SlsVersion(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SlsVersion && value.equals(((SlsVersion) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
