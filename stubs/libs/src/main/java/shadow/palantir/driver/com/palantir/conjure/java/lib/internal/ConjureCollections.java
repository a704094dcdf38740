// Stand-in for an unavailable library (conjure lib): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.lib.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Fresh mutable collections for the generated builders. */
public final class ConjureCollections {
    private ConjureCollections() {}

    public static <T> void addAll(Collection<T> target, Iterable<? extends T> source) {
        for (T element : source) {
            target.add(element);
        }
    }

    public static <T> List<T> newList() {
        return new ArrayList<>();
    }

    public static <T> List<T> newList(Iterable<? extends T> source) {
        List<T> list = new ArrayList<>();
        addAll(list, source);
        return list;
    }

    public static <T> Set<T> newSet() {
        return new LinkedHashSet<>();
    }

    public static <T> Set<T> newSet(Iterable<? extends T> source) {
        Set<T> set = new LinkedHashSet<>();
        addAll(set, source);
        return set;
    }
}
