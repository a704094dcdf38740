package latitude.api.jackson.discoverable;

/**
 * Marker interface for a class or interface which does not simply be serialized/deserialized as an object, but which
 * might also be retrieved by ID to obtain the corresponding polymorphic class.
 */
public interface Discoverable {}
