package latitude.api.versioned;

import shadow.palantir.driver.com.fasterxml.jackson.databind.util.StdConverter;

/**
 * Deserialization converter that reads the legacy version {@code F} and hands on its latest
 * version. Subclasses fix the type arguments, from which Jackson learns which type to read.
 */
public abstract class VersionUpdatingConverter<F extends Versioned<T>, T> extends StdConverter<F, T> {
    @Override
    public T convert(F value) {
        return value.asLatestVersion();
    }
}
