package unnamed;

import com.drarovan.windowing_system.DropOperation;

/**
 * What a drop on a tree or list view does, prepared while dragging and run by perform when the
 * content is dropped.
 */
public abstract class DropAction {
  private final TreePath path;
  private final long time;
  private final DropPosition position;
  private final DropOperation operation;

  protected DropAction(TreePath path, long time, DropPosition position, DropOperation operation) {
    this.path = path;
    this.time = time;
    this.position = position;
    this.operation = operation;
  }

  public abstract void perform();

  /** The item dropped on, or next to. */
  public TreePath getPath() {
    return path;
  }

  /** When the action was prepared, in nanoseconds. */
  public long getTime() {
    return time;
  }

  public DropPosition getPosition() {
    return position;
  }

  public DropOperation getOperation() {
    return operation;
  }
}
