package unnamed;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Base of the drag and drop events: an input event that carries the content being dragged.
 */
public abstract class DragEventBase extends InputEvent implements DropContext, DragInfo {
  private final ClipboardContent content;
  private volatile boolean processed;

  protected DragEventBase(TopLevelWindowHandle window, long time, InputModifiers modifiers,
      boolean synthesized, MouseButtonSet buttons, double x, double y, double xOnScreen,
      double yOnScreen, double deltaX, double deltaY, ClipboardContent content) {
    super(window, time, modifiers, synthesized, buttons, x, y, xOnScreen, yOnScreen, deltaX, deltaY);
    this.content = content;
  }

  public ClipboardContent getContent() {
    return content;
  }

  /** The dragged content as a clipboard, as drop actions read it. */
  @Override
  public Clipboard getClipboard() {
    return new Clipboard(content.getDisplay()) {
      @Override
      public ClipboardContent getContent() {
        return content;
      }
    };
  }

  @Override
  public int getEventType() {
    return PointerEvent.DEFAULT_TYPE;
  }

  /** Called when the event queue starts handling the event. */
  public void beginProcessing() {
  }

  /** Called when the event queue is done with the event. */
  public void endProcessing() {
    processed = true;
  }

  public boolean isProcessed() {
    return processed;
  }
}
