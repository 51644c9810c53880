package unnamed;

/**
 * Where a set of modifier hints comes from.
 */
public enum HintSource {
  DRAG_AND_DROP
}
