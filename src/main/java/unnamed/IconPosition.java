package unnamed;

/** The side of a button's text that its icon is placed on. */
public enum IconPosition
{
  LEFT, RIGHT, TOP, BOTTOM;

  /** The side that an alignment names; alignments that name no side place the icon on the left. */
  public static IconPosition of(Alignment alignment)
  {
    switch (alignment) {
      case RIGHT:
      case END:
        return RIGHT;
      case TOP:
        return TOP;
      case BOTTOM:
        return BOTTOM;
      default:
        return LEFT;
    }
  }
}
