/*
 * Visitor with one T-returning overload for each table result version, V1 and V2.
 */
package latitude.api.results;

public interface TableLatitudeResultVisitor<T> {
    T visit(TableLatitudeResultV1 result);

    T visit(TableLatitudeResultV2 result);
}
