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
}
