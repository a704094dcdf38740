/*
 * Describes reading a table, identified by a TableRid, on a named branch at an as-of timestamp. It
 * is an Immutables value that Jackson reads and writes under the type name "table".
 * allowQueryingLaterThanAsOf defaults to true, and it decides through asofToQuery whether the
 * as-of time is actually applied. rid ignores its instance argument and returns the table's own
 * identifier.
 */
package latitude.api.description;

import java.time.OffsetDateTime;
import java.util.Optional;

import latitude.api.path.TableRid;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonFormat;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonDeserialize(as = ImmutableLatitudeTableSetDescription.class)
@JsonSerialize(as = ImmutableLatitudeTableSetDescription.class)
@JsonTypeName(value = "table")
@Value.Immutable
public interface LatitudeTableSetDescription extends LatitudeInitialSetDescription {

    TableRid tableRid();

    String branch();

    /**
     * Written with millisecond precision and an offset, using the pattern letters shown.
     */
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
    OffsetDateTime asof();

    @Value.Default
    default boolean allowQueryingLaterThanAsOf() {
        return true;
    }

    /**
     * Gets the asof view of the dataset that should be queried. If
     * allowQueryingLaterThanAsOf is false it gets the asof, otherwise
     * it returns empty.
     */
    @Value.Lazy
    default Optional<OffsetDateTime> asofToQuery() {
        // Computed once on first call because of @Value.Lazy. With the default true the result is
        // Optional.empty(); setting the flag to false yields Optional.of(asof()).
        return allowQueryingLaterThanAsOf() ? Optional.empty() : Optional.of(asof());
    }

    @Override
    default ResourceIdentifier rid(String instance) {
        return tableRid().getRid();
    }

    @Override
    default <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        return visitor.visit(this);
    }

    static Builder builder() {
        return new Builder();
    }

    class Builder extends ImmutableLatitudeTableSetDescription.Builder {}
}
