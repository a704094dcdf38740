/*
 * An immutable value naming a table rid, a branch and a column, serialized through its generated
 * Immutables class. Build it with of or with the Builder subclass.
 */
package latitude.api.parameters;

import latitude.api.path.TableRid;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonSerialize(as = ImmutableTableEnumerationInfo.class)
@JsonDeserialize(as = ImmutableTableEnumerationInfo.class)
@Value.Immutable
public interface TableEnumerationInfo {

    @Value.Parameter
    TableRid tableRid();

    @Value.Parameter
    String branch();

    @Value.Parameter
    String column();

    static TableEnumerationInfo of(TableRid tableRid, String branch, String col) {
        return ImmutableTableEnumerationInfo.of(tableRid, branch, col);
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * This exposes the generated builder under this interface's own name.
     */
    class Builder extends ImmutableTableEnumerationInfo.Builder {}
}
