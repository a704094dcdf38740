/*
 * Wraps a resource identifier that must name the tables service with type table, and writes it to
 * JSON as the bare identifier. It can be built from a string, from an identifier, or with a random
 * UUID locator. Construction goes through ImmutableTableRid.of, which calls validate() on the new
 * instance, so every factory and withRid check service and type. toNative passes the same
 * identifier to the driver's tables type.
 */
package latitude.api.path;

import java.util.UUID;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable(builder = false)
public abstract class TableRid extends RidWrapper {
    private static final String TABLES_SERVICE = "tables";
    private static final String TABLE_TYPE = "table";
    public static final TableRid REDACTED = create("redacted", "redacted");

    @Override
    @JsonValue
    @Value.Parameter
    public abstract ResourceIdentifier getRid();

    @JsonCreator
    public static TableRid fromString(String rid) {
        return of(ResourceIdentifier.of(rid));
    }

    public static TableRid valueOf(String rid) {
        return fromString(rid);
    }

    public static TableRid of(ResourceIdentifier rid) {
        return ImmutableTableRid.of(rid);
    }

    public static TableRid createRandom(String instance) {
        // Two calls with the same instance still give distinct rids, because each locator is a new
        // UUID.
        return create(instance, UUID.randomUUID().toString());
    }

    private static TableRid create(String instance, String locator) {
        return of(ResourceIdentifier.of(TABLES_SERVICE, instance, TABLE_TYPE, locator));
    }

    @Value.Check
    protected void validate() {
        validateRid(TABLES_SERVICE, TABLE_TYPE);
    }

    public shadow.palantir.driver.com.palantir.tables.api.TableRid toNative() {
        return shadow.palantir.driver.com.palantir.tables.api.TableRid.of(getRid());
    }
}
