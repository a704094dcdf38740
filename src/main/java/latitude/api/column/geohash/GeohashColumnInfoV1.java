/*
 * Defines a geohash column whose only stored values are the two source columns, the precision and
 * the identifier. ImmutableGeohashColumnInfoV1 implements them, and JSON is read and written
 * through it. Every other property is derived from the source columns and marked JsonIgnore, so
 * only those four keys reach JSON. Instances come from of, which passes to the generated of; that
 * factory rejects null columns and a null identifier.
 */
package latitude.api.column.geohash;

import com.palantir.logsafe.Unsafe;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.ColumnInfo;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Derived Geohash column, computed from a latitude column and a longitude column.
 */
@Unsafe
@Value.Immutable
@JsonSerialize(as = ImmutableGeohashColumnInfoV1.class)
@JsonDeserialize(as = ImmutableGeohashColumnInfoV1.class)
public abstract class GeohashColumnInfoV1 implements GeohashColumnInfo {

    @Override
    @Value.Parameter
    public abstract ColumnInfo getLatitudeColumn();

    @Override
    @Value.Parameter
    public abstract ColumnInfo getLongitudeColumn();

    @Override
    @Value.Parameter
    public abstract int getPrecision();

    /**
     * The order of the Value.Parameter declarations sets the argument order of of: latitude,
     * longitude, precision, identifier.
     */
    @Override
    @Value.Parameter
    public abstract String getIdentifier();

    @JsonIgnore
    @Override
    public final Set<ColumnAttribute> getAttributes() {
        // Builds a new set on each call: the number attributes plus GEOHASH. The set removes
        // duplicates if GEOHASH is already among them.
        return ImmutableSet.<ColumnAttribute>builder()
                .addAll(ColumnAttribute.getNumberAttributes())
                .add(ColumnAttribute.GEOHASH)
                .build();
    }

    @JsonIgnore
    @Override
    public final List<Typeclass> getTypeclasses() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public final List<String> getSourceTables() {
        // Joins the tables in order, latitude first, without removing duplicates: if both sources
        // come from table t, the result is [t, t].
        return ImmutableList.<String>builder()
                .addAll(getLatitudeColumn().getSourceTables())
                .addAll(getLongitudeColumn().getSourceTables())
                .build();
    }

    @JsonIgnore
    @Override
    public final String getGroup() {
        // Returns a group only when both sources agree. Groups a and a give a, groups a and b give
        // null, and two null groups give null.
        return Objects.equals(getLatitudeColumn().getGroup(), getLongitudeColumn().getGroup())
                ? getLatitudeColumn().getGroup()
                : null;
    }

    @JsonIgnore
    @Override
    public final String getName() {
        // A latitude column named lat and a longitude column named lon produce
        // geohash_of_lat_and_lon. The name is recomputed from the source names on each call.
        return "geohash_of_" + getLatitudeColumn().getName() + "_and_" + getLongitudeColumn().getName();
    }

    @Unsafe
    @JsonIgnore
    @Override
    public final String getDescription() {
        return "Geohash of " + getLatitudeColumn().getName() + " and " + getLongitudeColumn().getName();
    }

    @JsonIgnore
    @Override
    public final boolean isValid() {
        // Checks only that both source columns are present; the precision is not checked.
        return getLatitudeColumn() != null && getLongitudeColumn() != null;
    }

    /**
     * Public static factory method
     */
    public static GeohashColumnInfoV1 of(
            ColumnInfo latitudeColumn, ColumnInfo longitudeColumn, int precision, String identifier) {
        // Returns the generated immutable type, which throws NullPointerException for a null
        // column or identifier.
        return ImmutableGeohashColumnInfoV1.of(latitudeColumn, longitudeColumn, precision, identifier);
    }
}
