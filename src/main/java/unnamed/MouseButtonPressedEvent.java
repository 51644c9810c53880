package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A press of one mouse button; the button set it carries is the state after the press.
 */
public class MouseButtonPressedEvent extends MouseButtonEvent {
  public MouseButtonPressedEvent(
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
    super(windowHandle, time, modifiers, synthesized, mouseButtons, button, x, y, xOnScreen, yOnScreen,
        deltaWheelX, deltaWheelY, priorClickCount);
  }

  /** A press begins a new click of its sequence: the clicks before it and this one. */
  @Override
  protected int getClickCount() {
    return getPriorClickCount() + 1;
  }
}
