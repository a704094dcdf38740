/*
 * Describes one aggregate expression (a column, an aggregate type and an alias) as an abstract
 * value whose Immutables-generated class, ImmutableLatitudeAggregate, is what Jackson reads and
 * writes. The JSON "column" field fills serializedColumn(), while callers read column(), which is
 * derived from that stored column and the type, and the generated class calls validate() after it
 * constructs each instance.
 */
package latitude.api.aggregates;

import latitude.api.column.ColumnInfo;
import latitude.api.column.basic.BasicColumnInfoUtils;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(
        as = ImmutableLatitudeAggregate.class
)
@JsonSerialize(
        as = ImmutableLatitudeAggregate.class
)
@Value.Immutable
public abstract class LatitudeAggregate {
    public LatitudeAggregate() {
    }

    @JsonIgnore
    @Value.Derived
    public ColumnInfo column() {
        // COUNT ignores any stored column and uses ALL, so {column: null, type: COUNT} still has a
        // column; every other type returns the stored column as is, possibly null.
        return this.type() == LatitudeAggregate.AggregateType.COUNT ? BasicColumnInfoUtils.ALL : this.serializedColumn();
    }

    @Nullable
    @JsonProperty("column")
    @Value.Parameter
    protected abstract ColumnInfo serializedColumn();

    @Value.Parameter
    public abstract LatitudeAggregate.AggregateType type();

    @Value.Parameter
    public abstract String alias();

    @Value.Check
    protected void validate() {
        // A missing column on a non-COUNT aggregate becomes a client 400 error with a message that
        // is safe to show.
        ContourExceptions.client400CheckNotNullWithSafeMessage(this.column(), "Column cannot be null unless aggregateType is COUNT.");
    }

    public static LatitudeAggregate of(ColumnInfo valueColumn, LatitudeAggregate.AggregateType aggregateType, String alias) {
        return ImmutableLatitudeAggregate.of(valueColumn, aggregateType, alias);
    }

    public static LatitudeAggregate.Builder builder() {
        return new LatitudeAggregate.Builder();
    }

    public static enum AggregateType {
        SUM,
        MIN,
        MAX,
        COUNT,
        APPROXIMATE_COUNT_DISTINCT,
        COUNT_DISTINCT,
        STDEV,
        MEAN,
        MEDIAN,
        VARIANCE,
        NO_OP,
        NULL_COUNT,
        PERCENT_NULL;

        private AggregateType() {
        }

        /**
         * True only for COUNT, the one type whose column() does not read the stored column.
         */
        public boolean isNoArgument() {
            return this == COUNT;
        }
    }

    /**
     * The generated builder's constructor throws unless the object is this subclass, so this is
     * the only builder that can be created.
     */
    public static final class Builder extends ImmutableLatitudeAggregate.Builder {
        public Builder() {
        }
    }
}
