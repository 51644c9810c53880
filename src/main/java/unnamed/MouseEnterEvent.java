/*
 * Mouse event raised as the pointer enters a window. It passes all its arguments unchanged to
 * MouseEvent, where screenX and screenY become the window position. It adds a debug string and a
 * test for whether any button is held.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class MouseEnterEvent extends MouseEvent {
  public MouseEnterEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mbs,
      double screenX,
      double screenY,
      double xOnScreen,
      double yOnScreen,
      double deltaWheelX,
      double deltaWheelY) {
    super(
        windowHandle,
        time,
        modifiers,
        synthesized,
        mbs,
        screenX,
        screenY,
        xOnScreen,
        yOnScreen,
        deltaWheelX,
        deltaWheelY);
  }

  @Override
  public String toString() {
    return "MouseEnterEvent[x="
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
        + "]";
  }

  /** Whether a mouse button is held as the pointer enters (a drag coming in from outside). */
  public boolean isButtonDown() {
    // True exactly when the held set has at least one bit set; for example, entering with no
    // buttons held gives false.
    return getButtons().hasAny();
  }
}
