package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Base of the plain mouse events, which share the position, wheel, modifier and button state of
 * InputEvent.
 */
public abstract class MouseEvent extends InputEvent {
  public MouseEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mouseButtons,
      double x,
      double y,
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
        x,
        y,
        xOnScreen,
        yOnScreen,
        deltaWheelX,
        deltaWheelY);
  }

  @Override
  public int getEventType() {
    // This is always DEFAULT_TYPE, since the field is never assigned anywhere else.
    return eventType;
  }

  private int eventType = PointerEvent.DEFAULT_TYPE;

  /** The window the event came from. */
  public Object getSource() {
    return getWindow();
  }

  /** Pen pressure from 0 to 1; a mouse, which has none, presses fully. */
  public double getPressure() {
    return pressure;
  }

  /** Pen tilt along x and y in degrees; 0 for a mouse. */
  public double getTiltX() {
    return tiltX;
  }

  public double getTiltY() {
    return tiltY;
  }

  protected void setPenState(double pressure, double tiltX, double tiltY) {
    this.pressure = pressure;
    this.tiltX = tiltX;
    this.tiltY = tiltY;
  }

  private double pressure = 1.0;
  private double tiltX;
  private double tiltY;

  /** The number of clicks of the click sequence the event belongs to; 0 for events of no button. */
  protected int getClickCount() {
    return 0;
  }

  /** Whether the event belongs to the second click of a double click (or a later one). */
  public boolean isDoubleClick() {
    return getClickCount() >= 2;
  }
}
