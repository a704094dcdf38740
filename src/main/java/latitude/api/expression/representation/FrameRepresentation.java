/*
 * Formats one window frame bound as text. A CURRENT_ROW frame gives "CURRENT ROW"; any other frame
 * gives its range text, a space, then its type name.
 */
package latitude.api.expression.representation;

import latitude.api.expression.Frame;
import latitude.api.expression.ParameterLiteral;

public final class FrameRepresentation {

    private final Frame frame;
    private final ExpressionStringBuilder expressionStringBuilder;

    public static FrameRepresentation create(Frame frame) {
        return new FrameRepresentation(frame, ExpressionStringBuilder.DEFAULT);
    }

    private FrameRepresentation(Frame frame, ExpressionStringBuilder expressionStringBuilder) {
        this.frame = frame;
        this.expressionStringBuilder = expressionStringBuilder;
    }

    @Override
    public String toString() {
        if (frame.type().equals(Frame.FrameType.CURRENT_ROW)) {
            return "CURRENT ROW";
        }

        // A present range is wrapped as a ParameterLiteral and rendered by the builder. An empty
        // range gives "UNBOUNDED", so the result is "UNBOUNDED " followed by the frame type name.
        String range =
                frame.range().map(ParameterLiteral::of).map(expressionStringBuilder).orElse("UNBOUNDED");
        return range + " " + frame.type().name();
    }
}
