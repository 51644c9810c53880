package unnamed;

/**
 * Makes the insertion that puts the content pending in a selection context at a point.
 */
public final class ClipCreator {
  private ClipCreator() {
  }

  /** The context's content inserted at the point with the given insert modifier bits, or null. */
  public static Target3 create(Element2 point, PendingState state, int flags) {
    return point.insertWith(state.getOwner(), new HeaderContext(flags));
  }
}
