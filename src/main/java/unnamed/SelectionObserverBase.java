package unnamed;

/**
 * Follows the selection of an owner.
 */
public class SelectionObserverBase {
  private final Object owner;

  public SelectionObserverBase(Object owner) {
    this.owner = owner;
  }

  public Object getOwner() {
    return owner;
  }
}
