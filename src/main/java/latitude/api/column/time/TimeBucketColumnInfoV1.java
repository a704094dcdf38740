/*
 * Holds an immutable time-bucketed column built from a source column, a bucket, a zone and a
 * function title. Name, description, attributes, typeclasses, join metadata, source tables and
 * group are all computed on demand from the source column and the bucket. None of these derived
 * values is stored. Only the four fields take part in equality, hashing and toString.
 */
package latitude.api.column.time;

import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.TimeBucket;
import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;
import latitude.api.util.TimeZones;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;

public final class TimeBucketColumnInfoV1 implements TimeBucketColumnInfo {

    private static final SafeLogger log = SafeLoggerFactory.get(TimeBucketColumnInfoV1.class);

    private final ColumnInfo column;
    private final TimeBucket timeBucket;
    private final String timeZone;
    private final TimeBucketFunctionTitle functionTitle;

    /**
     * Arguments are bound by Jackson property name. The null checks on column run before
     * column.getAttributes() and column.getName() dereference it below.
     */
    public TimeBucketColumnInfoV1(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("timeBucket") TimeBucket timeBucket,
            @JsonProperty("timeZone") String timeZone,
            @JsonProperty("functionTitle")
                    Optional<TimeBucketFunctionTitle> functionTitle) {
        ContourExceptions.client400CheckNotNullWithSafeMessage(
                column, "column must not be null.");
        ContourExceptions.client400CheckNotNullWithSafeMessage(
                timeBucket, "timeBucket must not be null.");
        ContourExceptions.client400CheckNotNullWithSafeMessage(
                functionTitle, "functionTitle must not be null.");
        // A source column without the TIME attribute is only logged, not rejected, so non-time
        // columns can still be bucketed. The column name is passed as an unsafe log argument.
        if (column.getAttributes() == null || !column.getAttributes().contains(ColumnAttribute.TIME)) {
            log.warn(
                    "Only columns with the 'time' attribute should be bucketable. Missing 'time' attribute: {}",
                    UnsafeArg.of("columnName", column.getName()));
        }

        this.column = column;
        this.timeBucket = timeBucket;
        // The stored zone is the result of validation and normalization, keyed by the column name,
        // so equals and hashCode compare the normalized form rather than the raw input.
        this.timeZone = TimeZones.validateAndNormalizeTimezone(timeZone, column.getName());
        // An empty Optional becomes UDF. Callers that want GET_NAME must pass it explicitly, as
        // create() does.
        this.functionTitle = functionTitle.orElse(TimeBucketFunctionTitle.UDF);
    }

    @Override
    public ColumnInfo getColumn() {
        return column;
    }

    @Override
    public TimeBucket getTimeBucket() {
        return timeBucket;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public TimeBucketFunctionTitle getFunctionTitle() {
        return functionTitle;
    }

    @Override
    @JsonIgnore
    public String getName() {
        // Joins the source name and the bucket's display name with an underscore. For example, a
        // column "ts" with a bucket whose display name is "Day" gives "ts_Day".
        return column.getName() + "_" + timeBucket.getDisplayName();
    }

    @Unsafe
    @JsonIgnore
    @Override
    public String getDescription() {
        return column.getName() + " bucketed by " + timeBucket.getDisplayName();
    }

    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        // Copies into a fresh HashSet so the removals below never touch the source column's set. A
        // null source set yields an empty result.
        Set<ColumnAttribute> attributes = column.getAttributes() == null
                ? new HashSet<>()
                : new HashSet<>(column.getAttributes());
        // An ordinal bucket turns timestamps into numbers, so the time and date markers are
        // dropped and the number attributes are added. For example, {TIME, DATE} becomes just the
        // number attributes. A non-ordinal bucket returns the source attributes unchanged.
        if (timeBucket.isOrdinal()) {
            attributes.remove(ColumnAttribute.TIME);
            attributes.remove(ColumnAttribute.DATE);

            // an ordinal time bucket yields a numerical column
            attributes.addAll(ColumnAttribute.getNumberAttributes());
        }
        return attributes;
    }

    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        // Only the NONE bucket leaves values as they were, so only then do the source typeclasses
        // still apply. Every other bucket yields an empty list.
        if (this.getTimeBucket() == TimeBucket.NONE) {
            return getColumn().getTypeclasses();
        }
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        // Join metadata is passed through under the same rule as typeclasses: it is kept for NONE
        // and empty for any other bucket.
        if (this.getTimeBucket() == TimeBucket.NONE) {
            return getColumn().getJoinMetadataList();
        }
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return column.getGroup();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("column", column)
                .add("timeBucket", timeBucket)
                .add("timeZone", timeZone)
                .add("functionTitle", functionTitle)
                .toString();
    }

    @Override
    public int hashCode() {
        return Objects.hash(column, timeBucket, timeZone, functionTitle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means only another TimeBucketColumnInfoV1 can be equal, so
        // the cast on the next line cannot fail. The same four fields feed hashCode, which keeps
        // it consistent with equals.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TimeBucketColumnInfo other = (TimeBucketColumnInfo) obj;
        return Objects.equals(this.getColumn(), other.getColumn())
                && Objects.equals(this.getTimeBucket(), other.getTimeBucket())
                && Objects.equals(this.getTimeZone(), other.getTimeZone())
                && Objects.equals(this.getFunctionTitle(), other.getFunctionTitle());
    }
}
