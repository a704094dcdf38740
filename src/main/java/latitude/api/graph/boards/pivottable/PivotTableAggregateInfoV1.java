/*
 * Immutable value implementing PivotTableAggregateInfo, built either by Jackson from the "column",
 * "type" and "aggregateTitle" properties or by PivotTableAggregateInfo.create. Equality and
 * hashing both go through the same three getters, so two instances with equal column, type and
 * title compare equal and hash alike, and can stand in for each other as map or set keys.
 */
package latitude.api.graph.boards.pivottable;

import java.util.Objects;
import java.util.Optional;

import latitude.api.aggregates.LatitudeAggregate;
import latitude.api.column.ColumnInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class PivotTableAggregateInfoV1 implements PivotTableAggregateInfo {
    private final ColumnInfo column;
    private final LatitudeAggregate.AggregateType type;
    private final PivotTableAggregateInfo.AggregateTitle aggregateTitle;

    public PivotTableAggregateInfoV1(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("type") LatitudeAggregate.AggregateType type,
            @JsonProperty("aggregateTitle") Optional<PivotTableAggregateInfo.AggregateTitle> aggregateTitle) {
        this.column = column;
        this.type = type;
        // An empty aggregateTitle becomes UNDERSCORE_PREFIX, so a stored aggregate without the
        // property reads back with that title; the Optional argument itself must not be null or
        // orElse fails.
        this.aggregateTitle = aggregateTitle.orElse(PivotTableAggregateInfo.AggregateTitle.UNDERSCORE_PREFIX);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getColumn(), getType(), getAggregateTitle());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means another implementation of PivotTableAggregateInfo never
        // equals this one, even with identical getter values, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }

        // Safe after the class check above; the cast to the interface is enough because only
        // getters are compared.
        PivotTableAggregateInfo other = (PivotTableAggregateInfo) obj;
        return Objects.equals(getColumn(), other.getColumn())
                && Objects.equals(getType(), other.getType())
                && Objects.equals(getAggregateTitle(), other.getAggregateTitle());
    }

    @Override
    public ColumnInfo getColumn() {
        return column;
    }

    @Override
    public LatitudeAggregate.AggregateType getType() {
        return type;
    }

    @Override
    public PivotTableAggregateInfo.AggregateTitle getAggregateTitle() {
        return aggregateTitle;
    }

}
