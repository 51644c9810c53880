package unnamed;

import com.drarovan.windowing_system.DropOperation;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.Collections;
import java.util.List;

/**
 * Dragged content was dropped on a window; the handler answers with the operation it performed.
 */
public class DropEvent extends DragEventBase {
  private volatile DropOperation result;

  public DropEvent(TopLevelWindowHandle window, long time, InputModifiers modifiers,
      boolean synthesized, MouseButtonSet buttons, double x, double y, double xOnScreen,
      double yOnScreen, double deltaX, double deltaY, ClipboardContent content) {
    super(window, time, modifiers, synthesized, buttons, x, y, xOnScreen, yOnScreen, deltaX, deltaY,
        content);
  }

  /** The operation performed; NOT_ALLOWED until a handler answered. */
  public DropOperation getResult() {
    return result != null ? result : DropOperation.NOT_ALLOWED;
  }

  public void setResult(DropOperation result) {
    this.result = result;
  }

  /** A drop without content, or one that was refused, did not happen. */
  public boolean isCancelled() {
    return getContent() == null || result == DropOperation.NOT_ALLOWED;
  }

  /** The dropped objects. */
  public List getItems() {
    return getContent() != null ? getContent().getObjects() : Collections.emptyList();
  }
}
