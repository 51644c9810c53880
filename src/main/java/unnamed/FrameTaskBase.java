package unnamed;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A drag-over event whose sender waits for the answer: setting the result releases the frame the
 * sender is waiting for.
 */
public abstract class FrameTaskBase extends DragOverEvent {
  private final TopLevelWindowHandle window;

  protected FrameTaskBase(TopLevelWindowHandle window, long time, InputModifiers modifiers,
      boolean synthesized, MouseButtonSet buttons, double x, double y, double xOnScreen,
      double yOnScreen, double deltaX, double deltaY, ClipboardContent content) {
    super(window, time, modifiers, synthesized, buttons, x, y, xOnScreen, yOnScreen, deltaX, deltaY,
        content);
    this.window = window;
  }

  /** Called once the event has its answer. */
  protected abstract void onFrameReleased();

  @Override
  public void setResult(com.drarovan.windowing_system.DropOperation result) {
    super.setResult(result);
    onFrameReleased();
  }

  public Display getDisplay() {
    return window.getDisplay();
  }

  /** The window the answer is rendered for. */
  public TopLevelWindowHandle getRenderTarget() {
    return window;
  }
}
