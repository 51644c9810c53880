package unnamed;

/**
 * Something shown over a drum pad grid, such as its overlay, that the grid refreshes.
 */
public interface GridChild {
  void refresh();

  boolean isEnabled();

  /** The display host the child belongs to. */
  DisplayHost getOwner();
}
