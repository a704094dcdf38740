/*
 * Describes a column derived from another column whose values are grouped into time buckets in a
 * given time zone. It exposes the source column, bucket, zone and function title. accept()
 * dispatches to the visitor's overload for this type, and create() builds the concrete
 * TimeBucketColumnInfoV1.
 */
package latitude.api.column.time;

import java.util.Optional;
import java.util.Set;

import latitude.api.TimeBucket;
import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A column whose values are those of another column, bucketed by a {@link TimeBucket} in a time zone.
 */
public interface TimeBucketColumnInfo extends ColumnInfo {

    enum TimeBucketFunctionTitle {
        UDF,
        GET_NAME;
    }

    ColumnInfo getColumn();

    TimeBucket getTimeBucket();

    String getTimeZone();

    TimeBucketFunctionTitle getFunctionTitle();

    @Override
    @JsonIgnore
    String getName();

    @Override
    @JsonIgnore
    Set<ColumnAttribute> getAttributes();

    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    /**
     * Always passes GET_NAME as the function title, so instances made here never fall back to the
     * UDF default that the constructor applies to an empty value.
     */
    static TimeBucketColumnInfo create(
            ColumnInfo columnInfo, TimeBucket timeBucket, String timeZone) {
        return new TimeBucketColumnInfoV1(
                columnInfo,
                timeBucket,
                timeZone,
                Optional.of(TimeBucketFunctionTitle.GET_NAME));
    }
}
