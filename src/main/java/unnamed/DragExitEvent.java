/*
 * A drag leaving a window. All arguments are passed unchanged to the drag event base, so only the
 * class tells handlers which step this is.
 */
package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Dragged content left a window without being dropped.
 */
public class DragExitEvent extends DragEventBase {
  public DragExitEvent(TopLevelWindowHandle window, long time, InputModifiers modifiers, boolean synthesized,
      MouseButtonSet buttons, double x, double y, double xOnScreen, double yOnScreen,
      double deltaX, double deltaY, ClipboardContent content) {
    super(window, time, modifiers, synthesized, buttons, x, y, xOnScreen, yOnScreen, deltaX, deltaY,
        content);
  }
}
