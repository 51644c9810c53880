package unnamed;

/**
 * Lets a view start drags of the content behind a handle.
 */
public class DragHelper {
  private final Object handle;

  public DragHelper(Object handle) {
    this.handle = handle;
  }

  /** The handle of the content that is dragged. */
  public Object getHandle() {
    return handle;
  }
}
