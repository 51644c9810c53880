/*
 * Pointer event for input from a pen. It adds nothing of its own and hands every argument,
 * including the pointer type, the event type and the rectangle, unchanged to PointerEvent.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

public class PenPointerEvent extends PointerEvent {
  public PenPointerEvent(
      TopLevelWindowHandle windowHandle,
      long time,
      PointerType4 pointerType,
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
        pointerType,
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
