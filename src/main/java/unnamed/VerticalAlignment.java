package unnamed;

/**
 * Where something is placed vertically.
 */
public enum VerticalAlignment {
  TOP,
  CENTER,
  BOTTOM
}
