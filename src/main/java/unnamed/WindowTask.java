package unnamed;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A drop event handed to the application's event queue for a window; onProcess runs when the
 * queue begins processing it.
 */
public abstract class WindowTask extends DropEvent {
  private final TopLevelWindowHandle handle;

  protected WindowTask(TopLevelWindowHandle handle, long time, InputModifiers modifiers,
      boolean synthesized, MouseButtonSet buttons, double x, double y, double xOnScreen,
      double yOnScreen, double deltaX, double deltaY, ClipboardContent content) {
    super(handle, time, modifiers, synthesized, buttons, x, y, xOnScreen, yOnScreen, deltaX, deltaY,
        content);
    this.handle = handle;
  }

  protected abstract void onProcess();

  @Override
  public void beginProcessing() {
    super.beginProcessing();
    onProcess();
  }

  public TopLevelWindowHandle getHandle() {
    return handle;
  }

  /** The display the window belongs to. */
  public Display getTarget() {
    return handle.getDisplay();
  }
}
