package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * An input event of a window: when it happened, the modifier keys and mouse buttons held, and
 * where the pointer was, in the window and on the screen, with the wheel movement.
 */
public abstract class InputEvent extends DisplayEvent {
  protected final TopLevelWindowHandle windowHandle;
  protected final long time;
  protected final InputModifiers modifiers;
  protected final boolean synthesized;
  protected final MouseButtonSet buttons;
  protected final double x;
  protected final double y;
  protected final double xOnScreen;
  protected final double yOnScreen;
  protected final double deltaWheelX;
  protected final double deltaWheelY;
  private boolean consumed;

  protected InputEvent(TopLevelWindowHandle windowHandle, long time, InputModifiers modifiers, boolean synthesized,
      MouseButtonSet buttons, double x, double y, double xOnScreen, double yOnScreen, double deltaWheelX,
      double deltaWheelY) {
    this.windowHandle = windowHandle;
    this.time = time;
    this.modifiers = modifiers;
    this.synthesized = synthesized;
    this.buttons = buttons;
    this.x = x;
    this.y = y;
    this.xOnScreen = xOnScreen;
    this.yOnScreen = yOnScreen;
    this.deltaWheelX = deltaWheelX;
    this.deltaWheelY = deltaWheelY;
  }

  /**
   * An event not tied to a window or a pointer position: time 0, no modifiers or buttons held, at
   * the origin without wheel movement.
   */
  protected InputEvent() {
    this(null, 0L, InputModifiers.NONE, false, MouseButtonSet.NONE, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
  }

  public abstract int getEventType();

  public long getTime() {
    return time;
  }

  public InputModifiers getModifiers() {
    return modifiers;
  }

  public MouseButtonSet getButtons() {
    return buttons;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public DoublePoint getPosition() {
    return new DoublePoint(x, y);
  }

  public boolean isShift() {
    return isShiftDown();
  }

  public boolean isAlt() {
    return modifiers != null && modifiers.hasAlt();
  }

  public boolean isShiftDown() {
    return modifiers != null && modifiers.isShiftDown();
  }

  /** The window the event happened in; null for an event not tied to a window. */
  public TopLevelWindowHandle getWindow() {
    return windowHandle;
  }

  /** The display of the event's window. */
  @Override
  public Display getDisplay() {
    return windowHandle != null ? windowHandle.getDisplay() : null;
  }

  public double getScreenX() {
    return xOnScreen;
  }

  public double getScreenY() {
    return yOnScreen;
  }

  /** The position relative to the root window, that is on the screen, like a component's screen position. */
  public double getRootX() {
    return xOnScreen;
  }

  public double getRootY() {
    return yOnScreen;
  }

  /** The movement since the previous event: wheel steps, or a pointer's move. */
  public double getDeltaX() {
    return deltaWheelX;
  }

  public double getDeltaY() {
    return deltaWheelY;
  }

  /** Marks the event as already handled by the window it came from. */
  public void setConsumed(boolean consumed) {
    this.consumed = consumed;
  }

  public MouseButtonSet getMouseButtons() {
    return buttons;
  }

  /** Whether caps lock was on; the windowing systems here report no lock state, so it is off. */
  public boolean isCapsLock() {
    return false;
  }

  /** The button of the event: the first pressed one, in the order of MouseButton; null when none is pressed. */
  public MouseButton getButton() {
    for (final MouseButton button : MouseButton.values()) {
      if (buttons != null && buttons.contains(button)) {
        return button;
      }
    }
    return null;
  }
}
