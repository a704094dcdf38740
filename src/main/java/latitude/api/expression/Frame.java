/*
 * Describes one edge of a window-function frame as a direction plus an optional distance, where an
 * empty range means the edge is unbounded. The static factories build instances through the
 * generated immutable class, whose check rejects a current-row edge that carries a range with a
 * client 400 error.
 */
package latitude.api.expression;

import java.util.Locale;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;
import latitude.api.parameters.ConcreteValue;
import latitude.api.parameters.Parameter;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.javax.annotation.Nonnull;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableFrame.class)
@JsonDeserialize(as = ImmutableFrame.class)
public abstract class Frame {
    @Value.Parameter
    public abstract Optional<Parameter<Long>> range();

    @Value.Parameter
    public abstract FrameType type();

    @Value.Check
    public final void check() {
        // A current-row edge has no distance, so only preceding and following edges may carry a
        // range.
        if (type().equals(FrameType.CURRENT_ROW)) {
            ContourExceptions.client400PreconditionWithSafeMessage(
                    !range().isPresent(),
                    "Window Function cannot use CURRENT_ROW and include a range.");
        }
    }

    public enum FrameType {
        PRECEDING,
        CURRENT_ROW,
        FOLLOWING;

        public static FrameType parse(String range) {
            // Locale.ROOT keeps the upper-casing independent of the default locale, so names like
            // "preceding" always map to the enum constants.
            String upperRange = range.toUpperCase(Locale.ROOT);
            // Any run of whitespace is accepted between the words, so "current  row" parses;
            // "current_row" skips this branch but valueOf still returns CURRENT_ROW, and any other
            // unknown text makes valueOf throw IllegalArgumentException.
            if (upperRange.matches("CURRENT[\\s]+ROW")) {
                return FrameType.CURRENT_ROW;
            }

            return FrameType.valueOf(upperRange);
        }
    }

    /**
     * With no range, for example unbounded(PRECEDING), the edge reaches every row before the
     * current one.
     */
    public static Frame unbounded(FrameType type) {
        return ImmutableFrame.of(Optional.empty(), type);
    }

    public static Frame bounded(long range, FrameType type) {
        // Wraps the literal as a concrete parameter so both overloads store the same
        // Optional<Parameter<Long>> form.
        return bounded(ConcreteValue.of(range), type);
    }

    public static Frame bounded(@Nonnull Parameter<Long> range, FrameType type) {
        return ImmutableFrame.of(Optional.of(range), type);
    }

    public static Builder builder() {
        return new Builder();
    }


    public static class Builder extends ImmutableFrame.Builder {}
}
