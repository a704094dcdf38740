package latitude.api.parameters.relativedate;

/**
 * Unit counted by a RelativeDateDifference; Jackson uses the constant names as values.
 */
public enum RelativeDateDifferenceUnit {
  DAY,
  WEEK,
  MONTH,
  YEAR,
}
