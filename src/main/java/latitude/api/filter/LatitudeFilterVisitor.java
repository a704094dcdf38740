/*
 * Declares one visit method per filter class, each returning a result type T chosen by the caller.
 * A filter's accept passes itself to the overload for its own class. An implementation can
 * therefore handle each filter kind without instanceof checks or casts, and one filter tree can be
 * walked by several visitors producing different result types.
 */
package latitude.api.filter;

import latitude.api.filters.AndFilter;
import latitude.api.filters.ColumnComparisonFilter;
import latitude.api.filters.ColumnContainedInFilter;
import latitude.api.filters.ColumnEqualsArrayFilter;
import latitude.api.filters.ColumnEqualsConstantFilter;
import latitude.api.filters.ColumnIsTrueFilter;
import latitude.api.filters.ColumnRegexMatchFilter;
import latitude.api.filters.ColumnValueComparisonFilter;
import latitude.api.filters.DateColumnEqualsDateFilter;
import latitude.api.filters.DateColumnRangeFilter;
import latitude.api.filters.GeoPolygonFilter;
import latitude.api.filters.GeoRadiusFilter;
import latitude.api.filters.NotFilter;
import latitude.api.filters.NumericColumnRangeFilter;
import latitude.api.filters.OrFilter;

/**
 * None of these methods has a default, so adding one forces every implementation to handle the new
 * filter kind before it compiles.
 */
public interface LatitudeFilterVisitor<T> {
    T visit(OrFilter filter);

    T visit(NumericColumnRangeFilter filter);

    T visit(NotFilter filter);

    T visit(GeoRadiusFilter filter);

    T visit(GeoPolygonFilter filter);

    T visit(DateColumnRangeFilter filter);

    T visit(DateColumnEqualsDateFilter filter);

    T visit(ColumnValueComparisonFilter filter);

    T visit(ColumnIsTrueFilter filter);

    T visit(ColumnRegexMatchFilter filter);

    T visit(ColumnEqualsConstantFilter filter);

    T visit(ColumnEqualsArrayFilter filter);

    T visit(ColumnContainedInFilter filter);

    T visit(ColumnComparisonFilter filter);

    T visit(AndFilter filter);
}
