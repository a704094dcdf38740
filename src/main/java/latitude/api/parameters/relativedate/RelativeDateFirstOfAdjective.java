package latitude.api.parameters.relativedate;

/**
 * Which period a RelativeDateFirstOf picks; Jackson matches these constant names.
 */
public enum RelativeDateFirstOfAdjective {
  THIS,
  NEXT,
  LAST,
}
