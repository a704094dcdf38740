/*
 * Describes one grouping key, a column plus the alias it is output under, as an abstract value
 * whose Immutables-generated class, ImmutableLatitudeGroupBy, is what Jackson reads and writes.
 */
package latitude.api.aggregates;

import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(
        as = ImmutableLatitudeGroupBy.class
)
@JsonSerialize(
        as = ImmutableLatitudeGroupBy.class
)
@Value.Immutable
public abstract class LatitudeGroupBy {
    public LatitudeGroupBy() {
    }

    @Value.Parameter
    public abstract ColumnInfo columnInfo();

    @Value.Parameter
    public abstract String alias();

    public static LatitudeGroupBy of(ColumnInfo columnInfo, String alias) {
        return ImmutableLatitudeGroupBy.of(columnInfo, alias);
    }

    /**
     * Only this subclass can be created, because the generated builder's constructor throws for
     * any other type.
     */
    public static final class Builder extends ImmutableLatitudeGroupBy.Builder {
        public Builder() {
        }
    }
}
