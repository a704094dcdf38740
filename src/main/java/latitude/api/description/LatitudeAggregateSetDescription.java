/*
 * Describes an aggregation of a base set: group-by columns, aggregates, an optional order column
 * and an operator. The constructor normalizes input, and equals and hashCode work on the
 * normalized values. Two descriptions that differ only by an empty versus an absent order column
 * are therefore equal. The logsafe @Unsafe marks mean the values, and so toString, may hold data
 * not fit for logs.
 */
package latitude.api.description;

import com.palantir.logsafe.Unsafe;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import latitude.api.aggregates.LatitudeAggregate;
import latitude.api.aggregates.LatitudeAggregateOperator;
import latitude.api.aggregates.LatitudeGroupBy;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

@Unsafe
public final class LatitudeAggregateSetDescription implements LatitudeSetDescription {
    private final LatitudeSetDescription baseSet;
    private final List<LatitudeGroupBy> groupBy;
    private final List<LatitudeAggregate> aggregates;
    @Unsafe
    private final Optional<String> orderByColumn;
    private final LatitudeAggregateOperator operator;

    @JsonCreator
    public LatitudeAggregateSetDescription(
        @JsonProperty("baseSet") LatitudeSetDescription baseSet,
        @JsonProperty("groupBy") List<LatitudeGroupBy> groupBy,
        @JsonProperty("aggregates") List<LatitudeAggregate> aggregates,
        @JsonProperty("orderByColumn") Optional<String> orderByColumn,
        @JsonProperty("operator") Optional<LatitudeAggregateOperator> operator) {
        // Base set and lists are kept by reference, without null checks.
        this.baseSet = baseSet;
        this.groupBy = groupBy;
        this.aggregates = aggregates;
        // An empty column name is treated as absent.
        this.orderByColumn = orderByColumn.flatMap(column -> column.isEmpty() ? Optional.empty() : Optional.of(column));
        // A missing operator defaults to GROUP_BY. For example, Optional.of("") with
        // Optional.empty() is stored as no order column with GROUP_BY, and Optional.of("x") is
        // kept.
        this.operator = operator.orElse(LatitudeAggregateOperator.GROUP_BY);
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    public LatitudeSetDescription getBaseSet() {
        return baseSet;
    }

    public List<LatitudeGroupBy> getGroupBy() {
        return groupBy;
    }

    public List<LatitudeAggregate> getAggregates() {
        return aggregates;
    }

    @Unsafe
    public Optional<String> getOrderByColumn() {
        return orderByColumn;
    }

    public LatitudeAggregateOperator getOperator() {
        return operator;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LatitudeAggregateSetDescription that = (LatitudeAggregateSetDescription) obj;
        // The operator is compared by reference. Optional fields compare by contained value.
        return Objects.equals(baseSet, that.baseSet)
            && Objects.equals(groupBy, that.groupBy)
            && Objects.equals(aggregates, that.aggregates)
            && Objects.equals(orderByColumn, that.orderByColumn)
            && operator == that.operator;
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseSet, groupBy, aggregates, orderByColumn, operator);
    }

    @Override
    @Unsafe
    public String toString() {
        // The output includes the order column name and nested descriptions, hence @Unsafe.
        return "LatitudeAggregateSetDescription{" +
            "baseSet=" + baseSet +
            ", groupBy=" + groupBy +
            ", aggregates=" + aggregates +
            ", orderByColumn=" + orderByColumn +
            ", operator=" + operator +
            '}';
    }
}
