/*
 * Base type for filters, serialized to and from JSON polymorphically. Jackson writes an "@class"
 * property whose value is the name listed for the concrete class, and reads that property back to
 * choose which class to build. Callers act on a filter through accept, which hands it to the
 * matching visit method of a LatitudeFilterVisitor.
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
import latitude.api.filters.GeoRadiusFilter;
import latitude.api.filters.ImmutableGeoPolygonFilter;
import latitude.api.filters.NotFilter;
import latitude.api.filters.NumericColumnRangeFilter;
import latitude.api.filters.OrFilter;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "@class")
@JsonSubTypes({
    @Type(value = AndFilter.class, name = "latitude.api.filters.AndFilter"),
    @Type(value = ColumnComparisonFilter.class, name = "latitude.api.filters.ColumnComparisonFilter"),
    @Type(value = ColumnContainedInFilter.class, name = "latitude.api.filters.ColumnContainedInFilter"),
    @Type(value = ColumnEqualsArrayFilter.class, name = "latitude.api.filters.ColumnEqualsArrayFilter"),
    @Type(value = ColumnEqualsConstantFilter.class, name = "latitude.api.filters.ColumnEqualsConstantFilter"),
    @Type(value = ColumnRegexMatchFilter.class, name = "latitude.api.filters.ColumnRegexMatchFilter"),
    @Type(value = ColumnValueComparisonFilter.class, name = "latitude.api.filters.ColumnValueComparisonFilter"),
    @Type(value = ColumnIsTrueFilter.class, name = "latitude.api.filters.ColumnIsTrueFilter"),
    @Type(value = DateColumnEqualsDateFilter.class, name = "latitude.api.filters.DateColumnEqualsDateFilter"),
    @Type(value = DateColumnRangeFilter.class, name = "latitude.api.filters.DateColumnRangeFilter"),
    @Type(value = GeoRadiusFilter.class, name = "latitude.api.filters.GeoRadiusFilter"),
    @Type(value = ImmutableGeoPolygonFilter.class, name = "latitude.api.filters.ImmutableGeoPolygonFilter"),
    @Type(value = NotFilter.class, name = "latitude.api.filters.NotFilter"),
    @Type(value = NumericColumnRangeFilter.class, name = "latitude.api.filters.NumericColumnRangeFilter"),
    @Type(value = OrFilter.class, name = "latitude.api.filters.OrFilter"),
})
public interface LatitudeFilter {
    // Kept out of JSON so this getter is not written as a "type" property; the "@class" property
    // alone identifies the subtype.
    @JsonIgnore
    String getType();

    // Double dispatch: an implementation calls visitor.visit(this), and overload resolution on its
    // own static type picks the method.
    @JsonIgnore
    <T, V extends LatitudeFilterVisitor<T>> T accept(V visitor);
}
