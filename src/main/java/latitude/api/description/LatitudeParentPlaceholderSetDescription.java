/*
 * Defines an Immutables value that stands in for a parent set description and may remember the
 * parent it replaces. Jackson reads and writes it through the generated class under the type name
 * "parentPlaceholder". Two factories build it: empty() leaves the original parent absent, and of()
 * wraps whatever parent it is given.
 */
package latitude.api.description;

import java.util.Optional;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeName;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.immutables.value.Value;

@JsonTypeName("parentPlaceholder")
@JsonSerialize(as = ImmutableLatitudeParentPlaceholderSetDescription.class)
@JsonDeserialize(as = ImmutableLatitudeParentPlaceholderSetDescription.class)
@Value.Immutable
public abstract class LatitudeParentPlaceholderSetDescription implements LatitudeSetDescription {

    /**
     * Absent for values built by empty(), and also for values built by of(null).
     */
    public abstract Optional<LatitudeSetDescription> originalParent();

    public static LatitudeParentPlaceholderSetDescription empty() {
        return ImmutableLatitudeParentPlaceholderSetDescription.builder()
                .build();
    }

    /**
     * Because of Optional.ofNullable, passing null gives the same absent originalParent that
     * empty() produces.
     */
    public static LatitudeParentPlaceholderSetDescription of(@Nullable LatitudeSetDescription originalParent) {
        return ImmutableLatitudeParentPlaceholderSetDescription.builder()
                .originalParent(Optional.ofNullable(originalParent))
                .build();
    }

    @Override
    public <T, V extends LatitudeSetDescriptionVisitor<T>> T accept(V visitor) {
        // Dispatches to the placeholder overload of the visitor.
        return visitor.visit(this);
    }
}
