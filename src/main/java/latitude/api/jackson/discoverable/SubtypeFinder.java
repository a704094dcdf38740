package latitude.api.jackson.discoverable;

import java.util.Set;

/**
 * Something that finds subtypes of interface (including base class) {@code rootClass} that are supposed to be
 * discovered by Latitude's discoverable system.
 */
@FunctionalInterface
public interface SubtypeFinder {
  /**
   * Each returned class is registered as a subtype of rootClass.
   */
  Set<Class<?>> findSubtypes(Class<?> rootClass);
}
