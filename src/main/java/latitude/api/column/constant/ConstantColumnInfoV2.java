/*
 * Current form of the constant column, holding a Long, Double or String value plus a list of
 * Typeclass objects. The class itself is not final, but nearly every method is, and equals
 * requires the exact same runtime class, so a subclass instance never equals a
 * ConstantColumnInfoV2. retrieveValue, getAttributes and equality derive from the three value
 * fields in the same way as the deprecated V1, while typeclasses are stored and returned without
 * conversion.
 */
package latitude.api.column.constant;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import latitude.api.column.ColumnAttribute;
import latitude.api.column.join.JoinMetadata;
import latitude.api.column.typeclass.Typeclass;
import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;
import shadow.palantir.driver.javax.annotation.Nullable;

public class ConstantColumnInfoV2 implements ConstantColumnInfo {
    private final Long longValue;
    private final Double doubleValue;
    private final String stringValue;
    private final List<Typeclass> typeclasses;

    @JsonCreator
    public ConstantColumnInfoV2(
            @JsonProperty("longValue") @Nullable Long longValue,
            @JsonProperty("doubleValue") @Nullable Double doubleValue,
            @JsonProperty("stringValue") @Nullable String stringValue,
            @JsonProperty("typeclasses") List<Typeclass> typeclasses) {
        this.longValue = longValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.typeclasses = typeclasses;
    }

    /**
     * The single-value constructors pass an empty immutable typeclass list, so objects built in
     * code never hold null typeclasses.
     */
    public ConstantColumnInfoV2(Long longValue) {
        this(longValue, null, null, ImmutableList.of());
    }

    public ConstantColumnInfoV2(Double doubleValue) {
        this(null, doubleValue, null, ImmutableList.of());
    }

    public ConstantColumnInfoV2(String stringValue) {
        this(null, null, stringValue, ImmutableList.of());
    }

    @Override
    public final Long getLongValue() {
        return longValue;
    }

    @Override
    public final Double getDoubleValue() {
        return doubleValue;
    }

    @Override
    public final String getStringValue() {
        return stringValue;
    }

    @Nullable
    @Override
    public final List<Typeclass> getTypeclasses() {
        return typeclasses;
    }

    /**
     * Not final, unlike the other overrides, so a subclass can supply its own join metadata.
     */
    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @Nullable
    @JsonIgnore
    @Override
    public final List<String> getSourceTables() {
        return ImmutableList.of();
    }

    @Nullable
    @JsonIgnore
    @Override
    public final String getGroup() {
        return null;
    }

    @JsonIgnore
    @Override
    public final String getName() {
        return "Constant";
    }

    @JsonIgnore
    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final Object retrieveValue() {
        // Checks long, then double, then string, so a constant with several values set yields the
        // first; e.g. (7L, 1.5, "x") returns 7L, and all-null values throw a server error.
        if (longValue != null) {
            return longValue;
        }

        if (doubleValue != null) {
            return doubleValue;
        }

        if (stringValue != null) {
            return stringValue;
        }

        throw ContourExceptions.server500("ConstantColumn must have a non-null value.");
    }

    @JsonIgnore
    @Override
    public final Set<ColumnAttribute> getAttributes() {
        // Either numeric value gives NUMERIC and SUMMABLE; a string-only or all-null constant
        // gives an empty set.
        if (longValue != null || doubleValue != null) {
            return ImmutableSet.of(ColumnAttribute.NUMERIC, ColumnAttribute.SUMMABLE);
        }
        return Collections.emptySet();
    }

    @Override
    public final int hashCode() {
        // Uses the raw typeclasses field; because attributes follow from the value fields, equal
        // objects still get equal hashes.
        return Objects.hash(longValue, doubleValue, stringValue, typeclasses);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConstantColumnInfoV2 other = (ConstantColumnInfoV2) obj;

        // Attributes are compared before the values; equal values already imply equal attributes,
        // but this check lets objects of different numeric and non-numeric kinds fail first.
        return Objects.equals(getAttributes(), other.getAttributes())
                && Objects.equals(getDoubleValue(), other.getDoubleValue())
                && Objects.equals(getLongValue(), other.getLongValue())
                && Objects.equals(getStringValue(), other.getStringValue())
                && Objects.equals(getTypeclasses(), other.getTypeclasses());
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("longValue", longValue)
                .add("doubleValue", doubleValue)
                .add("stringValue", stringValue)
                .add("typeclasses", typeclasses)
                .toString();
    }
}
