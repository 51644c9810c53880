package unnamed;

/**
 * Handles a drag from its start to its release: subclasses react to the release, the end of a
 * gesture and the end of the session, and name the cursor shown meanwhile. It is a drag
 * interaction, which keeps the start point and the owner the drag runs in.
 */
public abstract class DragHandler extends AbstractDragInteraction {
  private boolean validated;

  protected DragHandler() {
  }

  /** The release of the drag, with the modifiers held then; the interaction's release comes here too. */
  protected void onRelease(ModifierKeys keys) {
  }

  @Override
  protected void onRelease(InputModifiers inputModifiers) {
    super.onRelease(inputModifiers);
    onRelease((ModifierKeys) inputModifiers);
  }

  public void onGestureEnd(Gesture gesture) {
  }

  /** Ends the drag session. */
  @Override
  protected void endSession() {
    super.endSession();
  }

  /** Marks the drag's end as checked after its result was applied. */
  @Override
  public void validateEnd() {
    super.validateEnd();
    validated = true;
  }

  public boolean isValidated() {
    return validated;
  }

  public com.drarovan.windowing_system.MouseCursor getCursorShape(double x, double y, ModifierKeys keys) {
    return null;
  }
}
