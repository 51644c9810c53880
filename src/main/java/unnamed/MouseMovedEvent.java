package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A pointer move within a window, with the buttons held during the move.
 */
public class MouseMovedEvent extends MouseEvent {
  public MouseMovedEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mouseButtons,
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
        mouseButtons,
        screenX,
        screenY,
        xOnScreen,
        yOnScreen,
        deltaWheelX,
        deltaWheelY);
  }

  /**
   * A move with the pen state of a tablet: the pressure and tilt, the position in the window and
   * the movement since the previous event. The window position stands for the screen position
   * too, as for a captured pointer held at its anchor.
   */
  public MouseMovedEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      InputModifiers modifiers,
      MouseButtonSet mouseButtons,
      double pressure,
      double tiltX,
      double tiltY,
      double x,
      double y,
      double deltaX,
      double deltaY) {
    super(windowHandle, time, modifiers, false, mouseButtons, x, y, x, y, deltaX, deltaY);
    setPenState(pressure, tiltX, tiltY);
  }

  @Override
  public String toString() {
    // Unlike its siblings, this text has no space before the mouseButtons field.
    return "MouseMovedEvent[x="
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
        + ",mouseButtons="
        + getMouseButtons()
        + ",time="
        + getTime()
        + "]";
  }
}
