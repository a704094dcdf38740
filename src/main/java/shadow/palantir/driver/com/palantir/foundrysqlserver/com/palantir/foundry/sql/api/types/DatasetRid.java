/*
 * Wraps a ResourceIdentifier in a type of its own, so a dataset's identifier cannot be passed
 * where a StartTransactionRid is expected, even though both hold the same kind of value. Jackson
 * maps it as the bare identifier through the delegating factory of() and get(). equals and
 * hashCode delegate to ResourceIdentifier.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.javax.annotation.Nullable;

/** The resource identifier of a dataset. */
@Safe
public final class DatasetRid {
    private final ResourceIdentifier value;

    private DatasetRid(@Nonnull ResourceIdentifier value) {
        this.value = Preconditions.checkNotNull(value, "value cannot be null");
    }

    @JsonValue
    public ResourceIdentifier get() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Another wrapper type holding an equal identifier is still not equal, because the
        // instanceof test comes first.
        return this == other || (other instanceof DatasetRid && this.value.equals(((DatasetRid) other).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    public static DatasetRid of(@Nonnull ResourceIdentifier value) {
        return new DatasetRid(value);
    }
}
