package unnamed;

/**
 * Handles a drag from its start to its release: subclasses react to the release, the end of a
 * gesture and the end of the session, and name the cursor shown meanwhile.
 */
public abstract class DragHandler {
  private double startX;
  private double startY;
  private boolean active;
  private boolean validated;

  protected DragHandler() {
  }

  public void start(double x, double y) {
    this.startX = x;
    this.startY = y;
    this.active = true;
    this.validated = false;
  }

  public double getStartX() {
    return startX;
  }

  public double getStartY() {
    return startY;
  }

  public boolean isActive() {
    return active;
  }

  protected void onRelease(ModifierKeys keys) {
  }

  public void onGestureEnd(Gesture gesture) {
  }

  /** Ends the drag session. */
  protected void endSession() {
    active = false;
  }

  /** Marks the drag's end as checked after its result was applied. */
  protected void validateEnd() {
    validated = true;
  }

  public boolean isValidated() {
    return validated;
  }

  public com.drarovan.windowing_system.MouseCursor getCursorShape(double x, double y, ModifierKeys keys) {
    return null;
  }
}
