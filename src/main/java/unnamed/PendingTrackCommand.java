package unnamed;

/**
 * A pending command on one track node and slot index of a project: while the same drag goes on,
 * only the slot changes. The project is the one the node belongs to.
 */
public abstract class PendingTrackCommand extends CommandHolder {
  private final TypedNode node;
  private int index;

  protected PendingTrackCommand(TypedNode node, int index) {
    super(node.getProject());
    this.node = node;
    this.index = index;
  }

  public TypedNode getNode() {
    return node;
  }

  /** The project the command's edit is made in. */
  public Project getTransaction() {
    return getProject();
  }

  public int getIndex() {
    return index;
  }

  public void setSlot(int index) {
    this.index = index;
  }
}
