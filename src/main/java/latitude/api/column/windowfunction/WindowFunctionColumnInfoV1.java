/*
 * Holds one window-function column as read from JSON. The constructor checks that the window
 * bounds come as a pair, then wraps the nullable column, name, ordering and partitioning inputs in
 * Optionals. Getters unwrap these back to null where the interface allows nullable values, and
 * attributes, typeclasses, source tables and group are taken from the wrapped column when it is
 * present. Window bounds are kept as strings and parsed to longs on each call.
 */
package latitude.api.column.windowfunction;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import latitude.api.aggregates.LatitudeAggregate;
import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.javax.annotation.Nullable;

public final class WindowFunctionColumnInfoV1 implements WindowFunctionColumnInfo {
    private final LatitudeAggregate.AggregateType aggregateType;
    private final Optional<ColumnInfo> column;
    private final Optional<String> identifier;
    private final Optional<ColumnInfo> orderBy;
    private final Optional<ColumnInfo> partitionBy;
    private final String windowStart;
    private final String windowEnd;

    public WindowFunctionColumnInfoV1(
            @JsonProperty("aggregateType") LatitudeAggregate.AggregateType aggregateType,
            @Nullable @JsonProperty("column") ColumnInfo column,
            @JsonProperty("name") String identifier,
            @Nullable @JsonProperty("orderBy") ColumnInfo orderBy,
            @Nullable @JsonProperty("partitionBy") ColumnInfo partionBy,
            @JsonProperty("windowStart") String windowStart,
            @JsonProperty("windowEnd") String windowEnd) {
        // Accepts both bounds or neither. For start "1" and end null the check fails and the
        // message names the end boundary. The message string is built on every construction, even
        // when the check passes.
        ContourExceptions.client400PreconditionWithSafeMessage(
                ((windowStart == null) && (windowEnd == null)) || ((windowStart != null) && (windowEnd != null)),
                String.format("Window function must have BOTH start and end boundaries, or neither. Missing: %s.",
                        windowStart == null ? "start boundary" : "end boundary")
        );

        this.aggregateType = aggregateType;
        this.column = Optional.ofNullable(column);
        this.identifier = Optional.ofNullable(identifier);
        this.orderBy = Optional.ofNullable(orderBy);
        this.partitionBy = Optional.ofNullable(partionBy);
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    /**
     * Null maps to empty, and any other text goes through Long.valueOf. So "-3" gives
     * Optional.of(-3L), while a non-numeric bound throws NumberFormatException when read, not in
     * the constructor.
     */
    private Optional<Long> parseNullableLong(String windowBound){
        if (windowBound == null){
            return Optional.empty();
        } else {
            return Optional.of(Long.valueOf(windowBound));
        }
    }

    @Override
    public boolean isValid() {
        // Partitioning and window bounds are optional here; aggregate type, source column, name
        // and ordering must all be set.
        return aggregateType != null && column.isPresent() && identifier.isPresent() && orderBy.isPresent();
    }

    @Override
    public LatitudeAggregate.AggregateType getAggregateType() {
        return aggregateType;
    }

    @Override
    public ColumnInfo getColumn() {
        return column.orElse(null);
    }

    @Override
    public Optional<ColumnInfo> getOrderBy() {
        return orderBy;
    }

    @Override
    public Optional<ColumnInfo> getPartitionBy() {
        return partitionBy;
    }

    @Override
    public String getWindowStart() {
        return windowStart;
    }

    /**
     * Excluded from JSON so only the string bound is written; the long is recomputed from it.
     */
    @Override
    @JsonIgnore
    public Optional<Long> getWindowStartLong() {
        return parseNullableLong(windowStart);
    }

    @Override
    public String getWindowEnd() {
        return windowEnd;
    }

    @Override
    @JsonIgnore
    public Optional<Long> getWindowEndLong() {
        return parseNullableLong(windowEnd);
    }

    /**
     * Serialized as "name", the key the constructor reads the identifier from, so the identifier
     * survives a round trip. getIdentifier returns the same value but is ignored by JSON.
     */
    @Nullable
    @Override
    public String getName() {
        return identifier.orElse(null);
    }

    @Nullable
    @JsonIgnore
    @Override
    public String getDescription() {
        return null;
    }

    /**
     * Returns null, not an empty set, when there is no source column; typeclasses, source tables
     * and group behave the same way.
     */
    @Nullable
    @JsonIgnore
    @Override
    public Set<ColumnAttribute> getAttributes() {
        return column.isPresent() ? column.get().getAttributes() : null;
    }

    @Nullable
    @JsonIgnore
    @Override
    public List<Typeclass> getTypeclasses() {
        return column.isPresent() ? column.get().getTypeclasses() : null;
    }

    /**
     * Empty whether or not a source column is present.
     */
    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Nullable
    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return column.isPresent() ? column.get().getSourceTables() : null;
    }

    @Nullable
    @JsonIgnore
    @Override
    public String getGroup() { return column.isPresent() ? column.get().getGroup() : null; }

    @JsonIgnore
    @Override
    public String getIdentifier() {
        return identifier.orElse(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so another implementation of the interface never equals
        // this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        WindowFunctionColumnInfoV1 that = (WindowFunctionColumnInfoV1) obj;
        // Optional fields compare their contents, so two instances wrapping equal columns match.
        return aggregateType == that.aggregateType
                && Objects.equals(column, that.column)
                && Objects.equals(identifier, that.identifier)
                && Objects.equals(orderBy, that.orderBy)
                && Objects.equals(partitionBy, that.partitionBy)
                && Objects.equals(windowStart, that.windowStart)
                && Objects.equals(windowEnd, that.windowEnd);
    }

    @Override
    public int hashCode() {
        return Objects.hash(aggregateType, column, identifier, orderBy, partitionBy, windowStart, windowEnd);
    }
}
