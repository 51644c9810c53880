package unnamed;

/**
 * Something shown over a drum pad grid, such as its overlay, that the grid refreshes.
 */
public abstract class GridChild extends Component {
  /** The display host the child belongs to. */
  public DisplayHost getOwner() {
    return getDisplayHost();
  }
}
