/*
 * Describes a derived column computed by an aggregate over a window, with optional ordering and
 * partitioning columns and start and end bounds given both as raw strings and as parsed longs.
 * Visitors reach it through accept.
 */
package latitude.api.column.windowfunction;

import java.util.Optional;

import latitude.api.aggregates.LatitudeAggregate;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.column.DerivedColumnInfo;
import latitude.api.column.IdentifiableColumn;

import shadow.palantir.driver.javax.annotation.Nullable;

public interface WindowFunctionColumnInfo extends DerivedColumnInfo, IdentifiableColumn {
    LatitudeAggregate.AggregateType getAggregateType();
    @Nullable ColumnInfo getColumn();
    Optional<ColumnInfo> getOrderBy();
    Optional<ColumnInfo> getPartitionBy();
    String getWindowStart();
    Optional<Long> getWindowStartLong();
    String getWindowEnd();
    Optional<Long> getWindowEndLong();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }
}
