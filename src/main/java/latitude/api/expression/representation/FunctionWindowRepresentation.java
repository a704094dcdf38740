/*
 * Renders a function's window clause as " OVER (", then optional PARTITION BY, ORDER BY and frame
 * lines, then a closing "\n)". Each clause goes on its own line, indented four spaces. Clauses
 * always come out in that order, and any clause the window lacks is skipped, so a window with none
 * of them gives " OVER (\n)".
 */
package latitude.api.expression.representation;

import latitude.api.expression.FunctionWindow;

import shadow.palantir.driver.one.util.streamex.StreamEx;

public final class FunctionWindowRepresentation {

    private final FunctionWindow window;
    private final ExpressionStringBuilder expressionStringBuilder;

    public FunctionWindowRepresentation(
            FunctionWindow window, ExpressionStringBuilder expressionStringBuilder) {
        this.window = window;
        this.expressionStringBuilder = expressionStringBuilder;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" OVER (");
        addPartitionBys(stringBuilder);
        addOrderBys(stringBuilder);
        addFrameBys(stringBuilder);
        stringBuilder.append("\n)");
        return stringBuilder.toString();
    }

    private void addPartitionBys(StringBuilder stringBuilder) {
        window.partitionBy().ifPresent(pb -> {
            stringBuilder.append("\n    PARTITION BY ");
            String columns = StreamEx.of(pb.columns())
                    .map(expressionStringBuilder)
                    .joining(", ");
            stringBuilder.append(columns);
        });
    }

    private void addOrderBys(StringBuilder stringBuilder) {
        if (!window.orderBys().isEmpty()) {
            stringBuilder.append("\n    ORDER BY ");
            // Each order-by item is its column text, a space and the order. A space and the nulls
            // order are added only when a nulls order is set. Items are joined with ", ".
            String columns = StreamEx.of(window.orderBys())
                    .map(orderBy -> expressionStringBuilder.buildString(orderBy.column()) + " " + orderBy.order().toString()
                            + orderBy.nullsOrder().map(nullsOrder -> " " + nullsOrder.toString()).orElse(""))
                    .joining(", ");
            stringBuilder.append(columns);
        }
    }

    private void addFrameBys(StringBuilder stringBuilder) {
        window.frameBy().ifPresent(frameBy -> {
            stringBuilder.append("\n    ");
            // The frame goes through FrameByRepresentation, which formats bounds with the default
            // builder rather than the builder given to this class.
            stringBuilder.append(new FrameByRepresentation(frameBy));
        });
    }
}
