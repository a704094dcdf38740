/*
 * Defines the JSON contract for one pivot-table aggregate: the column it applies to, which may be
 * null, its aggregate type, and how its title is formed. Jackson picks the concrete class from an
 * "@type" property and falls back to PivotTableAggregateInfoV1, the only registered subtype, when
 * that property is absent.
 */
package latitude.api.graph.boards.pivottable;

import java.util.Optional;

import latitude.api.aggregates.LatitudeAggregate;
import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.javax.annotation.Nullable;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "@type",
        include = JsonTypeInfo.As.PROPERTY,
        visible = false,
        defaultImpl = PivotTableAggregateInfoV1.class)
@JsonSubTypes({
    @JsonSubTypes.Type(value = PivotTableAggregateInfoV1.class),
})
public interface PivotTableAggregateInfo {

    public enum AggregateTitle {
        UNDERSCORE_PREFIX,
        AGG_TYPE_OF_COL_NAME
    }

    @Nullable
    public ColumnInfo getColumn();

    public LatitudeAggregate.AggregateType getType();

    public AggregateTitle getAggregateTitle();

    // Sets AGG_TYPE_OF_COL_NAME explicitly, so objects built in code differ from JSON that omits
    // the title, which the V1 constructor reads as UNDERSCORE_PREFIX.
    public static PivotTableAggregateInfo create(ColumnInfo columnInfo, LatitudeAggregate.AggregateType type) {
        return new PivotTableAggregateInfoV1(columnInfo, type, Optional.of(AggregateTitle.AGG_TYPE_OF_COL_NAME));
    }
}
