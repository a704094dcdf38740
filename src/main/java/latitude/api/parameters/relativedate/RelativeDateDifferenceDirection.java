package latitude.api.parameters.relativedate;

/**
 * Direction of a RelativeDateDifference; Jackson reads and writes these constant names.
 */
public enum RelativeDateDifferenceDirection {
  PAST,
  FUTURE,
}
