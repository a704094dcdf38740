/*
 * Double-dispatch target of LatitudeResult.accept, one visit per result branch.
 */
package latitude.api.results;

public interface LatitudeResultVisitor<T> {
    T visit(TableLatitudeResult tableLatitudeResult);

    T visit(StatsLatitudeResult statsLatitudeResult);

    T visit(StatsIndexLatitudeResult statsIndexLatitudeResult);
}
