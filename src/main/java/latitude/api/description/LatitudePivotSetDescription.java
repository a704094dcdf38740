/*
 * Describes a pivot over a parent set description: the columns grouped into rows, the columns
 * spread into pivot columns, the aggregates to compute, and a flag for pivot board format. The
 * optional flag is collapsed to a plain boolean in the constructor. Equality and hashing then
 * cover all five values, with each list compared in order.
 */
package latitude.api.description;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.column.aliased.AliasedColumn;
import latitude.api.graph.boards.pivottable.PivotTableAggregateInfo;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

public final class LatitudePivotSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription parent;

    private final List<AliasedColumn> rowAggregates;

    private final List<AliasedColumn> columnAggregates;

    private final List<PivotTableAggregateInfo> aggregates;

    /**
     * Stored as a primitive, so the distinction between an absent flag and an explicit false is
     * gone after construction.
     */
    private final boolean usePivotBoardFormat;

    public LatitudePivotSetDescription(
            @JsonProperty("parent") LatitudeSetDescription parent,
            @JsonProperty("rowAggregates") List<AliasedColumn> rowAggregates,
            @JsonProperty("columnAggregates") List<AliasedColumn> columnAggregates,
            @JsonProperty("aggregates") List<PivotTableAggregateInfo> aggregates,
            @JsonProperty("usePivotBoardFormat") Optional<Boolean> usePivotBoardFormat) {
        this.parent = parent;
        this.rowAggregates = rowAggregates;
        this.columnAggregates = columnAggregates;
        this.aggregates = aggregates;
        // Optional.empty() and Optional.of(false) both become false, so descriptions built from
        // either are equal and hash alike. A null Optional argument throws a NullPointerException
        // here.
        this.usePivotBoardFormat = usePivotBoardFormat.orElse(false);
    }

    public LatitudeSetDescription getParent() {
        return parent;
    }

    public List<AliasedColumn> getRowAggregates() {
        return rowAggregates;
    }

    public List<AliasedColumn> getColumnAggregates() {
        return columnAggregates;
    }

    public List<PivotTableAggregateInfo> getAggregates() {
        return aggregates;
    }

    public boolean getUsePivotBoardFormat() {
        return usePivotBoardFormat;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // The primitive flag is boxed by Objects.hash, giving the same hash for equal flags.
        return Objects.hash(getParent(), getRowAggregates(), getColumnAggregates(), getAggregates(), getUsePivotBoardFormat());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        LatitudePivotSetDescription that = (LatitudePivotSetDescription) obj;
        // Lists are compared with List.equals, so the same aggregates in a different order make
        // two pivots unequal.
        return Objects.equals(parent, that.getParent())
                && Objects.equals(rowAggregates, that.getRowAggregates())
                && Objects.equals(columnAggregates, that.getColumnAggregates())
                && Objects.equals(aggregates, that.getAggregates())
                && usePivotBoardFormat == that.getUsePivotBoardFormat();
    }

}
