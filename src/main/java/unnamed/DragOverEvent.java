package unnamed;

import com.drarovan.windowing_system.DropOperation;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Dragged content moved over a window; whoever handles it answers with the operation a drop
 * there would perform.
 */
public class DragOverEvent extends DragEventBase {
  private volatile DropOperation result;

  public DragOverEvent(TopLevelWindowHandle window, long time, InputModifiers modifiers,
      boolean synthesized, MouseButtonSet buttons, double x, double y, double xOnScreen,
      double yOnScreen, double deltaX, double deltaY, ClipboardContent content) {
    super(window, time, modifiers, synthesized, buttons, x, y, xOnScreen, yOnScreen, deltaX, deltaY,
        content);
  }

  /** The answer, or null while nobody has answered. */
  public DropOperation getResult() {
    return result;
  }

  public void setResult(DropOperation result) {
    this.result = result;
  }
}
