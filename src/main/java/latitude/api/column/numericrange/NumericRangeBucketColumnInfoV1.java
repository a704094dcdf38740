/*
 * Immutable, JSON-mapped implementation of the numeric range bucket column. The constructor
 * validates the bucket count, the bound order and the scale, and defaults the detail flag to
 * false. Only the six constructor values are serialized, while name, attributes, source tables and
 * group are read through from the wrapped column. Equality, hashing and toString all cover the
 * same six fields.
 */
package latitude.api.column.numericrange;

import com.palantir.logsafe.Preconditions;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;

public final class NumericRangeBucketColumnInfoV1 implements NumericRangeBucketColumnInfo {
    private final ColumnInfo column;
    private final OptionalDouble min;
    private final OptionalDouble max;
    private final int numBuckets;
    private final Scale scale;
    private final boolean returnDetailedBucketInformation;

    /**
     * Jackson builds instances here from column, min, max, numBuckets, scale and
     * returnDetailedBucketInformation, and the public getters write these back under the same
     * names.
     */
    @JsonCreator
    public NumericRangeBucketColumnInfoV1(
            @JsonProperty("column") ColumnInfo column,
            @JsonProperty("min") OptionalDouble min,
            @JsonProperty("max") OptionalDouble max,
            @JsonProperty("numBuckets") int numBuckets,
            @JsonProperty("scale") Scale scale,
            @JsonProperty("returnDetailedBucketInformation") Optional<Boolean> returnDetailedBucketInformation) {
        // Checks run in order: bucket count, then bounds, then scale.
        ContourExceptions.client400PreconditionWithSafeMessage(
                numBuckets > 0,
                "Number of buckets for range bucket column must be greater than 0.");

        // Bounds are compared only when both are present, and equal bounds pass. For example, min
        // 5 with max 5 is accepted, while min 5 with max 3 is rejected.
        ContourExceptions.client400PreconditionWithSafeMessage(
                !min.isPresent() || !max.isPresent() || max.getAsDouble() >= min.getAsDouble(),
                String.format("Badly formed numeric range: max (%s) < min (%s).", max, min));

        this.column = column;
        this.min = min;
        this.max = max;
        this.numBuckets = numBuckets;
        this.scale = Preconditions.checkNotNull(scale, "Scale must be defined");
        // An empty flag becomes false, so a builder that never set it yields false.
        this.returnDetailedBucketInformation = returnDetailedBucketInformation.orElse(false);
    }

    @Override
    public ColumnInfo getColumn() {
        return column;
    }

    @Override
    public OptionalDouble getMin() {
        return min;
    }

    @Override
    public OptionalDouble getMax() {
        return max;
    }

    @Override
    public int getNumBuckets() {
        return numBuckets;
    }

    @Override
    public Scale getScale() {
        return scale;
    }

    @Override
    public boolean getReturnDetailedBucketInformation() {
        return returnDetailedBucketInformation;
    }

    /**
     * This getter and the other ignored getters below are not serialized. Name, attributes, source
     * tables and group come from the wrapped column each time they are called.
     */
    @Override
    @JsonIgnore
    public String getName() {
        return column.getName();
    }

    /**
     * No description of its own is kept, so this always returns null.
     */
    @Override
    @JsonIgnore
    public String getDescription() {
        return null;
    }

    @Override
    @JsonIgnore
    public Set<ColumnAttribute> getAttributes() {
        return column.getAttributes();
    }

    /**
     * Bucket columns report no typeclasses and no join metadata, whatever the wrapped column has.
     */
    @Override
    @JsonIgnore
    public List<Typeclass> getTypeclasses() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Override
    @JsonIgnore
    public List<String> getSourceTables() {
        return column.getSourceTables();
    }

    @Override
    @JsonIgnore
    public String getGroup() {
        return column.getGroup();
    }

    /**
     * Hashes the same six fields that equals compares, which keeps the two consistent. LogScale
     * compares equal by base, and LinearScale by its single instance.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                column,
                min,
                max,
                numBuckets,
                scale,
                returnDetailedBucketInformation
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        NumericRangeBucketColumnInfoV1 that = (NumericRangeBucketColumnInfoV1) obj;
        // Compares through the getters, and OptionalDouble equality treats two empty bounds as
        // equal.
        return Objects.equals(getColumn(), that.getColumn())
                && Objects.equals(getMin(), that.getMin())
                && Objects.equals(getMax(), that.getMax())
                && getNumBuckets() == that.getNumBuckets()
                && Objects.equals(getScale(), that.getScale())
                && getReturnDetailedBucketInformation() == that.getReturnDetailedBucketInformation();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("column", column)
                .add("min", min)
                .add("max", max)
                .add("numBuckets", numBuckets)
                .add("scale", scale)
                .add("returnDetailedBucketInformation", returnDetailedBucketInformation)
                .toString();
    }
}
