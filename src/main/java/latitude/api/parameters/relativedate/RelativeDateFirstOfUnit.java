package latitude.api.parameters.relativedate;

/**
 * Period whose first day a RelativeDateFirstOf names; values use constant names.
 */
public enum RelativeDateFirstOfUnit {
  WEEK,
  MONTH,
  YEAR,
}
