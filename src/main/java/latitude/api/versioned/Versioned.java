package latitude.api.versioned;

/**
 * A legacy version of a type that can be upgraded to the latest version {@code T}.
 */
public interface Versioned<T> {
    T asLatestVersion();
}
