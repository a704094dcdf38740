/*
 * Wraps a language model's API name string in its own type. Jackson reads and writes it as a bare
 * JSON string through the delegating factory of() and get(). Equality and hashing follow the
 * string, so names compare case-sensitively.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** The API name of a language model. */
@Safe
public final class ModelApiName {
    private final String value;

    private ModelApiName(@Nonnull String value) {
        // Checking here makes the non-null rule hold for every instance, since of() is the only
        // caller of this private constructor.
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public String get() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        return this == other || (other instanceof ModelApiName && this.value.equals(((ModelApiName) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static ModelApiName of(@Nonnull String value) {
        return new ModelApiName(value);
    }
}
