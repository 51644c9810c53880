package unnamed;

/**
 * Where dropped content would be inserted, shown as a marker while dragging: an insertion point
 * and an index in it. As a listener it repaints its owner when the content it marks changes.
 */
public class PendingInsertion implements EventListener {
  private final Object point;
  private final int index;
  private final Component owner;

  public PendingInsertion(Object point, int index) {
    this.point = point;
    this.index = index;
    this.owner = null;
  }

  public PendingInsertion(Component owner) {
    this.point = null;
    this.index = 0;
    this.owner = owner;
  }

  public Object getPoint() {
    return point;
  }

  public int getIndex() {
    return index;
  }

  @Override
  public void eventOccurred(Object event) {
    if (owner != null) owner.repaint();
  }
}
