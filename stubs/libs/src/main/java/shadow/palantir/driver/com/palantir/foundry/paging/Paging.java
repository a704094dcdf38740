// Stand-in for an unavailable library (paging): only the members this driver calls.
package shadow.palantir.driver.com.palantir.foundry.paging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

/** Reads every page of a paged call, passing each page's next-page token to the next call. */
public final class Paging {
    private Paging() {}

    public static <P, T, K> Stream<T> stream(
            Function<P, ? extends Collection<T>> items,
            Function<P, Optional<K>> nextPageToken,
            Function<Optional<K>, P> fetch) {
        List<T> all = new ArrayList<>();
        Optional<K> token = Optional.empty();
        do {
            P page = fetch.apply(token);
            all.addAll(items.apply(page));
            token = nextPageToken.apply(page);
        } while (token.isPresent());
        return all.stream();
    }
}
