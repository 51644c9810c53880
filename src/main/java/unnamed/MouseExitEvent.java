/*
 * Mouse event raised as the pointer leaves a window. Its constructor forwards every argument in
 * order to MouseEvent, so the screenX and screenY parameters fill the window position slots. It
 * adds only a debug string.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class MouseExitEvent extends MouseEvent {
  public MouseExitEvent(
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
    // getX and getY print the values that were passed as screenX and screenY.
    return "MouseExitEvent[x="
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
}
