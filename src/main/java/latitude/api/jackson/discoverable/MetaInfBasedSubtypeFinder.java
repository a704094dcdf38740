/*
 * Reads every classpath resource that lists subtypes for a root class. It loads each listed class
 * without initialising it and collects the classes in first-seen order.
 */
package latitude.api.jackson.discoverable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds the subtypes of a root class listed in the resources
 * {@code META-INF/services/<root class name>}, one class name a line ('#' starts a comment). An
 * absent listing gives no subtypes.
 */
public final class MetaInfBasedSubtypeFinder implements SubtypeFinder {

    @Override
    public Set<Class<?>> findSubtypes(Class<?> rootClass) {
        Set<Class<?>> subtypes = new LinkedHashSet<>();
        // Classes from the bootstrap loader report a null loader, so the system loader is used
        // instead.
        ClassLoader classLoader = rootClass.getClassLoader() != null
                ? rootClass.getClassLoader()
                : ClassLoader.getSystemClassLoader();
        try {
            Enumeration<URL> listings = classLoader.getResources("META-INF/services/" + rootClass.getName());
            while (listings.hasMoreElements()) {
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(listings.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Text from the first '#' onward is dropped and whitespace is trimmed, so
                        // "a.B # note" yields "a.B" and blank or comment-only lines are skipped.
                        String className = line.replaceAll("#.*", "").trim();
                        if (!className.isEmpty()) {
                            // Passing false defers static initialisation; the LinkedHashSet drops
                            // a class listed twice and keeps first-listed order.
                            subtypes.add(Class.forName(className, false, classLoader));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            // A single listed name that cannot be loaded aborts the whole lookup.
            throw new IllegalStateException("Listed subtype not found for " + rootClass.getName(), e);
        }
        return subtypes;
    }
}
