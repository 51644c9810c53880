package unnamed;

/**
 * Where something is placed horizontally.
 */
public enum HorizontalAlignment {
  LEFT,
  CENTER,
  RIGHT
}
