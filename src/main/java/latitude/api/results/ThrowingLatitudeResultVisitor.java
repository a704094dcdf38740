package latitude.api.results;

/**
 * Visits a {@link LatitudeResult} and returns a result.
 * Classes that implement this interface will visit a {@link LatitudeResult} and perform specific actions based on its
 * type, returning a result of the type specified by the generic type parameter.
 * The visitor can throw a checked exception when visiting the object.
 *
 * @param <T> the type of the result returned by the visitor
 * @param <E> the type of the exception thrown by the visitor, must be a subclass of Exception
 */
public interface ThrowingLatitudeResultVisitor<T, E extends Exception> {
    /**
     * Visits a {@link LatitudeResult}.
     *
     * @return the result of visiting the {@link LatitudeResult}.
     * @throws E the exception type that may be thrown during visiting.
     */
    T visit(TableLatitudeResult result) throws E;

    /**
     * Both table versions arrive through the TableLatitudeResult overload above, since V1 and V2
     * extend it. Use TableLatitudeResultVisitor to tell the two versions apart.
     */
    T visit(StatsLatitudeResult result) throws E;

    T visit(StatsIndexLatitudeResult result) throws E;
}
