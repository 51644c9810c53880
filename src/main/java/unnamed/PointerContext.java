package unnamed;

/**
 * What a pointer press on a timeline item may do: whether the item may be moved.
 */
public class PointerContext {
  private boolean allowMove = true;

  public boolean isAllowMove() {
    return allowMove;
  }

  public void setAllowMove(boolean allowMove) {
    this.allowMove = allowMove;
  }
}
