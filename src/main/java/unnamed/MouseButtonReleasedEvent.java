/*
 * Mouse event for a button release. It carries the released button, the set of buttons still held,
 * the window and screen positions, the wheel deltas and the click count that came before the
 * release.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class MouseButtonReleasedEvent extends MouseButtonEvent {
  public MouseButtonReleasedEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mouseButtons,
      MouseButton button,
      double screenX,
      double screenY,
      double xOnScreen,
      double yOnScreen,
      double deltaWheelX,
      double deltaWheelY,
      int priorClickCount) {
    // Every argument is passed unchanged, in order, to MouseButtonEvent.
    super(
        windowHandle,
        time,
        modifiers,
        synthesized,
        mouseButtons,
        button,
        screenX,
        screenY,
        xOnScreen,
        yOnScreen,
        deltaWheelX,
        deltaWheelY,
        priorClickCount);
    // The released button must not still be in the held set. For example, releasing the middle
    // button while only the primary button is held passes this check.
    assert Assertions.check(!mouseButtons.contains(button));
  }

  @Override
  public String toString() {
    return "MouseButtonReleasedEvent[button="
        + getButton()
        + ",x="
        + getX()
        + ",y="
        + getY()
        + ",screenX="
        + getScreenX()
        + ",screenY="
        + getScreenY()
        + ",deltaX="
        + getDeltaX()
        + ", deltaY="
        + getDeltaY()
        + ",modifiers="
        + getModifiers()
        + ", capsLock="
        + isCapsLock()
        + ", mouseButtons="
        + getMouseButtons()
        + ",time="
        + getTime()
        + ",priorClickCount="
        + getPriorClickCount()
        + "]";
  }
}
