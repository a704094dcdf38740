/*
 * Describes a set reduced to the rows whose group passes a filter evaluated on aggregates computed
 * per group of the set to filter. The class holds the four parts as given, dispatches to a
 * visitor, and compares, hashes and prints by value over all of them.
 * asLatitudeJoinedSetDescription rewrites it in simpler descriptions. It aggregates setToFilter by
 * the group-by columns, filters those aggregate rows, then inner-joins the result back to
 * setToFilter on the group-by columns, so each original row survives only if its group passed.
 */
package latitude.api.description;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import latitude.api.aggregates.LatitudeAggregate;
import latitude.api.aggregates.LatitudeAggregateOperator;
import latitude.api.aggregates.LatitudeGroupBy;
import latitude.api.column.basic.BasicColumnInfo;
import latitude.api.filter.LatitudeFilter;
import latitude.api.join.AllColumnsColumnList;
import latitude.api.join.ExplicitColumnList;
import latitude.api.join.JoinType;
import latitude.api.join.MatchType;
import latitude.api.join.MatchTypeV1;
import latitude.api.join.Term;
import latitude.api.join.TermV1;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Filters a set by a condition on aggregates computed over its group-by columns.
 */
public final class LatitudeAggregateFilterSetDescription implements LatitudeSetDescription {
    /**
     * The constructor stores the arguments as passed, with no null checks or copies, so later
     * changes to a passed list show through the getters, equals and hashCode.
     */
    private final LatitudeSetDescription setToFilter;
    private final List<LatitudeGroupBy> groupBy;
    private final List<LatitudeAggregate> aggregates;
    private final LatitudeFilter filter;

    /**
     * Jackson binds each JSON property by name to the matching constructor parameter.
     */
    @JsonCreator
    public LatitudeAggregateFilterSetDescription(
        @JsonProperty("setToFilter") LatitudeSetDescription setToFilter,
        @JsonProperty("groupBy") List<LatitudeGroupBy> groupBy,
        @JsonProperty("aggregates") List<LatitudeAggregate> aggregates,
        @JsonProperty("filter") LatitudeFilter filter) {
        this.setToFilter = setToFilter;
        this.groupBy = groupBy;
        this.aggregates = aggregates;
        this.filter = filter;
    }

    public LatitudeSetDescription getSetToFilter() {
        return setToFilter;
    }

    public List<LatitudeGroupBy> getGroupBy() {
        return groupBy;
    }

    public List<LatitudeAggregate> getAggregates() {
        return aggregates;
    }

    public LatitudeFilter getFilter() {
        return filter;
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        // Double dispatch: the compiler picks the visit overload for this exact type.
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal descriptions hash alike.
        return Objects.hash(setToFilter, groupBy, aggregates, filter);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The exact class is required, so an instance of another LatitudeSetDescription with the
        // same parts is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LatitudeAggregateFilterSetDescription that = (LatitudeAggregateFilterSetDescription) obj;
        // Objects.equals makes any null field compare equal only to null.
        return Objects.equals(setToFilter, that.setToFilter)
            && Objects.equals(groupBy, that.groupBy)
            && Objects.equals(aggregates, that.aggregates)
            && Objects.equals(filter, that.filter);
    }

    @Override
    public String toString() {
        return "LatitudeAggregateFilterSetDescription{" +
            "setToFilter=" + setToFilter +
            ", groupBy=" + groupBy +
            ", aggregates=" + aggregates +
            ", filter=" + filter +
            '}';
    }

    /**
     * Expresses this set as an inner join of the filtered aggregate set with setToFilter on the group-by columns,
     * keeping only the columns of setToFilter.
     */
    @JsonIgnore
    public LatitudeJoinSetDescription asLatitudeJoinedSetDescription() {
        // The aggregation has no order column and the GROUP_BY operator. The filter then runs on
        // the aggregate rows, leaving one row per group that passed.
        LatitudeSetDescription filteredAggregateSet = new LatitudeFilterSetDescription(
            new LatitudeAggregateSetDescription(
                setToFilter,
                groupBy,
                aggregates,
                Optional.empty(),
                Optional.of(LatitudeAggregateOperator.GROUP_BY)
            ),
            Collections.singletonList(getFilter())
        );

        // Builds one EQUAL term per group-by. The aggregate output column named by the alias is
        // matched to the group-by's source column in setToFilter. For example, a group-by on
        // column region with alias r gives the term r = region. An empty groupBy gives no terms.
        List<Term> joinTerms = getGroupBy()
            .stream()
            .map(groupByTerm -> TermV1.of(
                MatchType.TranslationOperator.EQUAL,
                BasicColumnInfo.BasicColumnInfoBuilder.create(groupByTerm.alias()).build(),
                groupByTerm.columnInfo())
            ).collect(Collectors.toList());

        // The filtered aggregates are the left side, with an empty explicit column list.
        // setToFilter is the right side, with all of its columns. Match type ALL is applied over
        // the terms.
        return new LatitudeJoinSetDescription(
            filteredAggregateSet,
            setToFilter,
            ExplicitColumnList.of(Collections.emptyList()),
            AllColumnsColumnList.of(),
            JoinType.INNER,
            Optional.of("left"),
            Optional.of(""),
            MatchTypeV1.of(MatchType.TranslationMatchType.ALL, joinTerms)
        );
    }
}
