/*
 * Describes the window clause of a function call: an optional partitioning, a list of order-by
 * entries and an optional frame. check() runs as each instance is built and throws a client 400
 * error when the frame and the ordering disagree. empty() builds a window with all three parts
 * absent, and that window passes validation.
 */
package latitude.api.expression;

import java.util.List;
import java.util.Optional;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import shadow.palantir.driver.com.fasterxml.jackson.databind.annotation.JsonSerialize;
import shadow.palantir.driver.com.google.common.collect.ImmutableList;
import shadow.palantir.driver.org.immutables.value.Value;

/**
 * Used to define windows in functions where partitioning, ordering and framing
 * are all supported.
 */
@Value.Immutable
@JsonSerialize(as = ImmutableFunctionWindow.class)
@JsonDeserialize(as = ImmutableFunctionWindow.class)
public abstract class FunctionWindow {
    @Value.Parameter
    public abstract Optional<PartitionBy> partitionBy();

    @Value.Parameter
    public abstract List<OrderBy> orderBys();

    @Value.Parameter
    public abstract Optional<FrameBy> frameBy();

    @Value.Check
    public final void check() {
        // Only a present frame brings in rules. A RANGE frame needs exactly one order by, and any
        // frame needs at least one. The RANGE test runs first, so a RANGE frame with no order bys
        // reports the "exactly 1" message, and a RANGE frame with two order bys fails as well.
        if (this.frameBy().isPresent()) {
            if (this.frameBy().get().type() == FrameBy.FrameByType.RANGE) {
                ContourExceptions.client400PreconditionWithSafeMessage(this.orderBys().size() == 1, "When using a range frame, exactly 1 order by column must be specified.");
            }

            ContourExceptions.client400PreconditionWithSafeMessage(!this.orderBys().isEmpty(), "Window frame cannot be specified without an ORDER BY.");
        }
    }

    public static FunctionWindow of(Optional<PartitionBy> partitionBy, List<OrderBy> orderBys,
            Optional<FrameBy> frameBy) {
        return ImmutableFunctionWindow.of(partitionBy, orderBys, frameBy);
    }

    public static FunctionWindow empty() {
        return ImmutableFunctionWindow.of(Optional.empty(), ImmutableList.of(), Optional.empty());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ImmutableFunctionWindow.Builder { };

}
