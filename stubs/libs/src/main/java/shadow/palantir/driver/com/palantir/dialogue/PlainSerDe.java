// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

import java.util.UUID;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;

/** Renders path, query and header values as plain text. */
public interface PlainSerDe {
    default String serializeString(String value) {
        return value;
    }

    default String serializeBoolean(boolean value) {
        return Boolean.toString(value);
    }

    default String serializeInteger(int value) {
        return Integer.toString(value);
    }

    default String serializeSafeLong(SafeLong value) {
        return value.toString();
    }

    default String serializeUuid(UUID value) {
        return value.toString();
    }
}
