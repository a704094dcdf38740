// Stand-in for an unavailable library (tables API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.tables.api;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonValue;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;

/** A resource identifier of a table, written as the bare identifier. */
public final class TableRid {
    private final ResourceIdentifier rid;

    private TableRid(ResourceIdentifier rid) {
        this.rid = rid;
    }

    @JsonCreator
    public static TableRid of(ResourceIdentifier rid) {
        return new TableRid(rid);
    }

    @JsonValue
    public ResourceIdentifier get() {
        return rid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableRid && rid.equals(((TableRid) other).rid);
    }

    @Override
    public int hashCode() {
        return rid.hashCode();
    }

    @Override
    public String toString() {
        return rid.toString();
    }
}
