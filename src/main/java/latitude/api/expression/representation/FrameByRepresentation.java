/*
 * Renders a window frame specification as "<frame-by type name> BETWEEN <start> AND <end>". Each
 * bound is formatted by FrameRepresentation with the default expression builder.
 */
package latitude.api.expression.representation;

import latitude.api.expression.FrameBy;

public final class FrameByRepresentation {

    private final FrameBy frameBy;

    public FrameByRepresentation(FrameBy frameBy) {
        this.frameBy = frameBy;
    }

    @Override
    public String toString() {
        return frameBy.type().name()
                + " BETWEEN "
                + FrameRepresentation.create(frameBy.start()).toString()
                + " AND "
                + FrameRepresentation.create(frameBy.end()).toString();
    }
}
