/*
 * Two sort orders, ascending and descending, and no others.
 */
package latitude.api.description;

public enum SortDirection {
    ASCENDING,
    DESCENDING;
}
