/*
 * Pointer event for touch input. It adds nothing of its own and passes every argument, including
 * the pointer type, the event type and the rectangle, unchanged to PointerEvent.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

public class TouchPointerEvent extends PointerEvent {
  public TouchPointerEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      PointerType4 type,
      InputModifiers modifiers,
      boolean synthesized,
      MouseButtonSet mouseButtons,
      double x,
      double y,
      double xOnScreen,
      double yOnScreen,
      double deltaWheelX,
      double deltaWheelY,
      int eventType,
      DoubleRectangle rect) {
    super(
        windowHandle,
        time,
        type,
        modifiers,
        synthesized,
        mouseButtons,
        x,
        y,
        xOnScreen,
        yOnScreen,
        deltaWheelX,
        deltaWheelY,
        eventType,
        rect);
  }
}
