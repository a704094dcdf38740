/*
 * Defines the common base for computed results, which Jackson reads polymorphically by the "@type"
 * property into table, stats or stats-index variants. Callers reach a concrete variant through the
 * unchecked as* casts or through the two accept overloads, one for plain visitors and one for
 * checked-exception visitors. Subclasses are Immutables values that share optional version,
 * warning, computation-metadata and result-id attributes.
 */
package latitude.api.results;

import java.util.Optional;

import latitude.api.results.metadata.ResultComputationMetadata;
import latitude.api.results.metadata.ResultId;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnore;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;
import shadow.palantir.driver.org.immutables.value.Value;
import shadow.palantir.driver.org.joda.time.DateTime;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "@type",
        include = JsonTypeInfo.As.PROPERTY,
        defaultImpl = TableLatitudeResultV1.class)
@JsonSubTypes({
    @JsonSubTypes.Type(TableLatitudeResultV1.class),
    @JsonSubTypes.Type(TableLatitudeResultV2.class),
    @JsonSubTypes.Type(StatsLatitudeResult.class),
    @JsonSubTypes.Type(StatsIndexLatitudeResult.class)
})
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class LatitudeResult {

    // Throws ClassCastException if this result is not a table result; the other as* methods work
    // the same way, so check the type or use accept first.
    public final TableLatitudeResult asTableLatitudeResult() {
        return (TableLatitudeResult) this;
    }

    public final StatsLatitudeResult asStatsLatitudeResult() {
        return (StatsLatitudeResult) this;
    }

    public final StatsIndexLatitudeResult asStatsIndexLatitudeResult() {
        return (StatsIndexLatitudeResult) this;
    }

    // Immutables fills this with the build-time clock when no value is set, and Auxiliary keeps it
    // out of equals, hashCode and toString.
    @Value.Auxiliary
    @Value.Default
    public DateTime getComputedTime() {
        return DateTime.now();
    }

    public abstract Optional<String> getComputedVersion();

    public abstract Optional<String> getWarningMessage();

    public abstract Optional<ResultComputationMetadata> getResultComputationMetadata();

    public abstract Optional<ResultId> getResultId();

    @JsonIgnore
    public abstract LatitudeResult withRandomIdAndNoComputationMetadata();

    @JsonIgnore
    public abstract <T, V extends LatitudeResultVisitor<T>> T accept(V visitor);

    @JsonIgnore
    public abstract <T, V extends ThrowingLatitudeResultVisitor<T, E>, E extends Exception> T accept(V visitor)
            throws E;
}
