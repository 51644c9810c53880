package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A wheel or scroll event that adds a step count, a unit and an orientation to the base fields.
 */
public class MouseWheelEvent extends MouseEvent {
  public MouseWheelEvent(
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
      double deltaWheelY,
      int steps,
      ScrollUnit units,
      Orientation orientation) {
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
    // The deltas passed to the superclass and the steps are kept independently and are not checked
    // against each other.
    this.steps = steps;
    this.units = units;
    this.orientation = orientation;
  }

  public int getSteps() {
    return steps;
  }

  /**
   * STEPS means discrete notches, while PIXELS means a smooth scroll distance.
   */
  public ScrollUnit getUnits() {
    return units;
  }

  public Orientation getOrientation() {
    return orientation;
  }

  @Override
  public String toString() {
    // The text ends with the wheel fields after the common mouse fields.
    return "MouseWheelEvent[x="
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
        + ",steps="
        + steps
        + ",units="
        + units
        + ",orientation="
        + orientation
        + "]";
  }

  private final int steps;
  private final ScrollUnit units;
  private final Orientation orientation;

  /** The amount the wheel moved, in its units (see getUnits). */
  public int getAmount() {
    return steps;
  }

  /** Whether the scroll came from a touch device rather than a wheel. */
  public boolean isTouch() {
    return synthesized;
  }

  /**
   * The position in the window. The windowing systems hand it in where the base takes the wheel
   * deltas (see Win32TopLevelWindowHandle.handleMouseWheelEvent).
   */
  public double getWindowX() {
    return deltaWheelX;
  }

  public double getWindowY() {
    return deltaWheelY;
  }
}
