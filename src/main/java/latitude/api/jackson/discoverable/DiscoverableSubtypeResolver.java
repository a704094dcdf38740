package latitude.api.jackson.discoverable;

import java.util.Collections;
import java.util.Set;

import shadow.palantir.driver.com.fasterxml.jackson.databind.jsontype.NamedType;
import shadow.palantir.driver.com.fasterxml.jackson.databind.jsontype.impl.StdSubtypeResolver;

/**
 * Extension of Jackson's default subtype resolver that finds and registers all subtypes of some set of root classes
 * using {@link MetaInfBasedSubtypeFinder}, or any {@link SubtypeFinder} provided upon
 * construction.
 */
public class DiscoverableSubtypeResolver extends StdSubtypeResolver {
  /**
   * Uses a {@link MetaInfBasedSubtypeFinder} to find subtypes.
   */
  public DiscoverableSubtypeResolver(Set<Class<?>> rootClasses) {
    // Subtypes are found from META-INF metadata, not by scanning the classpath.
    this(new MetaInfBasedSubtypeFinder(), rootClasses);
  }

  public DiscoverableSubtypeResolver(SubtypeFinder subtypeFinder, Set<Class<?>> rootClasses) {
    // Every subtype found for every root class is registered once, here at construction. Subtypes
    // that appear later are not picked up unless registerSubtypes is called again.
    rootClasses.forEach(rootClass -> subtypeFinder.findSubtypes(rootClass).forEach(subtype -> registerSubtypes(
        subtype)));
  }

  public final Set<NamedType> registeredSubtypes() {
    // A read-only view, not a copy, so later registrations show through.
    return Collections.unmodifiableSet(_registeredSubtypes);
  }
}
