/*
 * Describes a derived column that splits an underlying column's numeric values into a fixed number
 * of buckets, with optional outer bounds and a linear or logarithmic scale. The nested builder
 * collects settings in any order, and build() checks the bucket count and required fields before
 * passing everything to NumericRangeBucketColumnInfoV1, whose constructor adds the min/max check.
 * Visitors reach this type through accept.
 */
package latitude.api.column.numericrange;

import com.palantir.logsafe.Preconditions;

import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.ColumnInfoVisitor;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;

public interface NumericRangeBucketColumnInfo extends ColumnInfo {
    /**
     * The underlying column for which to generate buckets.
     */
    ColumnInfo getColumn();

    /**
     * The lower bound on all buckets, if set.
     */
    OptionalDouble getMin();

    /**
     * The upper bound on all buckets, if set.
     */
    OptionalDouble getMax();

    /**
     * The total number of buckets to generate.
     */
    int getNumBuckets();

    /**
     * Specifies the scale of the bucket ranges, either linear or logarithmic.
     */
    Scale getScale();

    /**
     * Whether bucket results should carry extra detail; the V1 implementation treats an unset
     * value as false.
     */
    boolean getReturnDetailedBucketInformation();

    /**
     * Name and attributes are kept out of JSON; the V1 implementation derives both from the
     * underlying column.
     */
    @Override
    @JsonIgnore
    String getName();

    @Override
    @JsonIgnore
    Set<ColumnAttribute> getAttributes();

    /**
     * Calls the visitor overload for this interface type, so visitors handle a bucket column as
     * its own case.
     */
    @Override
    default <T, V extends ColumnInfoVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    /**
     * These constant names match the type names that the Scale JSON mapping uses.
     */
    enum ScaleType {
        LINEAR,
        LOGARITHMIC
    }

    class NumericRangeBucketColumnInfoBuilder {
        private ColumnInfo column;
        private OptionalDouble min = OptionalDouble.empty();
        private OptionalDouble max = OptionalDouble.empty();
        /**
         * Stays 0 unless numBuckets() is called, so build() fails if the count is never set.
         */
        private int numBuckets;
        private Scale scale;
        /**
         * Left empty when unset, so the built column defaults to false.
         */
        private Optional<Boolean> returnDetailedBucketInformation = Optional.empty();

        public static NumericRangeBucketColumnInfoBuilder create() {
            return new NumericRangeBucketColumnInfoBuilder();
        }

        public NumericRangeBucketColumnInfoBuilder column(ColumnInfo column) {
            this.column = column;
            return this;
        }

        public NumericRangeBucketColumnInfoBuilder min(double min) {
            this.min = OptionalDouble.of(min);
            return this;
        }

        public NumericRangeBucketColumnInfoBuilder max(double max) {
            this.max = OptionalDouble.of(max);
            return this;
        }

        public NumericRangeBucketColumnInfoBuilder numBuckets(int numBuckets) {
            this.numBuckets = numBuckets;
            return this;
        }

        public NumericRangeBucketColumnInfoBuilder scale(Scale scale) {
            this.scale = scale;
            return this;
        }

        public NumericRangeBucketColumnInfoBuilder returnDetailedBucketInformation(boolean returnDetailedBucketInformation) {
            this.returnDetailedBucketInformation = Optional.of(returnDetailedBucketInformation);
            return this;
        }

        /**
         * The bucket check runs first, so with nothing set the error is about the count. Column
         * and scale must then be non-null. Min and max are optional, and their order is checked by
         * the V1 constructor, so min(10).max(2) fails there.
         */
        public NumericRangeBucketColumnInfo build() {
            ContourExceptions.client400PreconditionWithSafeMessage(
                    numBuckets > 0,
                    "Number of buckets must be greater than 0.");

            return new NumericRangeBucketColumnInfoV1(
                    Preconditions.checkNotNull(column, "column"),
                    min,
                    max,
                    numBuckets,
                    Preconditions.checkNotNull(scale, "scale"),
                    returnDetailedBucketInformation);
        }
    }
}
