// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

/** Turns a value into a request body. */
public interface Serializer<T> {
    RequestBody serialize(T value);
}
