package latitude.api.aggregates;

/**
 * An enum that allows multiple {@link LatitudeGroupBy} and {@link LatitudeAggregate} expressions
 * to be combined in an SQL operator like {@code GROUP BY (x, y)}, {@code GROUP BY ROLLUP (x, y)}, or {@code GROUP BY CUBE (x, y)}.
 */
public enum LatitudeAggregateOperator {
    /**
     * ROLLUP and CUBE follow SQL semantics, adding subtotal groupings beyond GROUP_BY.
     */
    GROUP_BY,
    ROLLUP,
    CUBE
}
