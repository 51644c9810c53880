package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A press or release of one mouse button, with the click count of the sequence before it.
 */
public abstract class MouseButtonEvent extends MouseEvent {
  private final MouseButton button;
  private final int priorClickCount;

  public MouseButtonEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mouseButtons,
      MouseButton button,
      double x,
      double y,
      double xOnScreen,
      double yOnScreen,
      double deltaWheelX,
      double deltaWheelY,
      int priorClickCount) {
    super(windowHandle, time, modifiers, synthesized, mouseButtons, x, y, xOnScreen, yOnScreen,
        deltaWheelX, deltaWheelY);
    this.button = button;
    this.priorClickCount = priorClickCount;
  }

  public MouseButton getButton() {
    return button;
  }

  public int getPriorClickCount() {
    return priorClickCount;
  }

  /** A release closes the click that its sequence's last press began, so it counts the prior clicks. */
  @Override
  protected int getClickCount() {
    return priorClickCount;
  }
}
