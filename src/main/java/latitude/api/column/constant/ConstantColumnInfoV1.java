/*
 * Deprecated form of the constant column that stores the value fields and its typeclasses as plain
 * strings. When Jackson reads JSON into this class, it runs the ConstantColumnUpdater converter
 * named in JsonDeserialize on the result, and that converter's type parameters take a V1 object to
 * a ConstantColumnInfoV2. asLatestVersion builds that V2 by copying the three values and passing
 * the string typeclasses through Typeclass.legacyFallback. The value fields drive retrieveValue,
 * the numeric attributes and equality.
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
import latitude.api.versioned.VersionUpdatingConverter;
import latitude.api.versioned.Versioned;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonProperty;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.google.common.base.MoreObjects;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.com.google.common.collect.ImmutableSet;

@JsonDeserialize(converter = ConstantColumnInfoV1.ConstantColumnUpdater.class)
@Deprecated
public final class ConstantColumnInfoV1 implements Versioned<ConstantColumnInfoV2>, ConstantColumnInfo {
    private final Long longValue;
    private final Double doubleValue;
    private final String stringValue;
    /**
     * Raw typeclass names; null when JSON omits the property, which getTypeclasses turns into an
     * empty list.
     */
    private final List<String> typeclasses;

    /**
     * This code-facing constructor sets typeclasses to an empty list instead of leaving them null.
     */
    public ConstantColumnInfoV1(Long longValue, Double doubleValue, String stringValue) {
        this.longValue = longValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.typeclasses = Collections.emptyList();
    }

    @JsonCreator
    public ConstantColumnInfoV1(
            @JsonProperty("longValue") Long longValue,
            @JsonProperty("doubleValue") Double doubleValue,
            @JsonProperty("stringValue") String stringValue,
            @JsonProperty("typeclasses") List<String> typeclasses) {
        this.longValue = longValue;
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.typeclasses = typeclasses;
    }

    /**
     * The single-value constructors set exactly one field, so retrieveValue and getAttributes see
     * that kind; e.g. new ConstantColumnInfoV1(5L) yields NUMERIC and SUMMABLE.
     */
    public ConstantColumnInfoV1(long longValue) {
        this(longValue, null, null);
    }

    public ConstantColumnInfoV1(double doubleValue) {
        this(null, doubleValue, null);
    }

    public ConstantColumnInfoV1(String stringValue) {
        this(null, null, stringValue);
    }

    @Override
    public Long getLongValue() {
        return longValue;
    }

    @Override
    public Double getDoubleValue() {
        return doubleValue;
    }

    @Override
    public String getStringValue() {
        return stringValue;
    }

    @JsonIgnore
    @Override
    public String getName() {
        return "Constant";
    }

    @JsonIgnore
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public List<Typeclass> getTypeclasses() {
        if (typeclasses != null) {
            return Typeclass.legacyFallback(typeclasses);
        }
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<JoinMetadata> getJoinMetadataList() {
        return Collections.emptyList();
    }

    @JsonIgnore
    @Override
    public List<String> getSourceTables() {
        return ImmutableList.of();
    }

    @JsonIgnore
    @Override
    public String getGroup() {
        return null;
    }

    @Override
    @JsonIgnore
    public Object retrieveValue() {
        // Fields are tried in the order long, double, string, so when several are set the first
        // wins, e.g. 5L with 2.5 returns 5L; with all three null it throws a server error.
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
    public Set<ColumnAttribute> getAttributes() {
        // Either numeric field makes the column NUMERIC and SUMMABLE; a string-only constant gets
        // no attributes.
        if (longValue != null || doubleValue != null) {
            return ImmutableSet.of(ColumnAttribute.NUMERIC, ColumnAttribute.SUMMABLE);
        }
        return Collections.emptySet();
    }

    @Override
    public int hashCode() {
        // Hashes the converted lists returned by getTypeclasses, matching equals, which compares
        // those same converted lists rather than the raw strings.
        return Objects.hash(longValue, doubleValue, stringValue, getTypeclasses());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ConstantColumnInfoV1 other = (ConstantColumnInfoV1) obj;

        return Objects.equals(getAttributes(), other.getAttributes())
                && Objects.equals(getDoubleValue(), other.getDoubleValue())
                && Objects.equals(getLongValue(), other.getLongValue())
                && Objects.equals(getStringValue(), other.getStringValue())
                && Objects.equals(getTypeclasses(), other.getTypeclasses());
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("longValue", longValue)
                .add("doubleValue", doubleValue)
                .add("stringValue", stringValue)
                .add("typeclasses", typeclasses)
                .toString();
    }

    /**
     * Copies the three values unchanged; the typeclasses go to legacyFallback straight from the
     * raw field.
     */
    @Override
    public ConstantColumnInfoV2 asLatestVersion() {
        return new ConstantColumnInfoV2(longValue, doubleValue, stringValue,
                Typeclass.legacyFallback(typeclasses));
    }

    /**
     * Declares the V1-to-V2 pair for VersionUpdatingConverter; its body is empty, so all of its
     * behaviour comes from that superclass.
     */
    static class ConstantColumnUpdater
            extends VersionUpdatingConverter<ConstantColumnInfoV1, ConstantColumnInfoV2> {}
}
