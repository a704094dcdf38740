/*
 * The two behaviors, DROP and LEAVE, for selected columns with missing parents.
 */
package latitude.api.description;

public enum SelectedColumnsWithMissingParentsBehavior {
    DROP,
    LEAVE,
}
