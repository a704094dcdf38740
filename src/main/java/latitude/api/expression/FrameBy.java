/*
 * Pairs a start and an end frame edge with a rows-or-range mode to describe a complete
 * window-function frame. Construction goes through the generated immutable class, whose check
 * rejects an unbounded following start or an unbounded preceding end with a client 400 error.
 */
package latitude.api.expression;

import java.util.Locale;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.org.immutables.value.Value;

@Value.Immutable
@JsonSerialize(as = ImmutableFrameBy.class)
@JsonDeserialize(as = ImmutableFrameBy.class)
public abstract class FrameBy {
    public enum FrameByType {
        RANGE,
        ROWS;

        /**
         * Case-insensitive, so "rows" yields ROWS, while any other text makes valueOf throw
         * IllegalArgumentException.
         */
        public static FrameByType parse(String type) {
            return FrameByType.valueOf(type.toUpperCase(Locale.ROOT));
        }
    }

    @Value.Parameter
    public abstract FrameByType type();

    @Value.Parameter
    public abstract Frame start();

    @Value.Parameter
    public abstract Frame end();

    @Value.Check
    public final void check() {
        // A bounded start such as 2 FOLLOWING passes; only a following start without a range
        // fails, since that frame would begin after every row.
        if (start().type() == Frame.FrameType.FOLLOWING) {
            ContourExceptions.client400PreconditionWithSafeMessage(
                    start().range().isPresent(),
                    "Start frame cannot be unbounded following.");
        }

        // Likewise a bounded end such as 3 PRECEDING is allowed, but an unbounded preceding end
        // would close the frame before any row.
        if (end().type() == Frame.FrameType.PRECEDING) {
            ContourExceptions.client400PreconditionWithSafeMessage(
                    end().range().isPresent(),
                    "End frame cannot be unbounded preceding.");
        }
    }

    public static FrameBy of(FrameByType type, Frame start, Frame end) {
        return ImmutableFrameBy.of(type, start, end);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ImmutableFrameBy.Builder {}
}
